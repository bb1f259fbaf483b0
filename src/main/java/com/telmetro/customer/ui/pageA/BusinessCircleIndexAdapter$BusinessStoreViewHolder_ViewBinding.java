/*
 * Binds the single store-strip layout of a store row holder to its id and clears it on unbind. A
 * second unbind throws.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class BusinessCircleIndexAdapter$BusinessStoreViewHolder_ViewBinding implements Unbinder {
  private BusinessCircleIndexAdapter.BusinessStoreViewHolder target;

  @UiThread
  public BusinessCircleIndexAdapter$BusinessStoreViewHolder_ViewBinding(
      BusinessCircleIndexAdapter.BusinessStoreViewHolder target, View source) {
    this.target = target;

    // The holder reads this layout's children by index, so the view bound here must be the parent
    // of the store images.
    target.clStores = Utils.findRequiredViewAsType(source, R.id.cl_stores, "field 'clStores'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleIndexAdapter.BusinessStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clStores = null;
  }
}
