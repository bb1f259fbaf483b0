/*
 * Binds the thirteen child views of one lost-and-found list row to the fields of the adapter's
 * view holder, casting each one to its declared type. ButterKnife.bind finds this class by name
 * when the holder is constructed. No listeners are attached here, so unbind only nulls the fields
 * and guards against being called twice.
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

public class LifeCircleSearchLostAdapter$LifeSearchLandfViewHolder_ViewBinding implements Unbinder {
   private LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder target;

   /**
    * The source is the inflated row view. Every id below must exist inside it, because each lookup
    * is required.
    */
   @UiThread
   public LifeCircleSearchLostAdapter$LifeSearchLandfViewHolder_ViewBinding(LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing or the view cannot be cast to the given
      // class, so the layout and the field types must stay in step.
      target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
      // The grid is the project's own grid view type. The adapter later sets its column count and
      // its image adapter on each bind.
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
      LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder target = this.target;
      // A second unbind on the same binding throws instead of silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target is dropped first, so the holder fields below are cleared only through the
         // local copy.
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
}
