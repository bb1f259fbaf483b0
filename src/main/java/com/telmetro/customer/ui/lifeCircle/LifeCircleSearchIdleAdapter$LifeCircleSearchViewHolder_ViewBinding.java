/*
 * Connects each view field of the adapter's row holder to a view inside an inflated row, and later
 * clears those fields. The constructor looks up every id in the source view through ButterKnife's
 * Utils, which throws when a required view is absent or has the wrong type. It keeps the holder in
 * target so that unbind can null the same fields. unbind works once per binding, because a second
 * call finds target already cleared and throws.
 */
package com.telmetro.customer.ui.lifeCircle;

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

public class LifeCircleSearchIdleAdapter$LifeCircleSearchViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private LifeCircleSearchIdleAdapter.LifeCircleSearchViewHolder target;

  @UiThread
  public LifeCircleSearchIdleAdapter$LifeCircleSearchViewHolder_ViewBinding(LifeCircleSearchIdleAdapter.LifeCircleSearchViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message if the lookup fails, so a
    // layout missing a view fails at bind time rather than later with a null field.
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

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the field can be cleared before the holder's fields are
    // nulled.
    LifeCircleSearchIdleAdapter.LifeCircleSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the row's views. Any holder code that runs after
    // unbind sees null in these fields.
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
