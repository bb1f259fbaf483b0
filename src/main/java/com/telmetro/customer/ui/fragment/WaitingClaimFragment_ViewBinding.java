/*
 * Binds the comment-bar views of WaitingClaimFragment from its root view and wires two click
 * listeners to onClickEtDianzan and onClickSaveComment. unbind reverses every step and may run
 * only once.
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

public class WaitingClaimFragment_ViewBinding implements Unbinder {
  private WaitingClaimFragment target;

  private View ivEtDianZanView;
  private View tvSaveView;

  @UiThread
  public WaitingClaimFragment_ViewBinding(final WaitingClaimFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the quoted text names the field for that
    // error message.
    target.llWriteComment = Utils.findRequiredView(source, R.id.ll_writeComment, "field 'llWriteComment'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_etDianZan, "field 'ivEtDianZan' and method 'onClickEtDianzan'");
    target.ivEtDianZan = Utils.castView(view, R.id.iv_etDianZan, "field 'ivEtDianZan'", ImageView.class);
    ivEtDianZanView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // sends one praise or save request.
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
    WaitingClaimFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWriteComment = null;
    target.etComment = null;
    target.ivEtDianZan = null;

    // Removes the listeners, so the views no longer hold references back to the fragment.
    ivEtDianZanView.setOnClickListener(null);
    ivEtDianZanView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
