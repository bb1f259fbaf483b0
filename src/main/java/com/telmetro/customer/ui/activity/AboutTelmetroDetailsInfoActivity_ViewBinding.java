/*
 * Fills the two TextView fields of AboutTelmetroDetailsInfoActivity from the given root on
 * construction and nulls them again on unbind, which may run only once.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class AboutTelmetroDetailsInfoActivity_ViewBinding implements Unbinder {
  private AboutTelmetroDetailsInfoActivity target;

  @UiThread
  public AboutTelmetroDetailsInfoActivity_ViewBinding(AboutTelmetroDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutTelmetroDetailsInfoActivity_ViewBinding(AboutTelmetroDetailsInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
    // description string names the field in that error.
    target.tv_infoTitle = Utils.findRequiredViewAsType(source, R.id.tv_infoTitle, "field 'tv_infoTitle'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the view fields can still be reset
    // afterwards.
    AboutTelmetroDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_infoTitle = null;
    target.tv_info = null;
  }
}
