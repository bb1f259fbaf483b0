/*
 * Binds the banner row holder of BusinessCirclePageBAdapter to its views and later releases them:
 * the constructor looks up the banner pager and the class grid under the given source view and
 * stores both on the holder, and unbind clears both references and forgets the holder.
 */
package com.telmetro.customer.ui.pageB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.LoopViewPager;

public class BusinessCirclePageBAdapter$BusinessPageBBannerViewHolder_ViewBinding implements Unbinder {
  private BusinessCirclePageBAdapter.BusinessPageBBannerViewHolder target;

  @UiThread
  public BusinessCirclePageBAdapter$BusinessPageBBannerViewHolder_ViewBinding(
      BusinessCirclePageBAdapter.BusinessPageBBannerViewHolder target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, fails here when the holder is built
    // instead of later at first use.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", LoopViewPager.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCirclePageBAdapter.BusinessPageBBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.rvClass = null;
  }
}
