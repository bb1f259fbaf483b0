/*
 * Looks up the recommended-stores container in a store row's view for its holder, and releases it
 * on unbind.
 */
package com.telmetro.customer.ui.pageC;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class PageCAdapter$PageCRecommendStoreViewHolder_ViewBinding implements Unbinder {
    private PageCAdapter.PageCRecommendStoreViewHolder target;

    @UiThread
    public PageCAdapter$PageCRecommendStoreViewHolder_ViewBinding(
            PageCAdapter.PageCRecommendStoreViewHolder target, View source) {
        this.target = target;

        // The holder's bindData reads this container's children by index, so the layout must
        // supply them in the expected order.
        target.clStores = Utils.findRequiredViewAsType(source, R.id.cl_stores, "field 'clStores'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageCAdapter.PageCRecommendStoreViewHolder target = this.target;
        // Guards against unbinding twice; the field is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clStores = null;
    }
}
