/*
 * Routes clicks on the package button of the coupons list screen to onClickPackage through a
 * debouncing listener and removes that listener on unbind.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class CouponsListActivity_ViewBinding implements Unbinder {
  private CouponsListActivity target;

  private View view7f080314;

  @UiThread
  public CouponsListActivity_ViewBinding(CouponsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsListActivity_ViewBinding(final CouponsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_package, "method 'onClickPackage'");
    view7f080314 = view;
    // The listener calls the target captured as a final parameter, not the field, so it still
    // reaches the activity until detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPackage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target after the check makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080314.setOnClickListener(null);
    view7f080314 = null;
  }
}
