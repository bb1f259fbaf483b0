package com.telmetro.customer.ui.loginRegist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

/**
 * Binds tv_content for RegistAgreementActivity. The lookup throws if the id is missing from the
 * layout or the view is not a TextView.
 */
public class RegistAgreementActivity_ViewBinding implements Unbinder {
  private RegistAgreementActivity target;

  @UiThread
  public RegistAgreementActivity_ViewBinding(RegistAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAgreementActivity_ViewBinding(RegistAgreementActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistAgreementActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
