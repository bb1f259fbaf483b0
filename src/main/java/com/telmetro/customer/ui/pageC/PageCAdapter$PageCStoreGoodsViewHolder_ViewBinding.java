/*
 * Binds the four views of one goods cell onto its holder: the clickable container, the image, the
 * title and the price. unbind nulls them again, so a released holder keeps no views.
 */
package com.telmetro.customer.ui.pageC;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class PageCAdapter$PageCStoreGoodsViewHolder_ViewBinding implements Unbinder {
    private PageCAdapter.PageCStoreGoodsViewHolder target;

    @UiThread
    public PageCAdapter$PageCStoreGoodsViewHolder_ViewBinding(PageCAdapter.PageCStoreGoodsViewHolder target,
                                                              View source) {
        this.target = target;

        // Each lookup fails fast with the quoted field name if the cell layout lacks the id or the
        // view has another type.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // Shares the id tv_title with the activity's title, but the lookup is scoped to this
        // cell's view, so the two do not collide.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PageCAdapter.PageCStoreGoodsViewHolder target = this.target;
        // Guards against unbinding twice; the field is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItem = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tvPrice = null;
    }
}
