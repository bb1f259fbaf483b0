/*
 * Wires the banner row holder's views from its inflated layout and later releases them. The
 * constructor keeps the holder and fills five fields by id through ButterKnife's required-view
 * lookups, which throw if an id is missing under source. unbind nulls those fields and its own
 * reference, so it can run only once per binding.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.LoopViewPager;

public class HomeIndexAdapter$HomeIndexBannerViewHolder_ViewBinding implements Unbinder {
  private HomeIndexAdapter.HomeIndexBannerViewHolder target;

  @UiThread
  public HomeIndexAdapter$HomeIndexBannerViewHolder_ViewBinding(
      HomeIndexAdapter.HomeIndexBannerViewHolder target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", LoopViewPager.class);
    target.bannerDotLayout = Utils.findRequiredViewAsType(source, R.id.banner_dot_layout, "field 'bannerDotLayout'", LinearLayout.class);
    // These three targets are declared as plain View, so no type check or cast is done for them.
    target.tvBusinessCircle = Utils.findRequiredView(source, R.id.tv_businessCircle, "field 'tvBusinessCircle'");
    target.tvLifeCircle = Utils.findRequiredView(source, R.id.tv_lifeCircle, "field 'tvLifeCircle'");
    target.tvCouponsCenter = Utils.findRequiredView(source, R.id.tv_couponsCenter, "field 'tvCouponsCenter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexAdapter.HomeIndexBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a second unbind fail the check above.
    this.target = null;

    target.vpBanner = null;
    target.bannerDotLayout = null;
    target.tvBusinessCircle = null;
    target.tvLifeCircle = null;
    target.tvCouponsCenter = null;
  }
}
