/*
 * Binds the eight views of a moment row holder (head image, name, address, call button, text,
 * image grid, video player and view count) to the ids in the row's layout. unbind detaches the
 * holder first and then nulls every field, so the holder keeps no views afterwards. Calling unbind
 * a second time throws, because target is already null. Each lookup is required, so a layout
 * without one of these ids fails while the holder is being created, not later during binding.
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

public class BusinessCircleIndexAdapter$BusinessCircleIndexMomentViewHolder_ViewBinding implements Unbinder {
  private BusinessCircleIndexAdapter.BusinessCircleIndexMomentViewHolder target;

  @UiThread
  public BusinessCircleIndexAdapter$BusinessCircleIndexMomentViewHolder_ViewBinding(
      BusinessCircleIndexAdapter.BusinessCircleIndexMomentViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.glImages = Utils.findRequiredViewAsType(source, R.id.gl_images, "field 'glImages'", HomeImageGridView.class);
    // NiceVideoPlayer must be bound here because the adapter sets its controller right after the
    // holder is built.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvBrowes = Utils.findRequiredViewAsType(source, R.id.tv_browes, "field 'tvBrowes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCircleIndexAdapter.BusinessCircleIndexMomentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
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
