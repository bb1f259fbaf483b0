/*
 * Assigns the image view of a points-goods image row, taken from the item view, to the holder's
 * ivImg. unbind() clears it and throws if it is called twice.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

/**
 * Fills ivImg of IntegralImageViewHolder from its item view; unbind() nulls it again.
 */
public class IntegralGoodsDetailsAdatper$IntegralImageViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodsDetailsAdatper.IntegralImageViewHolder target;

  @UiThread
  public IntegralGoodsDetailsAdatper$IntegralImageViewHolder_ViewBinding(
      IntegralGoodsDetailsAdatper.IntegralImageViewHolder target, View source) {
    this.target = target;

    // The source is the row's item view, so the search for iv_img is limited to that row's views.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsDetailsAdatper.IntegralImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the holder's ivImg stays null until a new binding is made for it.
    target.ivImg = null;
  }
}
