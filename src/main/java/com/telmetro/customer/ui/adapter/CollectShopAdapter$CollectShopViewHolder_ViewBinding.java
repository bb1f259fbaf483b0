/*
 * Looks up three views under one list item view by id, casts each to its widget type and stores it
 * in the holder's fields. unbind() later clears the same three fields.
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
 * Fills the three view fields of CollectShopViewHolder from its item view; unbind() nulls them
 * again.
 */
public class CollectShopAdapter$CollectShopViewHolder_ViewBinding implements Unbinder {
  private CollectShopAdapter.CollectShopViewHolder target;

  /**
   * Takes the item view as the source instead of an activity window, so every lookup stays within
   * this one row.
   */
  @UiThread
  public CollectShopAdapter$CollectShopViewHolder_ViewBinding(
      CollectShopAdapter.CollectShopViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopAdapter.CollectShopViewHolder target = this.target;
    // A second unbind() fails here instead of passing silently, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
  }
}
