/*
 * Holds the views of one RecyclerView row: date labels, a video player, image slots in groups of
 * one, two and four, a content text and a picture count. The constructor binds every annotated
 * field through ButterKnife, so they are all set as soon as the holder exists. setController can
 * then attach a player controller to the player that is already bound.
 */
package com.telmetro.customer.ui.mypublish;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class MyPublishViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_ri)
    TextView tvRi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.ll_riyue)
    LinearLayout llRiyue;
    @BindView(R.id.ll_date)
    RelativeLayout llDate;
    @BindView(R.id.nice_video_player)
    public NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.iv_singPic)
    ImageView ivSingPic;
    @BindView(R.id.iv_pic21)
    ImageView ivPic21;
    @BindView(R.id.iv_pic22)
    ImageView ivPic22;
    @BindView(R.id.ll_pic2)
    LinearLayout llPic2;
    @BindView(R.id.iv_pic41)
    ImageView ivPic41;
    @BindView(R.id.iv_pic42)
    ImageView ivPic42;
    @BindView(R.id.iv_pic43)
    ImageView ivPic43;
    @BindView(R.id.iv_pic44)
    ImageView ivPic44;
    @BindView(R.id.ll_picMore)
    LinearLayout llPicMore;
    @BindView(R.id.cl_pics)
    ConstraintLayout clPics;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_picNum)
    TextView tvPicNum;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    /**
     * Public like niceVideoPlayer, so code outside the holder can reach the controller; it stays
     * null until setController runs.
     */
    public TxVideoPlayerController mController;
    public MyPublishViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setController(TxVideoPlayerController mController) {
        // The controller is stored before it is handed to the player, so after this call the field
        // and the player refer to the same controller.
        this.mController = mController;
        niceVideoPlayer.setController(this.mController);
    }
}
