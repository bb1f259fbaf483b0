/*
 * Wires ConfirmOrderActivity to its layout. It finds each annotated view by id and checked class,
 * assigns it to the activity's field, and attaches listeners that forward taps on the subtract,
 * add and submit views to the matching handler. The one-argument constructor searches from the
 * activity window's decor view. unbind reverses all of this by clearing the fields and removing
 * the three listeners, and it may run only once.
 */
package com.telmetro.customer.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners set on them.
   */
  private View view2131231551;

  private View view2131231384;

  private View view2131231550;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the window's root, so every id in the content layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_addressName = Utils.findRequiredViewAsType(source, R.id.tv_addressName, "field 'tv_addressName'", TextView.class);
    target.tv_addressDetail = Utils.findRequiredViewAsType(source, R.id.tv_addressDetail, "field 'tv_addressDetail'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tv_storeName'", TextView.class);
    target.iv_mainImg = Utils.findRequiredViewAsType(source, R.id.iv_mainImg, "field 'iv_mainImg'", RoundedImageView.class);
    target.tv_goodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tv_goodsTitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_buyNum = Utils.findRequiredViewAsType(source, R.id.tv_buyNum, "field 'tv_buyNum'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_totalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice2, "field 'tv_totalPrice2'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // Each listener captures the final target parameter and calls its handler.
    // DebouncingOnClickListener passes one click on and ignores further clicks until a re-enable
    // posted to the main thread has run, which limits double taps on submit.
    view = Utils.findRequiredView(source, R.id.tv_subtract, "method 'onClickSubtract'");
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubtract(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addressName = null;
    target.tv_addressDetail = null;
    target.tv_phone = null;
    target.tv_storeName = null;
    target.iv_mainImg = null;
    target.tv_goodsTitle = null;
    target.tv_price = null;
    target.tv_buyNum = null;
    target.tv_totalPrice = null;
    target.tv_totalPrice2 = null;
    target.et_message = null;

    // Removing the listeners breaks the path from the views back to the activity held by each
    // listener's captured target.
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
  }
}
