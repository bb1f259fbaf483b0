/*
 * Wires the coupons center's tab layout and pager fields from the layout and routes clicks on the
 * package button to onClickPackage. Clicks go through a debouncing listener, and the button view
 * is kept so unbind can detach that listener.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class CouponsCenterActivity_ViewBinding implements Unbinder {
  private CouponsCenterActivity target;

  /**
   * Kept after binding because unbind must remove the click listener from this same view.
   */
  private View view7f080314;

  @UiThread
  public CouponsCenterActivity_ViewBinding(CouponsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsCenterActivity_ViewBinding(final CouponsCenterActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stableLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_package, "method 'onClickPackage'");
    view7f080314 = view;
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
    // Copies the target to a local, then nulls the field so a second unbind throws instead of
    // clearing twice.
    CouponsCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.vpContent = null;

    // Detaching the listener drops its reference to the activity.
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
  }
}
