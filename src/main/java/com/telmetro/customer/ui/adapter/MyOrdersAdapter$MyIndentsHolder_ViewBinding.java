/*
 * Connects each view field of a MyOrdersAdapter.MyIndentsHolder to its child view in an order-list
 * row, and later clears those fields. The constructor looks up twelve views by id in the given row
 * view and casts each one to its field's type. unbind drops the holder reference and nulls the
 * same fields, and it works only once per binding.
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

public class MyOrdersAdapter$MyIndentsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private MyOrdersAdapter.MyIndentsHolder target;

  @UiThread
  public MyOrdersAdapter$MyIndentsHolder_ViewBinding(MyOrdersAdapter.MyIndentsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another class, so the row layout must contain all twelve ids.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tvStatu'", TextView.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goodsIcon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBtnPay = Utils.findRequiredViewAsType(source, R.id.tv_btnPay, "field 'tvBtnPay'", TextView.class);
    target.tvBtnCancel = Utils.findRequiredViewAsType(source, R.id.tv_btnCancel, "field 'tvBtnCancel'", TextView.class);
    target.tvBtnDelete = Utils.findRequiredViewAsType(source, R.id.tv_btnDelete, "field 'tvBtnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersAdapter.MyIndentsHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer keeps the holder reachable.
    this.target = null;

    // Nulling each field releases the row views held by the holder; any later read of these fields
    // on this holder returns null.
    target.llItem = null;
    target.tvStore = null;
    target.tvStatu = null;
    target.ivGoodsIcon = null;
    target.tvPrice = null;
    target.tvGoodsTitle = null;
    target.tvClass = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvBtnPay = null;
    target.tvBtnCancel = null;
    target.tvBtnDelete = null;
  }
}
