/*
 * Connects one exchange-record row's image view and four text views to the holder. Each is found
 * by id under the item view and cast to its declared widget type. unbind() undoes this, and a
 * second call throws because the stored target is already null.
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
 * Fills the five view fields of IntegralExchangeRecordViewHolder from its item view; unbind()
 * nulls them again.
 */
public class IntegralExchangeRecordAdapter$IntegralExchangeRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and read by unbind(); null means the bindings have been cleared.
   */
  private IntegralExchangeRecordAdapter.IntegralExchangeRecordViewHolder target;

  @UiThread
  public IntegralExchangeRecordAdapter$IntegralExchangeRecordViewHolder_ViewBinding(
      IntegralExchangeRecordAdapter.IntegralExchangeRecordViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so if one fails, the fields above it are already set and those
    // below it are left untouched.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeRecordAdapter.IntegralExchangeRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any of the row's views.
    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntegral = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
