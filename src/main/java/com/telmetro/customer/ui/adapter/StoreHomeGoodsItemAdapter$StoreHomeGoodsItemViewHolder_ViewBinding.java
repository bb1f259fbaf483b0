/*
 * Binds the image, title, price and badge views of a store goods tile into
 * StoreHomeGoodsItemAdapter.StoreHomeGoodsItemViewHolder, and releases them in unbind. A binding
 * can be released only once.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

/**
 * Holds the filled holder until unbind. A null target means the binding has already been cleared.
 */
public class StoreHomeGoodsItemAdapter$StoreHomeGoodsItemViewHolder_ViewBinding implements Unbinder {
  private StoreHomeGoodsItemAdapter.StoreHomeGoodsItemViewHolder target;

  @UiThread
  public StoreHomeGoodsItemAdapter$StoreHomeGoodsItemViewHolder_ViewBinding(
      StoreHomeGoodsItemAdapter.StoreHomeGoodsItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, with the quoted field name
    // in the error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivBiao = Utils.findRequiredViewAsType(source, R.id.iv_biao, "field 'ivBiao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeGoodsItemAdapter.StoreHomeGoodsItemViewHolder target = this.target;
    // Calling unbind twice throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivBiao = null;
  }
}
