/*
 * Fills the eight view fields of a post row holder from its item view and nulls them again on
 * unbind. The constructor resolves each id under source and casts the result to the field's
 * declared type, so the item layout must provide all eight ids with matching view classes. The
 * holder's setController relies on niceVideoPlayer already being set here. unbind clears target
 * before the fields, so a second call throws IllegalStateException instead of touching the holder.
 */
package com.telmetro.customer.ui.pageA;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class BusinessPageADaynamicItemAdapter$PageAGoodsListViewHolder_ViewBinding implements Unbinder {
  private BusinessPageADaynamicItemAdapter.PageAGoodsListViewHolder target;

  @UiThread
  public BusinessPageADaynamicItemAdapter$PageAGoodsListViewHolder_ViewBinding(BusinessPageADaynamicItemAdapter.PageAGoodsListViewHolder target,
      View source) {
    this.target = target;

    // The description string passed with each id names the field in the failure message when that
    // view cannot be found.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.glImages = Utils.findRequiredViewAsType(source, R.id.gl_images, "field 'glImages'", HomeImageGridView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvBrowes = Utils.findRequiredViewAsType(source, R.id.tv_browes, "field 'tvBrowes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPageADaynamicItemAdapter.PageAGoodsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivCall = null;
    target.tvInfo = null;
    target.glImages = null;
    target.niceVideoPlayer = null;
    target.tvBrowes = null;
  }
}
