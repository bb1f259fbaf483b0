/*
 * Connects the thirteen views of one lost-and-found row to the fields of its view holder. The
 * constructor finds each view by id in the row's root view and writes it into the holder. unbind
 * nulls the same fields and refuses a second call.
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

public class FindingLostItemAdapter$LostThingsItemViewHolder_ViewBinding implements Unbinder {
  private FindingLostItemAdapter.LostThingsItemViewHolder target;

  @UiThread
  public FindingLostItemAdapter$LostThingsItemViewHolder_ViewBinding(
      FindingLostItemAdapter.LostThingsItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or if the view has a
    // different class. A broken layout therefore fails when the row is created, not later when it
    // is bound.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.glImages = Utils.findRequiredViewAsType(source, R.id.gl_images, "field 'glImages'", HomeImageGridView.class);
    // The holder's setController uses this field right after construction, so it has to be bound
    // by then.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvComment1 = Utils.findRequiredViewAsType(source, R.id.tv_comment1, "field 'tvComment1'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
    // The field name tv_more is written exactly as the holder declares it, so it must match that
    // declaration.
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindingLostItemAdapter.LostThingsItemViewHolder target = this.target;
    // target doubles as the "still bound" flag. Once it is null, a repeat unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be garbage collected even if the holder outlives them.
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
