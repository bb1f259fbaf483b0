/*
 * Looks up the tab strip and the view pager by id under a root view and assigns them to
 * IntegralMartActivity's fields. Both lookups are required. unbind nulls both fields and clears
 * the target.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class IntegralMartActivity_ViewBinding implements Unbinder {
  private IntegralMartActivity target;

  @UiThread
  public IntegralMartActivity_ViewBinding(IntegralMartActivity target) {
    // The decor view as root lets both lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMartActivity_ViewBinding(IntegralMartActivity target, View source) {
    this.target = target;

    target.mPgMartTab = Utils.findRequiredViewAsType(source, R.id.pg_mart_tab, "field 'mPgMartTab'", SlidingTabLayout.class);
    target.mVpIntegralMart = Utils.findRequiredViewAsType(source, R.id.vp_integral_mart, "field 'mVpIntegralMart'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMartActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPgMartTab = null;
    target.mVpIntegralMart = null;
  }
}
