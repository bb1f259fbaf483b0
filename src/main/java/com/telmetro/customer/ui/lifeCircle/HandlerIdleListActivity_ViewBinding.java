/*
 * Connects HandlerIdleListActivity to its layout. It finds the comment bar, the comment input and
 * the bar's praise icon by id and stores them in the activity's fields. It also attaches click
 * listeners that call onClickEtDianzan, onClickSearch and onClickSaveComment, and keeps those
 * views so unbind can detach the listeners.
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

public class HandlerIdleListActivity_ViewBinding implements Unbinder {
  private HandlerIdleListActivity target;

  private View ivEtDianZanView;

  private View titleSearchEdtView;

  private View tvSaveView;

  @UiThread
  public HandlerIdleListActivity_ViewBinding(HandlerIdleListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandlerIdleListActivity_ViewBinding(final HandlerIdleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when an id is missing from the layout,
    // instead of leaving the field null.
    target.llWriteComment = Utils.findRequiredView(source, R.id.ll_writeComment, "field 'llWriteComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_etDianZan, "field 'ivEtDianZan' and method 'onClickEtDianzan'");
    target.ivEtDianZan = Utils.castView(view, R.id.iv_etDianZan, "field 'ivEtDianZan'", ImageView.class);
    ivEtDianZanView = view;
    // DebouncingOnClickListener drops a click that follows right after another, which limits
    // double taps that would send repeat requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEtDianzan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_search_edt, "method 'onClickSearch'");
    titleSearchEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSaveComment'");
    tvSaveView = view;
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
    HandlerIdleListActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWriteComment = null;
    target.etComment = null;
    target.ivEtDianZan = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    ivEtDianZanView.setOnClickListener(null);
    ivEtDianZanView = null;
    titleSearchEdtView.setOnClickListener(null);
    titleSearchEdtView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
