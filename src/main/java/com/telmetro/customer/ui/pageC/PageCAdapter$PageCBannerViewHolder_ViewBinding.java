/*
 * Finds the banner pager and category grid in a banner row's item view and assigns them to its
 * holder; unbind sets both back to null.
 */
package com.telmetro.customer.ui.pageC;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.LoopViewPager;

public class PageCAdapter$PageCBannerViewHolder_ViewBinding implements Unbinder {
    private PageCAdapter.PageCBannerViewHolder target;

    @UiThread
    public PageCAdapter$PageCBannerViewHolder_ViewBinding(PageCAdapter.PageCBannerViewHolder target,
                                                          View source) {
        this.target = target;

        // Passing the class checks the found view's type, and the call throws with the quoted
        // field name if the id is absent or the view has another type.
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", LoopViewPager.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageCAdapter.PageCBannerViewHolder target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpBanner = null;
        target.rvClass = null;
    }
}
