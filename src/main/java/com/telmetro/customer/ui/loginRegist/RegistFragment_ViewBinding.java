/*
 * Binds RegistFragment to the root view passed in. The phone and code inputs, the send-code and
 * next views, and the agreement checkbox are stored in the fragment's fields. Debounced listeners
 * on send-code, next and the agreement text forward clicks to the fragment. The three clickable
 * views are held here so unbind can strip their listeners. Only the constructor taking an explicit
 * source view exists, so the caller supplies the view to search.
 */
package com.telmetro.customer.ui.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class RegistFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; non-null means the bindings are live.
   */
  private RegistFragment target;

  private View view2131231539;

  private View view2131231495;

  /**
   * The agreement text view is held only for its listener; the fragment has no field for it.
   */
  private View view2131231567;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onClickSendVCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendVCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickNext'");
    // Cast to AppCompatTextView to match the fragment's field, so a view of another class under
    // this id fails the cast here.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", AppCompatTextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    // The checkbox gets no listener; the fragment reads its checked state when next is tapped.
    target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyiContent, "method 'onClickXieyiContent'");
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXieyiContent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistFragment target = this.target;
    // A repeat unbind throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvSendCode = null;
    target.tvNext = null;
    target.cb_xieyi = null;

    // Detaching the listeners stops the views from referencing anonymous listeners that capture
    // the fragment.
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
  }
}
