/*
 * Binds the views of one store row holder by id and releases them again. The constructor looks up
 * nine views in the row's view and stores them in the holder's fields. unbind nulls those fields
 * so the holder no longer references the views.
 */
package com.telmetro.customer.ui.pageD;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;

public class PageDItemAdapter$PageDItemViewHolder_ViewBinding implements Unbinder {
  private PageDItemAdapter.PageDItemViewHolder target;

  @UiThread
  public PageDItemAdapter$PageDItemViewHolder_ViewBinding(PageDItemAdapter.PageDItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted field name is used only in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.tvSalesInfo = Utils.findRequiredViewAsType(source, R.id.tv_salesInfo, "field 'tvSalesInfo'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PageDItemAdapter.PageDItemViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivCall = null;
    target.llImgs = null;
    target.tvSalesInfo = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
  }
}
