/*
 * Connects FindingLostFragment's bound fields and two click handlers to views found under the
 * given root, and unbind undoes all of it.
 */
package com.telmetro.customer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

/**
 * Attaches the fragment's fields and click handlers to the views under source. unbind reverses
 * this.
 */
public class FindingLostFragment_ViewBinding implements Unbinder {
  private FindingLostFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View ivEtDianZanView;
  private View tvSaveView;

  @UiThread
  public FindingLostFragment_ViewBinding(final FindingLostFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout, naming the field or method in the
    // message.
    target.llWriteComment = Utils.findRequiredView(source, R.id.ll_writeComment, "field 'llWriteComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_etDianZan, "field 'ivEtDianZan' and method 'onClickEtDianzan'");
    target.ivEtDianZan = Utils.castView(view, R.id.iv_etDianZan, "field 'ivEtDianZan'", ImageView.class);
    ivEtDianZanView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEtDianzan(p0);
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
    FindingLostFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners breaks the links between the views and the fragment.
    target.llWriteComment = null;
    target.etComment = null;
    target.ivEtDianZan = null;

    ivEtDianZanView.setOnClickListener(null);
    ivEtDianZanView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
