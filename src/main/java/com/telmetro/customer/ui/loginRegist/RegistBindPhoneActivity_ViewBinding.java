/*
 * Connects RegistBindPhoneActivity to its layout. Four edit texts and two text views are found and
 * stored in the activity's fields. The send-code and next views get debounced listeners that call
 * onClickSendVCode and onClickCheckVCode. Those two views are also kept here so unbind can remove
 * their listeners; unbind nulls every injected field and refuses to run twice.
 */
package com.telmetro.customer.ui.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class RegistBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null signals that the bindings are cleared.
   */
  private RegistBindPhoneActivity target;

  private View view2131231539;

  private View view2131231495;

  @UiThread
  public RegistBindPhoneActivity_ViewBinding(RegistBindPhoneActivity target) {
    // Searches the activity's decor view, so the ids must exist within that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistBindPhoneActivity_ViewBinding(final RegistBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", AppCompatEditText.class);
    // One lookup serves both a field and a click handler; castView then checks the type and throws
    // with the quoted description if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onClickSendVCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view2131231539 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-loop pass, which limits duplicate send requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendVCode(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwdAgain, "field 'etPwdAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickCheckVCode'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckVCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistBindPhoneActivity target = this.target;
    // A second unbind throws rather than silently passing, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvSendCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.tvNext = null;

    // Detaching the listeners breaks the link from these views back to the activity captured by
    // the anonymous listeners.
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
  }
}
