/*
 * Looks up the banner pager and its dot container inside a banner row view and stores them in the
 * holder's fields. unbind nulls both fields and may run only once per binding, because it clears
 * target first and throws on a repeat call.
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

public class BusinessPageADaynamicItemAdapter$PageAGoodsListBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessPageADaynamicItemAdapter.PageAGoodsListBannerViewHolder target;

  @UiThread
  public BusinessPageADaynamicItemAdapter$PageAGoodsListBannerViewHolder_ViewBinding(BusinessPageADaynamicItemAdapter.PageAGoodsListBannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the named class under source. The banner layout therefore
    // has to provide lvp_banner as a LoopViewPager and banner_dot_layout as a LinearLayout.
    target.lvpBanner = Utils.findRequiredViewAsType(source, R.id.lvp_banner, "field 'lvpBanner'", LoopViewPager.class);
    target.bannerDotLayout = Utils.findRequiredViewAsType(source, R.id.banner_dot_layout, "field 'bannerDotLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPageADaynamicItemAdapter.PageAGoodsListBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvpBanner = null;
    target.bannerDotLayout = null;
  }
}
