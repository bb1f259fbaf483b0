/*
 * Wires the detail activity's view fields and click handlers from a root view, and undoes them in
 * unbind. Each view is looked up by id and cast to its field type. The two clickable views, the
 * like icon and the save button, get debounced listeners that call onClickDianzan and onClickSave.
 * Those two views are also kept in view7f08011c and view7f08032e so that unbind can remove their
 * listeners.
 */
package com.telmetro.customer.ui.mypublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class MyPublishMoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyPublishMoodDetailsActivity target;

  /**
   * The like icon view, kept so its click listener can be removed in unbind.
   */
  private View view7f08011c;

  /**
   * The save button view, kept for the same reason.
   */
  private View view7f08032e;

  @UiThread
  public MyPublishMoodDetailsActivity_ViewBinding(MyPublishMoodDetailsActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishMoodDetailsActivity_ViewBinding(final MyPublishMoodDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_dianZan, "field 'ivDianZan' and method 'onClickDianzan'");
    target.ivDianZan = Utils.castView(view, R.id.iv_dianZan, "field 'ivDianZan'", ImageView.class);
    view7f08011c = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing the
    // view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDianzan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f08032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_writeComment, "field 'llWriteComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishMoodDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetail = null;
    target.etComment = null;
    target.ivDianZan = null;
    target.tvSave = null;
    target.llWriteComment = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
    view7f08032e.setOnClickListener(null);
    view7f08032e = null;
  }
}
