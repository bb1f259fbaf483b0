/*
 * Fills the goods row holder's image, title and price fields from the row view, and nulls them on
 * unbind so the holder stops referencing those views. Unbind works only once; calling it again
 * throws IllegalStateException.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class BusinessPageAGoodsItemAdapter$PageAGoodsListViewHolder_ViewBinding implements Unbinder {
  private BusinessPageAGoodsItemAdapter.PageAGoodsListViewHolder target;

  @UiThread
  public BusinessPageAGoodsItemAdapter$PageAGoodsListViewHolder_ViewBinding(
      BusinessPageAGoodsItemAdapter.PageAGoodsListViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a mismatched widget at one of these ids fails
    // when the holder is built.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPageAGoodsItemAdapter.PageAGoodsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
