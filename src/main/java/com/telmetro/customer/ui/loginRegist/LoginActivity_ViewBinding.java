/*
 * Connects LoginActivity's views and click handlers. The constructor looks up the required views
 * and casts four of them into the activity's fields. It then attaches debouncing listeners that
 * call onClickLogin, onClickLoginByWechart and onClickForgetPwd. unbind runs once: it nulls the
 * four fields, detaches all three listeners and throws IllegalStateException if called again.
 */
package com.telmetro.customer.ui.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231484;

  private View view2131231566;

  private View view2131231450;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the activity's decor view, so every id is looked up in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    // findRequiredView fails with the given description if the id is missing from the layout; that
    // description names both the field and the method so the error points to the right binding.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    view2131231484 = view;
    // Each listener wraps the call in a DebouncingOnClickListener, which drops repeat clicks that
    // arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClickLoginByWechart'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", AppCompatTextView.class);
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginByWechart(p0);
      }
    });
    // tv_forgetPwd has no field in LoginActivity, so only its listener is bound, and unbind has no
    // field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "method 'onClickForgetPwd'");
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvWechat = null;

    // Each stored view has its listener removed so the anonymous listeners no longer hold the
    // activity.
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
  }
}
