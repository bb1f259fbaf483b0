/*
 * Shows search results of IdleListDto items as rows, one layout per row, each with its own video
 * controller created in onCreateViewHolder. bindData in the inner holder fills a row from
 * getItem(position): the poster header, text and time, comment and praise counters, then either a
 * video player or an image grid chosen from the imgs string, and up to two comment previews. Taps
 * on the comment count and the praise counter go to the OnLifeIndexItemClick listener with the
 * row's current layout position. Until setOnLifeIndexItemClickListener is called, those taps are
 * ignored.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.HomeMomentImageAdapter;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.IdleListDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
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

public class LifeCircleSearchIdleAdapter extends BaseRecyclerAdapter<IdleListDto, LifeCircleSearchIdleAdapter.LifeCircleSearchViewHolder> {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private final int TypeBanner = 101;
    //轮播图
    private List<BannerListDto> bannerListDtos;
    /**
     * Null until a listener is set. Both click handlers in bindData check for null before calling
     * it.
     */
    private OnLifeIndexItemClick itemClickViewListener;

    public LifeCircleSearchIdleAdapter(Context context) {
        super(context);
        // Assigns the inherited context field. bindData uses it for image loading, drawables and
        // the image grid adapter.
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LifeCircleSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored: every row inflates item_life_index_moment.
        View view = inflater.inflate(R.layout.item_life_index_moment, parent, false);
        LifeCircleSearchViewHolder viewHolder = new LifeCircleSearchViewHolder(view);

        // One controller per holder, created once and kept across rebinds. bindData reaches it
        // through mController, so it must be set before the first bind.
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        viewHolder.setController(controller);


        return viewHolder;
    }


    @Override
    public void onBindViewHolder(LifeCircleSearchViewHolder viewHolder, int position) {
        // Passes the holder itself so bindData can read its layout position when a click happens.
        viewHolder.bindData(viewHolder, position);
    }


    /**
     * Replaces the banner list and redraws every row.
     */
    public void setBannerListDtoData(List<BannerListDto> bannerListDtos) {
        this.bannerListDtos = bannerListDtos;
        notifyDataSetChanged();
    }

    public void setOnLifeIndexItemClickListener(OnLifeIndexItemClick itemClickViewListener) {
        this.itemClickViewListener = itemClickViewListener;
    }


    /**
     * Non-static, so it can use the adapter's context, listener and getItem.
     */
    public class LifeCircleSearchViewHolder extends RecyclerView.ViewHolder {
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

        private TxVideoPlayerController mController;

        public LifeCircleSearchViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields. It throws if the row layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }

        public void setController(TxVideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }

        /**
         * A recycled holder still shows the previous item, so every branch below sets the text or
         * visibility of the views it covers.
         */
        public void bindData(LifeCircleSearchViewHolder viewHolder, int position) {

            IdleListDto dto = getItem(position);

            //头像 信息
            ConsumerUserDto consumerUserDto = dto.getConsumerUser();
            // With no user, name and level are blanked and the head image is loaded with null,
            // replacing any avatar left from an earlier item.
            if (consumerUserDto != null) {
                tvName.setText(consumerUserDto.getUserName());
                //等级
                tvLevel.setText(String.valueOf("LV." + consumerUserDto.getUserLevel()));
                ImageLoaders.getGlide().with(context).display(ivHead, consumerUserDto.getUserHead());
            } else {
                tvName.setText("");
                tvLevel.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, null);
            }

            tvInfo.setText(dto.getIdlecontent());
            tvTime.setText(dto.getCreateDate());

            //评论
            tvComments.setText(String.valueOf(dto.getCommentCount()));
            tvComments.setOnClickListener(v -> {
                if (itemClickViewListener != null) {
                    // getLayoutPosition is read at tap time rather than taken from the bind-time
                    // position, so the listener gets the row's index as it is when tapped.
                    itemClickViewListener.onClickComment(viewHolder.getLayoutPosition());
                }
            });

            tvZan.setText(String.valueOf(dto.getPraiseCount()));

            // Only "true", in any case, shows the praised icon. Null or any other value shows the
            // plain one.
            boolean isDinaZan = "true".equalsIgnoreCase(dto.getIsPraise());
            Drawable dianzan = ContextCompat.getDrawable(context, isDinaZan ? R.drawable.icon_yi_zan : R.drawable.icon_dianzan);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
            tvZan.setCompoundDrawables(dianzan, null, null, null);
            tvZan.setOnClickListener(v -> {
                if (itemClickViewListener != null) {
                    itemClickViewListener.onClickDianzan(viewHolder.getLayoutPosition());
                }
            });


            // 显示图片信息
            String imgs = dto.getImgs();

            if (!Strings.isBlank(imgs)) {

                // A ".mp4" anywhere in imgs selects the video player, and the whole imgs string is
                // then handed to setUp as its source.
                int index = imgs.lastIndexOf(".mp4");
                if (index != -1) {
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);

                    // The controller keeps state across rebinds, so its title is cleared and the
                    // cover reloaded from getVideoCover each time.
                    mController.setTitle("");
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);

                    ImageLoaders.getGlide().with(context).display(mController.imageView(), dto.getVideoCover(), R.drawable.ic_video_degalt);

                    niceVideoPlayer.setUp(imgs, null);

                } else {
                    niceVideoPlayer.setVisibility(View.GONE);

                    glImages.setVisibility(View.VISIBLE);
                    // Commas separate URLs: "a.jpg,b.jpg" gives two. Trailing empty parts are
                    // dropped, and "," alone gives an empty array, which takes the else branch and
                    // hides the grid.
                    String[] urls = imgs.split(",");
                    if (urls != null && urls.length > 0) {

                        final ArrayList<String> list = new ArrayList<>();
                        for (String url : urls) {
                            list.add(url);
                        }

                        // The column count is also passed to HomeMomentImageAdapter.
                        int number = getColumnsNum(list.size());
                        glImages.setNumColumns(number);

                        HomeMomentImageAdapter imageAdapter = new HomeMomentImageAdapter(context, list, number);
                        glImages.setAdapter(imageAdapter);
                        // Opens the zoom view at the tapped index over the full URL list.
                        glImages.setOnItemClickListener((parent, view, position1, id) ->
                                ImageZoom.show(context, position1, list)
                        );
                    } else {
                        glImages.setVisibility(View.GONE);
                    }
                }

            } else {
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }

            ivHead.setOnClickListener(v -> {

            });

            //评论列表
            List<UserCommentlistDto> userCommentlistDtoS = dto.getUserCommentlist();

            if (CollectionVerify.isEffective(userCommentlistDtoS)) {
                viewHolder.llComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment1.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setVisibility(View.VISIBLE);

                viewHolder.tv_more.setOnClickListener(v -> {
                });

                // The first comment is always shown. The second is shown only when the list has at
                // least two, and any further comments are not shown.
                UserCommentlistDto userCommentlistDto = userCommentlistDtoS.get(0);
                String text = userCommentlistDto.getFromUname() + "：" + userCommentlistDto.getContent();
                viewHolder.tvComment1.setText(text);

                if (userCommentlistDtoS.size() >= 2) {
                    viewHolder.tvComment2.setVisibility(View.VISIBLE);
                    UserCommentlistDto userCommentlistDto1 = userCommentlistDtoS.get(1);
                    String text1 = userCommentlistDto1.getFromUname() + "：" + userCommentlistDto1.getContent();
                    viewHolder.tvComment2.setText(text1);
                } else {
                    viewHolder.tvComment2.setVisibility(View.GONE);
                }

            } else {
                // Only the container is hidden. Its children keep whatever visibility they had,
                // and the branch above resets them when comments return.
                viewHolder.llComment.setVisibility(View.GONE);
            }

        }

        /**
         * Up to 3 images use one column per image, 4 use a 2×2 grid, and 5 or more use 3 columns.
         * For example, 5 images fill rows of 3 and 2.
         */
        int getColumnsNum(int count) {

            if (count <= 3) {
                return count;
            } else if (count == 4) {
                return 2;
            } else {
                return 3;
            }
        }


    }

}
