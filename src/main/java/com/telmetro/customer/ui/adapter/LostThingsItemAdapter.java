/*
 * Renders a feed of LandfListDto posts in a load-more RecyclerView. Each row shows the poster, the
 * text, comment and like counts, either a video or an image grid, and up to two comment previews.
 * Each holder gets its own TxVideoPlayerController at creation, which bindData later uses for the
 * video cover, so setController must run before the first bind. Taps on the comment and like
 * counts go to an optional OnLifeIndexItemClick with the row's current layout position, and image
 * taps open ImageZoom at the tapped index. Because holders are recycled, bindData sets visibility
 * and text in every branch.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.lifeCircle.OnLifeIndexItemClick;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.LandfListDto;
import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class LostThingsItemAdapter extends BaseLoadMoreRecyclerAdapter<LandfListDto> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * Optional. It is read when a click happens rather than at bind time, so setting or replacing
     * it after rows are bound still takes effect.
     */
    private OnLifeIndexItemClick itemClickViewListener;


    public LostThingsItemAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_life_index_moment, parent, false);
        // One controller per holder, so each row's player keeps its own cover image and title.
        LostThingsItemViewHolder holder = new LostThingsItemViewHolder(rootView);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        holder.setController(controller);
        return holder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        LostThingsItemViewHolder viewHolder = (LostThingsItemViewHolder) holder;
        // Hands all row content to the holder, which fetches its item through the adapter's
        // getItem.
        viewHolder.bindData((LostThingsItemViewHolder) holder, position);
    }


    /**
     * Pass null to stop forwarding clicks; each click handler checks for null first.
     */
    public void setOnLifeIndexItemClickListener(OnLifeIndexItemClick itemClickViewListener) {
        this.itemClickViewListener = itemClickViewListener;
    }

    public class LostThingsItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.gl_images)
        HomeImageGridView glImages;
        @BindView(R.id.nice_video_player)
        public NiceVideoPlayer niceVideoPlayer;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_comment1)
        TextView tvComment1;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;
        @BindView(R.id.tv_more)
        TextView tv_more;


        /**
         * Set by setController right after construction and reused for every later bind of this
         * holder. Until then it is null, and the video branch of bindData would fail.
         */
        private TxVideoPlayerController mController;


        public LostThingsItemViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }


        /**
         * Fills one row from getItem(position). position is used only to fetch the item; the click
         * callbacks look the position up again when tapped.
         */
        public void bindData(final LostThingsItemViewHolder viewHolder, final int position) {
            final LandfListDto lostM = getItem(position);
            // 头像
            ConsumerUserDto user = lostM.getConsumerUser();
            // With no user, the name and level are emptied and the head image gets a null source,
            // so a recycled row does not keep the previous poster.
            if (user != null) {
                tvName.setText(user.getUserName());
                // 等级
                tvLevel.setText(String.valueOf("LV." + user.getUserLevel()));
                ImageLoaders.getGlide()
                        .with(context)
                        .display(ivHead, user.getUserHead());
            } else {
                tvName.setText("");
                tvLevel.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, null);
            }

            // 时间
            tvTime.setText(lostM.getCreateDate());
            tvInfo.setText(lostM.getLandfcontent());

            // 评论数
            tvComments.setText(String.valueOf(lostM.getCommentCount()));
            // 评论
            tvComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickViewListener != null) {
                        // getLayoutPosition is read at click time, so the index stays correct if
                        // rows were inserted or removed after this bind.
                        itemClickViewListener.onClickComment(viewHolder.getLayoutPosition());
                    }
                }
            });

            // 点赞数
            tvZan.setText(String.valueOf(lostM.getPraiseCount()));
            // Matches "true" in any letter case. A null or any other text counts as not liked,
            // because equalsIgnoreCase returns false for it.
            boolean isPraise = Boolean.TRUE.toString().equalsIgnoreCase((lostM.getIsPraise()));
            Drawable drawableLeft;
            if (isPraise) {
                drawableLeft = ContextCompat.getDrawable(context, R.drawable.icon_yi_zan);
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                // first sized to its own minimum width and height.
                drawableLeft.setBounds(0, 0,
                        drawableLeft.getMinimumWidth(),
                        drawableLeft.getMinimumHeight());
            } else {
                drawableLeft = ContextCompat.getDrawable(context, R.drawable.icon_dianzan);
                drawableLeft.setBounds(0, 0,
                        drawableLeft.getMinimumWidth(),
                        drawableLeft.getMinimumHeight());
            }
            // Only the left drawable is set; the other three sides are cleared.
            tvZan.setCompoundDrawables(drawableLeft, null, null, null);
            // 点赞
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickViewListener != null) {
                        itemClickViewListener.onClickDianzan(viewHolder.getLayoutPosition());
                    }
                }
            });

            // 显示图片
            final String landfImages = lostM.getImgs();
            // A blank imgs value hides both the player and the grid.
            if (!Strings.isBlank(landfImages)) {
                // A ".mp4" anywhere in the string selects video mode. The whole string is then
                // handed to the player as its address.
                if (landfImages.lastIndexOf(".mp4") != -1) {
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    mController.setTitle("");
                    // The cover goes into the controller's ImageView, cropped to fill, with
                    // R.drawable.ic_video_degalt passed as the default image.
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide()
                            .with(context)
                            .display(mController.imageView(), lostM.getVideoCover(), R.drawable.ic_video_degalt);
                    // 视频地址
                    niceVideoPlayer.setUp(landfImages, null);
                } else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // The value is a comma-separated list, so "a.jpg,b.jpg" gives two entries.
                    // split drops trailing empty pieces, so "," alone yields an empty array and
                    // the grid is hidden.
                    final String[] images = landfImages.split(",");
                    if (images != null && images.length > 0) {
                        // The same list is handed to the grid adapter and captured by the zoom
                        // click handler.
                        final List<String> list = new ArrayList<>();
                        for (String image : images) {
                            list.add(image);
                        }
                        // For example, 2 images give 2 columns, 4 give a 2x2 grid and 5 give 3
                        // columns.
                        int columnsNum = getColumnsNum(list.size());
                        glImages.setNumColumns(columnsNum);
                        // A new grid adapter is made on each bind, so a recycled row never shows
                        // the previous post's images.
                        HomeMomentImageAdapter imageAdapter = new HomeMomentImageAdapter(context, list, columnsNum);
                        glImages.setAdapter(imageAdapter);
                        // 图片点击
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // This position is the tapped grid cell, not the row position, and
                                // it indexes into list.
                                ImageZoom.show(context, position, list);
                            }
                        });
                    } else {
                        glImages.setVisibility(View.GONE);
                    }
                }
            } else {
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }

            // 评论
            List<UserCommentlistDto> commentlistDtos = lostM.getUserCommentlist();
            // When CollectionVerify.isEffective rejects the list, the whole comment container is
            // hidden instead.
            if (CollectionVerify.isEffective(commentlistDtos)) {
                viewHolder.llComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment1.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setVisibility(View.VISIBLE);
                // 更多评论
                viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // 第一条
                UserCommentlistDto commentlist1 = commentlistDtos.get(0);
                // Each preview joins the sender's name and the content with a full-width colon.
                String commentStr1 = commentlist1.getFromUname() + "：" + commentlist1.getContent();
                viewHolder.tvComment1.setText(commentStr1);

                // The second preview shows only when at least two comments exist. It is hidden
                // otherwise, so a recycled row does not keep a stale second comment.
                if (commentlistDtos.size() >= 2) {
                    viewHolder.tvComment2.setVisibility(View.VISIBLE);
                    // 第二条
                    UserCommentlistDto commentlist2 = commentlistDtos.get(1);
                    String commentStr2 = commentlist2.getFromUname() + "：" + commentlist2.getContent();
                    viewHolder.tvComment2.setText(commentStr2);
                } else {
                    viewHolder.tvComment2.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llComment.setVisibility(View.GONE);
            }
        }

        /**
         * Call once after construction and before bindData. It attaches the controller to the
         * player, so ButterKnife must already have filled niceVideoPlayer.
         */
        public void setController(TxVideoPlayerController mController) {
            this.mController = mController;
            niceVideoPlayer.setController(this.mController);
        }


        /**
         * Maps an image count to grid columns. Counts up to 3 give one column per image, exactly 4
         * gives 2 columns (two rows of two), and 5 or more give 3. A count of 0 would give 0
         * columns, but the caller only asks with a non-empty list.
         */
        int getColumnsNum(int dataSize) {
            if (dataSize <= 3) {
                return dataSize;
            }
            return dataSize == 4 ? 2 : 3;
        }
    }
}
