/*
 * Connects LifeCircleDetailsActivity's comment field, like icon and two click methods to views in
 * its layout, and undoes this in unbind. Each clickable view is stored so that its listener can be
 * cleared later.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class LifeCircleDetailsActivity_ViewBinding implements Unbinder {
  private LifeCircleDetailsActivity target;

  private View view2131231004;

  private View view2131231534;

  @UiThread
  public LifeCircleDetailsActivity_ViewBinding(LifeCircleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCircleDetailsActivity_ViewBinding(final LifeCircleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // A single lookup serves both the ivDianZan field and the onClickDianzan listener.
    view = Utils.findRequiredView(source, R.id.iv_dianZan, "field 'ivDianZan' and method 'onClickDianzan'");
    target.ivDianZan = Utils.castView(view, R.id.iv_dianZan, "field 'ivDianZan'", ImageView.class);
    view2131231004 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // sends one like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDianzan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fields are cleared before target is set to null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etComment = null;
    target.ivDianZan = null;
    target = null;


    // Removing the listeners drops their reference to the activity.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
  }
}
