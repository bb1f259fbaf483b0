/*
 * Binds each view field of a store row holder to its view in the inflated row, and clears those
 * fields again on unbind. The constructor looks up seven views by resource id with required
 * lookups, which fail at once when an id is missing or a view has another type. unbind may run
 * only once.
 */
package com.telmetro.customer.ui.pageE;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.HomeImageGridView;

public class PageEStoreListAdapter$PageEGoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private PageEStoreListAdapter.PageEGoodsListViewHolder target;

  @UiThread
  public PageEStoreListAdapter$PageEGoodsListViewHolder_ViewBinding(PageEStoreListAdapter.PageEGoodsListViewHolder target,
      View source) {
    this.target = target;

    // The quoted name is used only in the error raised if this lookup fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.glImages = Utils.findRequiredViewAsType(source, R.id.gl_images, "field 'glImages'", HomeImageGridView.class);
    target.rlMedia = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rlMedia'", LinearLayout.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageEStoreListAdapter.PageEGoodsListViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivCall = null;
    target.glImages = null;
    target.rlMedia = null;
    target.tvMarquee = null;
  }
}
