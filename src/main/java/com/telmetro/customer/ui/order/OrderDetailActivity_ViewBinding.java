/*
 * Connects OrderDetailActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required id under the source view and
 * casts it to the field's type. For the four clickable views it also keeps a reference and
 * installs a listener that forwards to the activity's handler. unbind nulls every field and
 * removes every listener, and only one call succeeds.
 */
package com.telmetro.customer.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners it installed.
   */
  private View viewStore;

  private View viewBtnCancel;

  private View viewBtnDelete;

  private View viewGoods;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has the wrong type.
    target.ll_statuBg = Utils.findRequiredViewAsType(source, R.id.ll_statuBg, "field 'll_statuBg'", LinearLayout.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    // tv_store is both a field and a click target, so it is found once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClickStoreName'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    viewStore = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStoreName(v);
      }
    });
    target.tv_goodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tv_goodsTitle'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_goodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goodsIcon, "field 'iv_goodsIcon'", ImageView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_payCount = Utils.findRequiredViewAsType(source, R.id.tv_payCount, "field 'tv_payCount'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
    target.tv_btnPay = Utils.findRequiredViewAsType(source, R.id.tv_btnPay, "field 'tv_btnPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btnCancel, "field 'tv_btnCancel' and method 'onClickCancelOrder'");
    target.tv_btnCancel = Utils.castView(view, R.id.tv_btnCancel, "field 'tv_btnCancel'", TextView.class);
    viewBtnCancel = view;
    // The debounce also keeps a quick double tap from sending two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelOrder(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btnDelete, "field 'tv_btnDelete' and method 'onClickDeleteOrder'");
    target.tv_btnDelete = Utils.castView(view, R.id.tv_btnDelete, "field 'tv_btnDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteOrder(v);
      }
    });
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    // ll_goods is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClickGoodsInfo'");
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoodsInfo(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_statuBg = null;
    target.tv_statu = null;
    target.tv_store = null;
    target.tv_goodsTitle = null;
    target.tv_class = null;
    target.tv_price = null;
    target.tv_amount = null;
    target.iv_goodsIcon = null;
    target.tv_totalPrice = null;
    target.tv_orderNo = null;
    target.tv_payCount = null;
    target.tv_orderTime = null;
    target.tv_payTime = null;
    target.tv_btnPay = null;
    target.tv_btnCancel = null;
    target.tv_btnDelete = null;
    target.cl_bottom = null;

    // Removing the listeners breaks the references from the views back to the activity's handlers.
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
  }
}
