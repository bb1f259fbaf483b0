/*
 * Shows one published topic as a list whose row 0 is a header and whose later rows are its
 * comments. setDetailsHeadInfo and setUserComment store the two data objects and refresh the list.
 * getItemCount, getItemViewType and onCreateViewHolder pick the header or comment layout by
 * position, and onBindViewHolder fills it. The header shows the author, text, either a video or an
 * image grid, and the praise avatars; row n shows comment entry n - 1. Taps on a comment or its
 * delete button go to the registered OnReplyListener with the row's layout position.
 */
package com.telmetro.customer.ui.mypublish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.HomeMomentImageAdapter;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.Zone.TopicDetailTempDto;
import com.telmetro.model.customer.domain.Zone.UserComment;
import com.telmetro.model.customer.domain.Zone.UserPraiselistDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class MyPublishDetailAdapter extends BaseRecyclerAdapter {

    /**
     * Header data. While it is null the adapter reports no rows at all, so comments are never
     * shown without it.
     */
    private TopicDetailTempDto detailTempDto;
    private UserComment userComment;
    /**
     * View type returned for row 0 only; every other row reports type 0.
     */
    private static final int HEAD_VEW_TYPE = 10;

    private OnReplyListener replyListener;

    public MyPublishDetailAdapter(Context context) {
        super(context);
        // Sets the inflater field declared further down, once, from the same context.
        inflater = LayoutInflater.from(context);
    }

    public void setDetailsHeadInfo(TopicDetailTempDto detailTempDto) {
        this.detailTempDto = detailTempDto;
        notifyDataSetChanged();
    }

    public void setUserComment(UserComment userComment) {
        this.userComment = userComment;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Trace: header set with 3 comments gives 4 rows; header set with no comment data or an
        // empty list gives 1.
        if (detailTempDto == null)
            return 0;
        if (userComment != null && CollectionVerify.isEffective(userComment.getUserCommentlist())) {
            return userComment.getUserCommentlist().size() + 1;
        } else {
            return 1;
        }

    }

    LayoutInflater inflater;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VEW_TYPE) {
            View view = inflater.inflate(R.layout.item_my_publish_detail_headview, parent, false);
            PublishHeadViewHolder holder = new PublishHeadViewHolder(view);
            // Each header holder gets its own controller, attached to its player once at creation,
            // so binding only updates that controller's title and cover.
            holder.setController(new TxVideoPlayerController(context));
            return holder;
        } else {
            View view = inflater.inflate(R.layout.item_my_publish_detail_layout, parent, false);
            return new PublishItemNomalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            final PublishHeadViewHolder viewHolder = (PublishHeadViewHolder) holder;
            // The cast holds because getItemViewType maps position 0 to the header type.
            // detailTempDto is non-null here, since getItemCount returns 0 otherwise.
            ImageLoaders.getGlide().with((Context) context).display(viewHolder.ivHead, detailTempDto.getUserHeadUrl());

            // A blank nickname falls back to a fixed placeholder text.
            viewHolder.tvName.setText(Strings.isBlank(detailTempDto.getUserNickName()) ? "暂无昵称" : detailTempDto.getUserNickName());
            viewHolder.tvTime.setText(detailTempDto.getTopicTime());
            viewHolder.tvInfo.setText(detailTempDto.getTopicContent());

            String files = detailTempDto.getFiles();
            // A blank files value hides both the video player and the image grid.
            if (Strings.isBlank(files)) {
                viewHolder.niceVideoPlayer.setVisibility(View.GONE);
                viewHolder.glImages.setVisibility(View.GONE);
            } else {
                // If ".mp4" occurs anywhere in the string, the whole files value is handed to the
                // player as one video URL; otherwise it is split into image URLs.
                if (files.lastIndexOf(".mp4") != -1) {
                    viewHolder.niceVideoPlayer.setVisibility(View.VISIBLE);
                    viewHolder.glImages.setVisibility(View.GONE);
                    viewHolder.mController.setTitle("");
                    viewHolder.mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide().with((Context) context)
                            .display(viewHolder.mController.imageView(), detailTempDto.getVideoCover(), R.drawable.ic_video_degalt);
                    viewHolder.niceVideoPlayer.setUp(files, null);
                } else {
                    viewHolder.niceVideoPlayer.setVisibility(View.GONE);
                    viewHolder.glImages.setVisibility(View.VISIBLE);
                    // Comma-separated URLs. For example, four URLs give a 4-entry list, which
                    // getColumnsNum lays out in 2 columns.
                    String[] img = files.split(",");
                    if (img == null || img.length <= 0) {
                        viewHolder.glImages.setVisibility(View.GONE);
                    } else {
                        // Declared final because the click listener captures it to open the zoom
                        // viewer at the tapped index.
                        final List<String> list = new ArrayList<>();
                        for (String urlImg : img) {
                            list.add(urlImg);
                        }
                        int columnsNum = getColumnsNum(list.size());
                        viewHolder.glImages.setNumColumns(columnsNum);
                        viewHolder.glImages.setAdapter(new HomeMomentImageAdapter(context, list, columnsNum));
                        viewHolder.glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ImageZoom.show(context, position, list);
                            }
                        });
                    }
                }
            }

            // When no comment data has arrived, the praise count and avatars are left as they
            // were.
            if (userComment != null) {
                viewHolder.tvZanNum.setText(String.format("赞(%d)", userComment.getPraiseCount()));
                // The holder is reused across binds, so old avatars are cleared before new ones
                // are added, and also when no praise is left.
                viewHolder.llZanHead.removeAllViews();
                if (CollectionVerify.isEffective(userComment.getUserPraiselist())) {
                    //最多显示10个头像
                    int count = 10;
                    if (userComment.getUserPraiselist().size() <= 10) {
                        count = userComment.getUserPraiselist().size();
                    }
                    for (int i = 0; i < count; i++) {
                        View view = inflater.inflate(R.layout.item_praise_head_layout, viewHolder.llZanHead, false);
                        ImageView ivHeadPic = (ImageView) view.findViewById(R.id.iv_headPic);
                        // A null entry skips only the avatar load; its empty view is still added,
                        // so the number of slots still equals count.
                        if (CollectionVerify.isEffective(userComment.getUserPraiselist()) && userComment.getUserPraiselist().get(i) != null) {
                            ImageLoaders.getGlide().with((Context) context).display(ivHeadPic, ((UserPraiselistDto) userComment.getUserPraiselist().get(i)).getUserHead());
                        }
                        viewHolder.llZanHead.addView(view);
                    }
                }
            }
        } else {

            final PublishItemNomalViewHolder viewHolder = (PublishItemNomalViewHolder) holder;
            // Rows are offset by one for the header, so row 3 shows comment entry 2. userComment
            // is non-null here, because getItemCount exceeds 1 only when its comment list is
            // effective.
            UserCommentlistDto commentDto = (UserCommentlistDto) userComment.getUserCommentlist().get(position - 1);
            ImageLoaders.getGlide().with((Context) context).display(viewHolder.ivHead, commentDto.getUserHead());
            viewHolder.tvName.setText(commentDto.getFromUname());
            if (Strings.isBlank(commentDto.getToUname())) {
                viewHolder.tvContent.setText(commentDto.getContent());
            } else {
                // For a reply, a fixed prefix and the target user's name are placed before the
                // content.
                viewHolder.tvContent.setText("回复@" + commentDto.getToUname() + "：" + commentDto.getContent());
            }

            // The delete button shows only when the current customer id is non-blank and equals
            // the comment's author id. The else branch hides it again, because holders are reused
            // across rows.
            if ((!Strings.isBlank(ServerCustomer.I.getId())) && ServerCustomer.I.getId().equals(commentDto.getFromUid())) {
                viewHolder.tvDel.setVisibility(View.VISIBLE);
                viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (replyListener != null) {
                            // getLayoutPosition is read when the click happens, not at bind time,
                            // so it reflects the row's current place. It includes the header
                            // offset, so the comment index is position - 1.
                            replyListener.onClickReplyDel(viewHolder.getLayoutPosition());
                        }
                    }
                });
            } else {
                viewHolder.tvDel.setVisibility(View.GONE);
            }

            // The item click is wired on every bind, whoever wrote the comment.
            viewHolder.clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null) {
                        replyListener.onClickReplyItem(viewHolder.getLayoutPosition());
                    }
                }
            });
        }

    }


    public void setOnReplyItemClickListener(OnReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Columns for the image grid: 1 to 3 images use that many columns, 4 form a 2x2 grid, and 5 or
     * more use 3 columns; 0 images returns 0.
     */
    int getColumnsNum(int imgNum) {
        if (imgNum <= 3) {
            return imgNum;
        } else if (imgNum == 4) {
            return 2;
        } else {
            return 3;
        }
    }


    /**
     * Both callbacks receive list positions that count the header row.
     */
    public interface OnReplyListener {
        void onClickReplyDel(int position);

        void onClickReplyItem(int position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEAD_VEW_TYPE;
        return 0;
    }

    public class PublishItemNomalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.cl_item)
        View clItem;

        public PublishItemNomalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PublishHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.gl_images)
        HomeImageGridView glImages;
        @BindView(R.id.nice_video_player)
        NiceVideoPlayer niceVideoPlayer;
        @BindView(R.id.rl_media)
        RelativeLayout rlMedia;
        @BindView(R.id.tv_zanNum)
        TextView tvZanNum;
        @BindView(R.id.ll_zanHead)
        LinearLayout llZanHead;

        /**
         * onBindViewHolder uses this without a null check, so each header holder needs
         * setController before binding, as onCreateViewHolder does.
         */
        private TxVideoPlayerController mController;

        public PublishHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Must run after ButterKnife.bind in the constructor, since niceVideoPlayer is only set by
         * that call.
         */
        public void setController(TxVideoPlayerController controller) {
            this.mController = controller;
            niceVideoPlayer.setController(mController);
        }
    }

}
