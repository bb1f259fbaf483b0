/*
 * Connects LifeCircleActivity's bound fields and click methods to views in its layout, and
 * detaches them again in unbind. The one-argument constructor looks the views up in the window's
 * decor view. Each clickable view is kept in its own field so that unbind can remove its listener.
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

public class LifeCircleActivity_ViewBinding implements Unbinder {
  private LifeCircleActivity target;

  private View view2131231039;

  private View view2131231005;

  private View view2131230990;

  private View view2131231534;

  @UiThread
  public LifeCircleActivity_ViewBinding(LifeCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCircleActivity_ViewBinding(final LifeCircleActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitleBg = Utils.findRequiredView(source, R.id.rl_title, "field 'viewTitleBg'");
    // iv_right is both a bound field and the target of onClickRight, so a single lookup serves
    // both, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClickRight'");
    target.iv_right = view;
    view2131231039 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onClickRight only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    target.llWriteComment = Utils.findRequiredView(source, R.id.ll_writeComment, "field 'llWriteComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_etDianZan, "field 'ivEtDianZan' and method 'onClickEtDianzan'");
    // castView checks that the view is an ImageView and throws with the quoted description if it
    // is not.
    target.ivEtDianZan = Utils.castView(view, R.id.iv_etDianZan, "field 'ivEtDianZan'", ImageView.class);
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEtDianzan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSaveComment'");
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveComment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCircleActivity target = this.target;
    // A second unbind throws, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBg = null;
    target.iv_right = null;
    target.llWriteComment = null;
    target.etComment = null;
    target.ivEtDianZan = null;

    // Clearing the listeners stops these views from referencing the activity through their click
    // handlers.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
  }
}
