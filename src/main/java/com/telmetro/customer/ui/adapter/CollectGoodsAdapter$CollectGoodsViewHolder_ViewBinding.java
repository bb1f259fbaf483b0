/*
 * Connects a CollectGoodsViewHolder's view fields to views inside one item view by id, and clears
 * them again on unbind. The holder's constructor triggers it through ButterKnife.bind(this,
 * itemView). Each lookup fails, naming the field, if the id is absent or the view is of another
 * type.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class CollectGoodsAdapter$CollectGoodsViewHolder_ViewBinding implements Unbinder {
  private CollectGoodsAdapter.CollectGoodsViewHolder target;

  @UiThread
  public CollectGoodsAdapter$CollectGoodsViewHolder_ViewBinding(
      CollectGoodsAdapter.CollectGoodsViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // ll_delCollect is the panel that the adapter shows or hides per row; tv_delCollect inside it
    // takes the delete click.
    target.ll_delCollect = Utils.findRequiredViewAsType(source, R.id.ll_delCollect, "field 'll_delCollect'", LinearLayout.class);
    target.tv_delCollect = Utils.findRequiredViewAsType(source, R.id.tv_delCollect, "field 'tv_delCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodsAdapter.CollectGoodsViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ll_delCollect = null;
    target.tv_delCollect = null;
  }
}
