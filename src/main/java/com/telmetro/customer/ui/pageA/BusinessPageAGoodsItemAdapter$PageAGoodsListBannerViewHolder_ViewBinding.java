/*
 * Looks up the banner pager and its dot container in a banner row's view, stores them on the
 * holder, and nulls them again on unbind. The constructor has to run first, and a second unbind
 * call throws IllegalStateException because the target has already been set to null.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.LoopViewPager;

public class BusinessPageAGoodsItemAdapter$PageAGoodsListBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessPageAGoodsItemAdapter.PageAGoodsListBannerViewHolder target;

  @UiThread
  public BusinessPageAGoodsItemAdapter$PageAGoodsListBannerViewHolder_ViewBinding(
      BusinessPageAGoodsItemAdapter.PageAGoodsListBannerViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id fails here, when the holder is
    // built, rather than later at bind time.
    target.lvpBanner = Utils.findRequiredViewAsType(source, R.id.lvp_banner, "field 'lvpBanner'", LoopViewPager.class);
    target.bannerDotLayout = Utils.findRequiredViewAsType(source, R.id.banner_dot_layout, "field 'bannerDotLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPageAGoodsItemAdapter.PageAGoodsListBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvpBanner = null;
    target.bannerDotLayout = null;
  }
}
