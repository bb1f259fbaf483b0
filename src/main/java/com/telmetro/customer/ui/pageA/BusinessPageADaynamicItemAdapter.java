/*
 * Feeds a RecyclerView of store posts that begins with one banner row and may end with a load-more
 * footer from the base adapter. Adapter position 0 is always the banner, so every post row reads
 * data item position - 1, and the item count, view type, grid span lookup and bind step all rely
 * on that offset. A post row shows the store's name, address and avatar, the post text, a view
 * count, and either a video player or an image grid, depending on the imgs string. Taps open the
 * store home, a web page, an image zoom or the phone, and some also notify an optional
 * OnItemHandlerListener.
 */
package com.telmetro.customer.ui.pageA;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.activity.WebViewActivity;
import com.telmetro.customer.ui.adapter.HomeMomentImageAdapter;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.customer.ui.widget.LoopViewPager;
import com.telmetro.model.customer.domain.BusinessCircle.GoodsTypeBannerListDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class BusinessPageADaynamicItemAdapter extends BaseLoadMoreRecyclerAdapter<RecommendMomentDto> {
    /**
     * mContext is used only to start the call intents. The rest of the adapter uses the context
     * field it inherits from BaseLoadMoreRecyclerAdapter.
     */
    private Context mContext;
    private LayoutInflater inflater;
    //轮播图
    private List<GoodsTypeBannerListDto> bannerList;
    /**
     * This listener is optional. Every use checks it for null, so leaving it unset only skips the
     * notifications.
     */
    private OnItemHandlerListener handlerListener;

    public BusinessPageADaynamicItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Replaces the banner data and refreshes every row. A null or empty list means the banner
     * pager is not filled at its next bind.
     */
    public void setBannerListData(List<GoodsTypeBannerListDto> listData) {
        bannerList = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot is always counted for the banner, plus one for the footer when
        // footerHelper.enable is set. For example, 5 posts with the footer on give 5 + 1 + 1 = 7
        // rows, and a null list gives only the banner row.
        return collectionList != null ? collectionList.size() + (footerHelper.enable ? 1 : 0) + 1 : 1;
    }

    protected int getItemViewTypeCustom(int position) {
        // View type 10 marks the banner, and every other position keeps the base adapter's type.
        if (position == 0)
            return 10;
        return super.getItemViewTypeCustom(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Under a GridLayoutManager the banner type takes two spans and every other type takes
            // one.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    switch (itemViewType) {
                        case 0:
                            return 1;
                        case 10:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // The banner view is inflated without a parent, while post rows are inflated against
        // parent without attaching to it. Each post holder gets its own TxVideoPlayerController,
        // so rows never share a controller.
        if (viewType == 10) {
            View view = View.inflate(context, R.layout.item_page_a_goods_list_banner, null);
            return new PageAGoodsListBannerViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_recommend_moment, parent, false);
           final PageAGoodsListViewHolder holder = new PageAGoodsListViewHolder(view);
            TxVideoPlayerController mController = new TxVideoPlayerController(this.context);
            holder.setController(mController);
            return holder;
        }
    }

    @Override
    protected void onBindViewHolderCustom(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolderCustom(holder, position);
        if (position == 0) {
            PageAGoodsListBannerViewHolder vHolder = (PageAGoodsListBannerViewHolder) holder;
            //轮播图
            if (CollectionVerify.isEffective(bannerList)) {
                List<LoopViewPager.PagerFormatData> loopViewDatas = new ArrayList<>();
                for (GoodsTypeBannerListDto item : bannerList) {
                    LoopViewPager.PagerFormatData loopViewData = new LoopViewPager.PagerFormatData();
                    loopViewData.imgUrl = item.getUrl();
                    loopViewData.res = R.drawable.home_banner;
                    loopViewData.todoContent = item.getClickUrl();
                    loopViewDatas.add(loopViewData);
                }
                // The pager is initialised again and a further click listener is added every time
                // the banner row is bound.
                vHolder.lvpBanner.init(loopViewDatas, true, true);
                vHolder.lvpBanner.initIndicator(R.drawable.home_banner_point_choose, R.drawable.home_banner_point_unchoose, vHolder.bannerDotLayout);
                vHolder.lvpBanner.addPageClickListener(new LoopViewPager.OnPageClickListern() {
                    @Override
                    public void onPagerClick(LoopViewPager.PagerFormatData pagerData) {
                        // Pages with a blank click url do nothing when tapped. Any other page
                        // opens WebViewActivity with that url under the "url" extra.
                        if (!Strings.isBlank(pagerData.todoContent)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", (Strings.isBlank(pagerData.todoContent) ? "http://127.0.0.1" : pagerData.todoContent));
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        } else {
            PageAGoodsListViewHolder pageAGoodsListViewHolder = (PageAGoodsListViewHolder) holder;
            // The holder passes itself as viewHolder so that its click handlers can read its
            // layout position at tap time.
            pageAGoodsListViewHolder.bindData(pageAGoodsListViewHolder, position);
        }
    }

    /**
     * Holds one post row. ButterKnife binds its views in the constructor, and
     * onCreateViewHolderCustom supplies mController through setController right after
     * construction.
     */
    public class PageAGoodsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.gl_images)
        HomeImageGridView glImages;
        @BindView(R.id.tv_browes)
        TextView tvBrowes;
        private TxVideoPlayerController mController;
        @BindView(R.id.nice_video_player)
        public NiceVideoPlayer niceVideoPlayer;

        public PageAGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * This must run before bindData, because the video branch there uses mController.
         */
        public void setController(TxVideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }

        public void bindData(final PageAGoodsListViewHolder viewHolder, int position) {
            // Position 1 maps to data item 0 because the banner occupies position 0.
            final RecommendMomentDto recommendMomentDto = getItem(position - 1);
            final StoreUserDto storeUser = recommendMomentDto.getStoreUser();
            if (null != storeUser) {
                tvName.setText(storeUser.getNickName());
                // The store id is stored as the name view's hint and read back from the clicked
                // view, so the listener finds the id through the view itself.
                tvName.setHint(storeUser.getId());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textview = (TextView) v;
                        String id = textview.getHint().toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("StoreId", id);
                        readyGo(StoreHomeActivity.class, bundle);
                    }
                });
                tvAddress.setText(storeUser.getStoreAddress());
                ImageLoaders.getGlide().with(context).display(ivHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
            } else {
                // Without a store user every store field is reset, because this holder may be
                // reused from a row that had one.
                tvName.setText("");
                tvName.setHint(null);
                tvName.setOnClickListener(null);
                tvAddress.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, "http://127.0.0.0");
            }
            tvInfo.setText(recommendMomentDto.getDetail());
            // At tap time the click looks up the item again with getLayoutPosition() - 1 instead
            // of using the bound position. It reports the raw layout position, which still
            // includes the banner offset, to the listener.
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("StoreId", getItem(viewHolder.getLayoutPosition() - 1).getStoreId());
                    readyGo(StoreHomeActivity.class, bundle);
                    if (null != handlerListener) {
                        handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                    }
                }
            });
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No store user means no phone number to call
                    if (storeUser == null) {
                        return;
                    }
                    // The fixed text "+86 " is placed before the store number inside a tel: URI.
                    // If placing the call throws SecurityException, for example when the call
                    // permission is missing, the same URI is opened with ACTION_DIAL, which shows
                    // the dialer without calling.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                            + "+86 " + storeUser.getStoreTelephone()));
                    try {
                        mContext.startActivity(intent);
                    } catch (SecurityException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                    }
                }
            });
            tvBrowes.setText(String.valueOf(recommendMomentDto.getViewCount()));
            // The avatar behaves the same as the post text: it opens the tapped item's store and
            // notifies the listener.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("StoreId", getItem(viewHolder.getLayoutPosition() - 1).getStoreId());
                    readyGo(StoreHomeActivity.class, bundle);
                    if (null != handlerListener) {
                        handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                    }
                }
            });
            String recommendMomentPictures = recommendMomentDto.getImgs();
            if (!Strings.isBlank(recommendMomentPictures)) {
                // Any occurrence of ".mp4" in imgs sends the whole string to the video player.
                // Otherwise imgs is treated as a comma-separated list of image urls.
                if (recommendMomentPictures.lastIndexOf(".mp4") != -1) {//视频
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    mController.setTitle("");
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The cover image is loaded into the controller's image view, with
                    // ic_video_degalt as the fallback.
                    ImageLoaders.getGlide().with(context)
                            .display(mController.imageView(), recommendMomentDto.getVideoCover(), R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(recommendMomentPictures, null);
                } else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // split drops trailing empty strings. So "a,b,c" yields three urls, while an
                    // imgs of just "," yields an empty array and the grid stays hidden.
                    String[] url = recommendMomentPictures.split(",");
                    if (url != null && url.length > 0) {
                        final ArrayList<String> imageUrl = new ArrayList<>();
                        for (String a : url) {
                            imageUrl.add(a);
                        }
                        // The same column count goes to both the grid and HomeMomentImageAdapter,
                        // so the two agree.
                        int columns = getColumnsNum(imageUrl.size());
                        glImages.setNumColumns(columns);
                        glImages.setAdapter(new HomeMomentImageAdapter(context, imageUrl, columns));
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (null != handlerListener) {
                                    handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                                }
                                // Here position is the tapped image's index, and ImageZoom opens
                                // it within the full url list.
                                ImageZoom.show(context, position, imageUrl);
                            }
                        });
                    } else {
                        glImages.setVisibility(View.GONE);
                    }
                }
            } else {
                // Blank imgs hides both media views, so a reused holder never shows the previous
                // row's media.
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }
        }

        /**
         * Maps the image count to grid columns: 1 to 3 images use that many columns, 4 images use
         * 2 columns for a 2 by 2 grid, and 5 or more use 3. For example, 7 images give 3 columns
         * in three rows.
         */
        int getColumnsNum(int size) {
            int columns;
            if (size <= 3)
                columns = size;
            else if (size == 4)
                columns = 2;
            else
                columns = 3;
            return columns;
        }
    }

    /**
     * Banner row holder: lvpBanner shows the pages, and bannerDotLayout is handed to initIndicator
     * for the dots.
     */
    public class PageAGoodsListBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lvp_banner)
        LoopViewPager lvpBanner;
        @BindView(R.id.banner_dot_layout)
        LinearLayout bannerDotLayout;

        public PageAGoodsListBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts clz from the inherited context and adds bundle only when it is non-null. The
     * store-home clicks use this to pass "StoreId".
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    /**
     * The callback receives adapter positions, which are one higher than the post's index in the
     * data list.
     */
    public interface OnItemHandlerListener {
        void onClickItemBrowes(int position);
    }
}
