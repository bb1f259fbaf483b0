/*
 * Feeds a RecyclerView with a banner header at position 0, one row per moment after it, and one
 * more row when the base adapter's footerHelper is enabled. Moment rows are offset by one, so
 * adapter position p shows getItem(p - 1). The header holder turns bannerListDtos into pager pages
 * and wires two shortcut entries; each moment holder shows author, text, a video or image grid,
 * counts and up to two comments. Comment and praise clicks pass the layout position to
 * OnLifeIndexItemClick after a token check, while other taps open a details screen built from the
 * same item.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.telmetro.customer.ui.activity.WebViewActivity;
import com.telmetro.customer.ui.lifeCircle.HandlerIdleListActivity;
import com.telmetro.customer.ui.lifeCircle.LostThingsCenterActivity;
import com.telmetro.customer.ui.lifeCircle.OnLifeIndexItemClick;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.mypublish.MyPublishMoodDetailsActivity;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.customer.ui.widget.LoopViewPager;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.Zone.TopicDetailTempDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
import com.telmetro.model.customer.domain.lifeCircle.LifeMomentListDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LifeCircleIndexAdapter extends BaseLoadMoreRecyclerAdapter<LifeMomentListDto> {

    /**
     * Banner source for the header row; until setBannerListDtoData supplies a list the
     * CollectionVerify accepts, the header binds nothing.
     */
    private List<BannerListDto> bannerListDtos;


    /**
     * View type returned for position 0 only; every other position takes its type from the base
     * adapter.
     */
    private final int TypeBanner = 101;

    private LayoutInflater inflater;

    /**
     * Receives comment and praise clicks with the row's layout position, which counts the header
     * at 0, so the matching moment is at index position - 1.
     */
    private OnLifeIndexItemClick itemClickViewListener;


    public LifeCircleIndexAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One row is added for the header and one for the footer when footerHelper.enable is set;
        // with no list only the header is shown. Example: 5 moments with the footer enabled give 5
        // + 1 + 1 = 7 rows.
        return collectionList != null ? (collectionList.size() + (footerHelper.enable ? 1 : 0) + 1) : 1;
    }

    @Override
    protected int getItemViewTypeCustom(int position) {
        if (position == 0) {
            return TypeBanner;
        } else {
            return super.getItemViewTypeCustom(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        if (TypeBanner == viewType) {//轮播图
            View view = inflater.inflate(R.layout.item_life_circle_head, parent, false);
            return new LifeCircleHeadViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_life_index_moment, parent, false);
            LifeIndexMomentViewHolder holder = new LifeIndexMomentViewHolder(view);

            // Each moment holder gets its own controller, attached after construction because
            // setController needs the niceVideoPlayer that ButterKnife binds in the holder's
            // constructor.
            TxVideoPlayerController controller = new TxVideoPlayerController(context);
            holder.setController(controller);

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        // Position 0 binds as the header only when its holder is the header type; moment holders
        // get the raw adapter position and subtract one themselves. Holders of any other type are
        // not bound here.
        if(position==0 && holder_ instanceof LifeCircleHeadViewHolder){
            LifeCircleHeadViewHolder viewHolder = (LifeCircleHeadViewHolder) holder_;
            viewHolder.bindData();
            return;
        }
        if (holder_ instanceof LifeIndexMomentViewHolder) {
            LifeIndexMomentViewHolder viewHolder = (LifeIndexMomentViewHolder) holder_;
            viewHolder.bindData(viewHolder,position);
        }


    }


    public class LifeCircleHeadViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.vp_banner)
        LoopViewPager vpBanner;
        @BindView(R.id.tv_idleHandler)
        TextView tvIdleHandler;
        @BindView(R.id.tv_lostCenter)
        TextView tvLostCenter;

        public LifeCircleHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            // Returns before touching the pager or wiring the two shortcut texts, so those entries
            // have no click handlers until a usable banner list arrives.
            if(!CollectionVerify.isEffective(bannerListDtos)){
                return;
            }
            List<LoopViewPager.PagerFormatData> bannerList = new ArrayList<>();

            for (BannerListDto bannerListDto : bannerListDtos) {
                LoopViewPager.PagerFormatData data = new LoopViewPager.PagerFormatData();
                data.imgUrl = bannerListDto.getUrl();
                data.res = R.drawable.home_banner;
                data.todoContent = bannerListDto.getClickUrl();
                bannerList.add(data);
            }
            vpBanner.init(bannerList, true, true);

            vpBanner.addPageClickListener(new LoopViewPager.OnPageClickListern() {
                @Override
                public void onPagerClick(LoopViewPager.PagerFormatData pagerFormatData) {
                    // Pages without a click url do nothing; otherwise the url goes to
                    // WebViewActivity under the "url" key.
                    if (!Strings.isBlank(pagerFormatData.todoContent)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Strings.isBlank(pagerFormatData.todoContent) ? "http://127.0.0.1" : pagerFormatData.todoContent);
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });

            // Both shortcut entries open their list screens without a token check, unlike comment
            // and praise in the moment rows.
            tvIdleHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HandlerIdleListActivity.class);
                    context.startActivity(intent);
                }
            });
            tvLostCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LostThingsCenterActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    public class LifeIndexMomentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_info)
        ConstraintLayout clInfo;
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
         * Controller set once per holder by setController and reused for every moment later bound
         * to this holder.
         */
        private TxVideoPlayerController mController;

        public LifeIndexMomentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(LifeIndexMomentViewHolder viewHolder, int position) {

            // Shifts past the header: adapter position 1 shows getItem(0), the first moment.
            LifeMomentListDto item = getItem(position - 1);

            ConsumerUserDto user = item.getConsumerUser();
            // Without a user the name shows "暂无昵称" and the level and avatar are cleared, so a
            // recycled row keeps nothing of its previous moment.
            if (user != null) {
                tvName.setText(Strings.isBlank(user.getUserName()) ? "暂无昵称" : user.getUserName());
                tvLevel.setText(String.valueOf("LV." + user.getUserLevel()));
                ImageLoaders.getGlide()
                        .with(context)
                        .display(ivHead, user.getUserHead(), R.drawable.icon_head_nomal);
                } else {
                tvName.setText("暂无昵称");
                tvLevel.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, null, R.drawable.icon_head_nomal);
                }

            tvInfo.setText(item.getMoodContent());
            tvTime.setText(item.getMoodTime());

            tvComments.setText(String.valueOf(item.getCommentCount()));
            tvComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    int layoutPosition = viewHolder.getLayoutPosition();
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after rows move; with a blank token the user goes to LoginActivity
                    // and the listener is not called.
                    if(Strings.isBlank(ServerCustomer.I.getToken())){
                        readyGo(LoginActivity.class);
                        return;
                    }
                    if (itemClickViewListener != null) {
                        itemClickViewListener.onClickComment(layoutPosition);
                    }
                }
            });

            tvZan.setText(String.valueOf(item.getPraiseCount()));
            // Only the text "true", in any letter case, counts as praised; null or any other value
            // shows the plain icon.
            boolean enable = "true".equalsIgnoreCase(item.getIsPraise());
            Drawable drawable = ContextCompat.getDrawable(context, enable ? R.drawable.icon_yi_zan : R.drawable.icon_dianzan);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    if(Strings.isBlank(ServerCustomer.I.getToken())){
                        readyGo(LoginActivity.class);
                        return;
                    }
                    if (itemClickViewListener != null) {
                        itemClickViewListener.onClickDianzan(layoutPosition);
                    }
                }
            });

            String imgs = item.getImgs();

            // A non-blank imgs containing ".mp4" anywhere is treated as a single video; otherwise
            // it is read as a comma-separated image list.
            if (!Strings.isBlank(imgs)) {
                int videoExist = imgs.lastIndexOf(".mp4");
                if (videoExist != -1) {

                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    mController.setTitle("");

                    // Keeps everything up to the end of the first ".mp4" as the video address,
                    // e.g. "a.mp4,b.jpg" becomes "a.mp4"; the poster shown before playback comes
                    // from getVideoCover.
                    imgs = imgs.substring(0, (imgs.indexOf(".mp4") + 4));
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide()
                            .with(context)
                            .display(mController.imageView(), item.getVideoCover(), R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(imgs, null);
                } else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    String[] split = imgs.split(",");
                    // split drops trailing empty strings, so a value made only of commas such as
                    // ",," yields an empty array and reaches the branch that hides the grid.
                    if (split != null && split.length > 0) {
                        List<String> list = new ArrayList<String>();
                        for (String string : split) {
                            list.add(string);
                        }

                        int columnsNum = getColumnsNum(list.size());

                        glImages.setNumColumns(columnsNum);
                        // A fresh image adapter is built on every bind with the chosen column
                        // count, replacing whatever the recycled grid showed before.
                        HomeMomentImageAdapter adapter = new HomeMomentImageAdapter(context, list, columnsNum);
                        glImages.setAdapter(adapter);

                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//放大图片

                                // Here position is the tapped grid cell, shadowing the row
                                // position, so the zoom viewer opens at that image within the same
                                // list.
                                ImageZoom.show(context, position, list);
                                return;
                            }
                        });
                    } else {
                        glImages.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no media both views are hidden, so a recycled row shows no earlier video or
                // images.
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }

            // Avatar, name, text and time all open the same details screen for the row's current
            // layout position.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    int layoutPosition = viewHolder.getLayoutPosition();
                    startDetailsActivity(layoutPosition);
                }
            });
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    int layoutPosition = viewHolder.getLayoutPosition();
                    startDetailsActivity(layoutPosition);
                }
            });
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    int layoutPosition = viewHolder.getLayoutPosition();
                    startDetailsActivity(layoutPosition);
                }
            });
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    int layoutPosition = viewHolder.getLayoutPosition();
                    startDetailsActivity(layoutPosition);
                }
            });
            List<UserCommentlistDto> userCommentlist = item.getUserCommentlist();
            // Shows at most two comments, each as "name：content"; with one comment the second line
            // is hidden, and with none the whole block is hidden.
            if (CollectionVerify.isEffective(userCommentlist)) {//加载评论
                // Made visible again because an earlier moment on this recycled row may have
                // hidden the block.
                viewHolder.llComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment1.setVisibility(View.VISIBLE);

                viewHolder.tv_more.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int layoutPosition = viewHolder.getLayoutPosition();
                        startDetailsActivity(layoutPosition);
                    }
                });

                UserCommentlistDto userCommentlistDto = userCommentlist.get(0);
                String comment1 = userCommentlistDto.getFromUname() + "：" + userCommentlistDto.getContent();
                viewHolder.tvComment1.setText(comment1);
                if (userCommentlist.size() >= 2) {//有两条
                    viewHolder.tvComment2.setVisibility(View.VISIBLE);
                    UserCommentlistDto userCommentlistDto1 = userCommentlist.get(1);
                    String comment2 = userCommentlistDto1.getFromUname() + "：" + userCommentlistDto1.getContent();
                    viewHolder.tvComment2.setText(comment2);
                } else {//只有一条
                    viewHolder.tvComment2.setVisibility(View.GONE);
                }
            } else {//没有
                viewHolder.llComment.setVisibility(View.GONE);
            }
        }

        void startDetailsActivity(int position) {
            // Position 0 is the header row, which has no moment behind it, so it is ignored; other
            // positions map to getItem(position - 1).
            if (position == 0) {
                return;
            }

            LifeMomentListDto item = getItem(position - 1);
            Bundle bundle = new Bundle();
            // Copies the moment into a TopicDetailTempDto sent as the "TopicDetail" parcelable;
            // author fields stay unset without a consumer user, and consumerUserId then falls back
            // to "". The topic type is always 1 here.
            TopicDetailTempDto conversion = new TopicDetailTempDto();
            conversion.setTopicId(item.getId());
            if(item.getConsumerUser() != null) {
                conversion.setTopicUserId(item.getConsumerUser().getId());
                conversion.setUserHeadUrl(item.getConsumerUser().getUserHead());
                conversion.setUserNickName(item.getConsumerUser().getUserName());
            }
            conversion.setTopicTime(item.getMoodTime());
            conversion.setTopicContent(item.getMoodContent());
            conversion.setFiles(item.getImgs());
            conversion.setVideoCover(item.getVideoCover());
            conversion.setTopicType(1);
            conversion.setConsumerUserId(item.getConsumerUser()==null ? "" : item.getConsumerUser().getId());
            bundle.putParcelable("TopicDetail", conversion);
            Intent intent = new Intent(context, MyPublishMoodDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Called once right after construction; it keeps the controller for bindData and attaches
         * it to the bound player.
         */
        public void setController(TxVideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }

        public void setVideoImage(String videoPath, ImageView imagview) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                Observable.just(videoPath)
                        .map(new Func1<String, Bitmap>() {
                            @Override
                            public Bitmap call(String path) {
                                Thread.currentThread();
                                try {
                                    mmr.setDataSource(path, new HashMap<String, String>());
                                    return mmr.getFrameAtTime();
                                } finally {
                                    try {
                                        mmr.release();
                                    } catch (java.io.IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap bitmap) {
                                Thread.currentThread();
                                imagview.setImageBitmap(bitmap);
                            }
                        });

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        /**
         * Up to three images use one column per image, exactly four use two columns for a 2 x 2
         * grid, and five or more use three. Example: 2 gives 2, 4 gives 2, 7 gives 3.
         */
        int getColumnsNum(int size) {
            int columns = 3;//默认3列

            if (size <= 3) {
                columns = size;
            } else {
                if (size == 4) { //显示2列

                    columns = 2;
                }
            }
            return columns;
        }
    }

    /**
     * Stores the given list itself and rebinds every row, so the header rebuilds its pages from
     * the new banners.
     */
    public void setBannerListDtoData(List<BannerListDto> list) {
        bannerListDtos = list;
        notifyDataSetChanged();
    }

    /**
     * Starts the given activity from the adapter's context with no extras; the moment rows use it
     * to send users without a token to login.
     */
    void readyGo(Class<?> desClass) {

        Intent intent = new Intent(context, desClass);
        context.startActivity(intent);
    }

    /**
     * A null listener is accepted; comment and praise taps then only run the token check.
     */
    public void setOnLifeIndexItemClickListener(OnLifeIndexItemClick itemClickViewListener) {
        this.itemClickViewListener = itemClickViewListener;
    }

}
