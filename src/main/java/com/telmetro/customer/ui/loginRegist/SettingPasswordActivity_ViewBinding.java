/*
 * Connects SettingPasswordActivity's two password fields and its finish button to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as that root. Button clicks pass through a DebouncingOnClickListener to
 * onFinishClick.
 */
package com.telmetro.customer.ui.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View tvFinishView;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with that id, so a layout change shows
    // up when binding rather than at first use.
    target.tv_pwd1 = Utils.findRequiredViewAsType(source, R.id.tv_pwd1, "field 'tv_pwd1'", AppCompatEditText.class);
    target.tv_pwd2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd2, "field 'tv_pwd2'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinishClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // target is cleared on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pwd1 = null;
    target.tv_pwd2 = null;

    // Dropping the listener stops the button from keeping a reference to the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
