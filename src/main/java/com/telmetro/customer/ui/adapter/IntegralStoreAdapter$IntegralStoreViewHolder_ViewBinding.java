/*
 * Binds a points-store row: its image, title and points text views are located by id in the item
 * view and written to the holder's fields, which unbind() then empties. Each instance binds one
 * holder and can unbind it once.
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
 * Fills the three view fields of IntegralStoreViewHolder from its item view; unbind() nulls them
 * again.
 */
public class IntegralStoreAdapter$IntegralStoreViewHolder_ViewBinding implements Unbinder {
  private IntegralStoreAdapter.IntegralStoreViewHolder target;

  @UiThread
  public IntegralStoreAdapter$IntegralStoreViewHolder_ViewBinding(
      IntegralStoreAdapter.IntegralStoreViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops the binding with an IllegalStateException whose
    // message quotes the field, for example "field 'ivImg'".
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralStoreAdapter.IntegralStoreViewHolder target = this.target;
    // Throwing here reports a second unbind() as an error instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntegral = null;
  }
}
