/*
 * Wires each view field of the list row holder to its widget, found by id under the row's root
 * view, and later clears those fields. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name and runs its constructor. unbind then drops every reference and
 * can succeed only once per binding object.
 */
package com.telmetro.customer.ui.adapter;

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
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class HandlerIdleListAdapter$HandlerIdleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks the binding as already
   * cleared.
   */
  private HandlerIdleListAdapter.HandlerIdleViewHolder target;

  /**
   * Looks up each of the thirteen views under source and stores it straight into the holder's
   * package-visible fields. The annotation marks it for the UI thread, since it walks the view
   * tree.
   */
  @UiThread
  public HandlerIdleListAdapter$HandlerIdleViewHolder_ViewBinding(
      HandlerIdleListAdapter.HandlerIdleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the
    // inflated layout or the view is not of the requested class. A layout missing one of these
    // views therefore fails at bind time rather than later with a null.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.glImages = Utils.findRequiredViewAsType(source, R.id.gl_images, "field 'glImages'", HomeImageGridView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvComment1 = Utils.findRequiredViewAsType(source, R.id.tv_comment1, "field 'tvComment1'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super, as the annotation requires, so these fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HandlerIdleListAdapter.HandlerIdleViewHolder target = this.target;
    // The target is read into a local and then nulled, so a second call on the same binding throws
    // here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.glImages = null;
    target.niceVideoPlayer = null;
    target.tvComments = null;
    target.tvZan = null;
    target.llComment = null;
    target.tvComment1 = null;
    target.tvComment2 = null;
    target.tv_more = null;
  }
}
