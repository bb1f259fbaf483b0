/*
 * Fills each annotated view field of a MyPublishViewHolder by looking its id up under the row view
 * passed as source and checking its class, and empties those fields again in unbind. The holder's
 * constructor reaches this class through ButterKnife.bind, so the views are in place before
 * setController is used. mController is neither set nor cleared here.
 */
package com.telmetro.customer.ui.mypublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class MyPublishViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null as its already-cleared
   * marker.
   */
  private MyPublishViewHolder target;

  @UiThread
  public MyPublishViewHolder_ViewBinding(MyPublishViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, with a message naming the quoted field, if the id is absent from
    // the row or the view has another class. A layout that lacks any of these ids therefore cannot
    // produce a half-filled holder.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvRi = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tvRi'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.llRiyue = Utils.findRequiredViewAsType(source, R.id.ll_riyue, "field 'llRiyue'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", RelativeLayout.class);
    // setController calls into this field, so it depends on the player being assigned here.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.ivSingPic = Utils.findRequiredViewAsType(source, R.id.iv_singPic, "field 'ivSingPic'", ImageView.class);
    target.ivPic21 = Utils.findRequiredViewAsType(source, R.id.iv_pic21, "field 'ivPic21'", ImageView.class);
    target.ivPic22 = Utils.findRequiredViewAsType(source, R.id.iv_pic22, "field 'ivPic22'", ImageView.class);
    target.llPic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'llPic2'", LinearLayout.class);
    target.ivPic41 = Utils.findRequiredViewAsType(source, R.id.iv_pic41, "field 'ivPic41'", ImageView.class);
    target.ivPic42 = Utils.findRequiredViewAsType(source, R.id.iv_pic42, "field 'ivPic42'", ImageView.class);
    target.ivPic43 = Utils.findRequiredViewAsType(source, R.id.iv_pic43, "field 'ivPic43'", ImageView.class);
    target.ivPic44 = Utils.findRequiredViewAsType(source, R.id.iv_pic44, "field 'ivPic44'", ImageView.class);
    target.llPicMore = Utils.findRequiredViewAsType(source, R.id.ll_picMore, "field 'llPicMore'", LinearLayout.class);
    target.clPics = Utils.findRequiredViewAsType(source, R.id.cl_pics, "field 'clPics'", ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_picNum, "field 'tvPicNum'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    MyPublishViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvRi = null;
    target.tvYue = null;
    target.llRiyue = null;
    target.llDate = null;
    // Only the reference is dropped; nothing here stops or releases the player itself.
    target.niceVideoPlayer = null;
    target.ivSingPic = null;
    target.ivPic21 = null;
    target.ivPic22 = null;
    target.llPic2 = null;
    target.ivPic41 = null;
    target.ivPic42 = null;
    target.ivPic43 = null;
    target.ivPic44 = null;
    target.llPicMore = null;
    target.clPics = null;
    target.tvContent = null;
    target.tvPicNum = null;
    target.clContent = null;
  }
}
