/*
 * Binds the store row holder's tile container from its layout and clears it again on unbind, which
 * can succeed only once per binding.
 */
package com.telmetro.customer.ui.pageB;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class BusinessCirclePageBAdapter$BusinessPageBStoreViewHolder_ViewBinding implements Unbinder {
  private BusinessCirclePageBAdapter.BusinessPageBStoreViewHolder target;

  @UiThread
  public BusinessCirclePageBAdapter$BusinessPageBStoreViewHolder_ViewBinding(
      BusinessCirclePageBAdapter.BusinessPageBStoreViewHolder target, View source) {
    this.target = target;

    // Fails at construction if cl_stores is absent or is not a ConstraintLayout.
    target.clStores = Utils.findRequiredViewAsType(source, R.id.cl_stores, "field 'clStores'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCirclePageBAdapter.BusinessPageBStoreViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clStores = null;
  }
}
