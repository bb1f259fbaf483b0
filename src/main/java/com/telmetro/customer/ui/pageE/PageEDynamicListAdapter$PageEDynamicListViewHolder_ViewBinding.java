/*
 * Binds each view field of a moment row holder to its view in the inflated row, and clears those
 * fields again on unbind. The constructor looks up eight views by resource id. Each lookup is a
 * required one, so a missing id or a view of another type fails at once rather than leaving a null
 * field. unbind may run only once.
 */
package com.telmetro.customer.ui.pageE;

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

public class PageEDynamicListAdapter$PageEDynamicListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private PageEDynamicListAdapter.PageEDynamicListViewHolder target;

  @UiThread
  public PageEDynamicListAdapter$PageEDynamicListViewHolder_ViewBinding(PageEDynamicListAdapter.PageEDynamicListViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error that is raised when this lookup fails.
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
    PageEDynamicListAdapter.PageEDynamicListViewHolder target = this.target;
    // Clearing the stored target before nulling the fields makes a repeated unbind throw here
    // instead of silently doing nothing.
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
