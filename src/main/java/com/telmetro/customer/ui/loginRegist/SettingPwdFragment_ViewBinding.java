/*
 * Finds SettingPwdFragment's two password fields and its finish text view inside the given source
 * view, and routes debounced clicks on the finish view to onClickSettingPwd. The only constructor
 * takes that root view from the caller. unbind clears all three fields and removes the listener.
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

public class SettingPwdFragment_ViewBinding implements Unbinder {
  private SettingPwdFragment target;

  private View tvFinishView;

  @UiThread
  public SettingPwdFragment_ViewBinding(final SettingPwdFragment target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwdAgain, "field 'etPwdAgain'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClickSettingPwd'");
    // The same view serves as the bound field and as the click target; castView checks that it
    // really is an AppCompatTextView.
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPwdFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdAgain = null;
    target.tvFinish = null;

    // Removing the listener releases the view's reference to the fragment.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
