/*
 * Binds the coupon package screen's tab layout and pager fields from the layout, looking views up
 * in the window's decor view unless a source view is given.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class CouponsPackageActivity_ViewBinding implements Unbinder {
  private CouponsPackageActivity target;

  @UiThread
  public CouponsPackageActivity_ViewBinding(CouponsPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsPackageActivity_ViewBinding(CouponsPackageActivity target, View source) {
    this.target = target;

    // Both views are required; Utils reports a missing or wrongly typed view by the quoted field
    // name.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stableLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled; a second unbind then
    // throws IllegalStateException.
    CouponsPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.vpContent = null;
  }
}
