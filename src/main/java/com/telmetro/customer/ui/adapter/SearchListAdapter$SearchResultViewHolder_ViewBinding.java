/*
 * Wires the seven view fields of a SearchListAdapter.SearchResultViewHolder to child views of a
 * search-result row by id and type, and clears them again in unbind. Binding happens in the
 * constructor; unbind works once and throws on a second call.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.circle_image.CircleImageView;

public class SearchListAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.SearchResultViewHolder target;

  @UiThread
  public SearchListAdapter$SearchResultViewHolder_ViewBinding(
      SearchListAdapter.SearchResultViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the field.
    // The row layout must therefore hold both the goods block and the store block.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shopHead, "field 'ivShopHead'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.SearchResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call sees null and throws.
    this.target = null;

    // Nulling lets the holder drop its references to the row's views.
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.clGoods = null;
    target.ivShopHead = null;
    target.tvShopName = null;
    target.llStore = null;
  }
}
