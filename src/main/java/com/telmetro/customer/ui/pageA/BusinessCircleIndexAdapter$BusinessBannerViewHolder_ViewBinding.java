/*
 * Binds a banner row holder's looping pager and category list to the views with matching ids in
 * the row's layout, and clears both fields again on unbind. The constructor must run first, and a
 * second call to unbind throws.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.LoopViewPager;

public class BusinessCircleIndexAdapter$BusinessBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessCircleIndexAdapter.BusinessBannerViewHolder target;

  @UiThread
  public BusinessCircleIndexAdapter$BusinessBannerViewHolder_ViewBinding(
      BusinessCircleIndexAdapter.BusinessBannerViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view is of
    // another type.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", LoopViewPager.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleIndexAdapter.BusinessBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.rvClass = null;
  }
}
