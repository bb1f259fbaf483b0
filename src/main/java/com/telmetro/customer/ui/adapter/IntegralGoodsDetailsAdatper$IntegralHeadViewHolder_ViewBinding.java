/*
 * Fills a points-goods header row. A ViewPager and the title, price and detail TextViews are found
 * under the item view and stored in the holder. unbind() then sets all four back to null, and it
 * may run only once.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

/**
 * Fills the four view fields of IntegralHeadViewHolder from its item view; unbind() nulls them
 * again.
 */
public class IntegralGoodsDetailsAdatper$IntegralHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind() knows which holder to clear; nulled there to mark the bindings as
   * cleared.
   */
  private IntegralGoodsDetailsAdatper.IntegralHeadViewHolder target;

  @UiThread
  public IntegralGoodsDetailsAdatper$IntegralHeadViewHolder_ViewBinding(
      IntegralGoodsDetailsAdatper.IntegralHeadViewHolder target, View source) {
    this.target = target;

    // The view under vp_banner must be a support ViewPager or a subclass of it; otherwise the cast
    // fails with IllegalStateException naming 'vpBanner'.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsDetailsAdatper.IntegralHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDetail = null;
  }
}
