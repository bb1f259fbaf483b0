/*
 * Binds the single constraint layout of the store row holder, whose children hold the store image
 * slots, and nulls it again on unbind, which may only run once.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class HomeIndexAdapter$HomeIndexStoreViewHolder_ViewBinding implements Unbinder {
  private HomeIndexAdapter.HomeIndexStoreViewHolder target;

  @UiThread
  public HomeIndexAdapter$HomeIndexStoreViewHolder_ViewBinding(
      HomeIndexAdapter.HomeIndexStoreViewHolder target, View source) {
    this.target = target;

    // A view under cl_stores that is not a ConstraintLayout makes this lookup fail immediately.
    target.clStores = Utils.findRequiredViewAsType(source, R.id.cl_stores, "field 'clStores'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexAdapter.HomeIndexStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clStores = null;
  }
}
