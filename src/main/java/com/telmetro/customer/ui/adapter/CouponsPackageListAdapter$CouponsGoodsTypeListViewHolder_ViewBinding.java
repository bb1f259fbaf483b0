/*
 * Wires the row views of a coupon-package holder to its fields and clears them again. The
 * constructor looks up each field's view by id in the row's root view and assigns it. unbind is
 * called once later to drop those references.
 */
package com.telmetro.customer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CouponsPackageListAdapter$CouponsGoodsTypeListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  private CouponsPackageListAdapter.CouponsGoodsTypeListViewHolder target;

  @UiThread
  public CouponsPackageListAdapter$CouponsGoodsTypeListViewHolder_ViewBinding(
      CouponsPackageListAdapter.CouponsGoodsTypeListViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source, casts the view to the given class and throws, naming
    // the field, when the view is absent.
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    target.rivStoreHead = Utils.findRequiredViewAsType(source, R.id.riv_storeHead, "field 'rivStoreHead'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRuleInfo = Utils.findRequiredViewAsType(source, R.id.tv_ruleInfo, "field 'tvRuleInfo'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // viewTop is kept as a plain View, so no type cast is needed.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsPackageListAdapter.CouponsGoodsTypeListViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.rivStoreHead = null;
    target.tvStoreName = null;
    target.tvPrice = null;
    target.tvRuleInfo = null;
    target.tvGet = null;
    target.tvModel = null;
    target.tvEndTime = null;
    target.tvNum = null;
    target.viewTop = null;
  }
}
