/*
 * Feeds one RecyclerView list that shows a banner row, a recommended store row and then one row
 * per moment. Rows 0 and 1 are fixed headers whose data comes through setBannerListDto,
 * setStoreGoodsTypeDtos and setRecommendStores, each of which redraws its header row, while
 * moments come from the base class's collectionList and sit at row position minus two.
 * getItemViewType picks the row kind by position, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder calls that holder's bindData. Taps on banners, store tiles and
 * moment rows start WebViewActivity or StoreHomeActivity, and moment taps also notify the optional
 * OnItemHandlerListener.
 */
package com.telmetro.customer.ui.pageB;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.activity.WebViewActivity;
import com.telmetro.customer.ui.adapter.BusinessCircleClassesAdapter;
import com.telmetro.customer.ui.adapter.HomeMomentImageAdapter;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.customer.ui.widget.LoopViewPager;
import com.telmetro.customer.ui.widget.TagImageView;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

/**
 * RecommendMomentDto is the base class's item type, so collectionList and getItem hold only
 * moments; the header rows' data lives in the fields below.
 */
public class BusinessCirclePageBAdapter extends BaseLoadMoreRecyclerAdapter<RecommendMomentDto> {

    /**
     * The three view-type codes only need to differ from each other; TypeMoment is 0, so every row
     * past the headers reports 0.
     */
    private final int TypeBanner = 101;
    private final int TypeStore = 102;
    private final int TypeMoment = 0;


    private LayoutInflater inflater;
    private List<BannerListDto> bannerListDtos;
    //首页推荐的门店
    private List<RecommendStoreListDto> recommendStores;
    //门店分类
    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;

    private Context mContext;

    public BusinessCirclePageBAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        //增加一个banner 和 推荐
        if (CollectionVerify.isEffective(collectionList)) {
            // Two header rows precede the moments: with 3 moments the list has 5 rows, and rows 2
            // to 4 show moments 0 to 2.
            return collectionList.size() + 2;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The headers match by view-type code; any other code, including TypeMoment's 0, gets a
        // moment row.
        if (TypeBanner == viewType) {
            View view = inflater.inflate(R.layout.item_business_circle_index_banner, parent, false);
            return new BusinessPageBBannerViewHolder(view);
        } else if (TypeStore == viewType) {
            View view = inflater.inflate(R.layout.item_home_index_store, parent, false);
            return new BusinessPageBStoreViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_recommend_moment, parent, false);
            PageBGoodsListViewHolder pageBGoodsListViewHolder = new PageBGoodsListViewHolder(view);
            // Each moment holder gets its own controller before its first bind, because bindData
            // uses mController without a null check.
            pageBGoodsListViewHolder.setController(new TxVideoPlayerController(context));
            return pageBGoodsListViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the position and the holder type must match; a holder of another type at row 0 or 1
        // falls through and is bound only if it is a moment holder.
        if (position == 0 && holder instanceof BusinessPageBBannerViewHolder) {
            BusinessPageBBannerViewHolder businessPageBBannerViewHolder = (BusinessPageBBannerViewHolder) holder;
            businessPageBBannerViewHolder.bindData();
        } else if (1 == position && holder instanceof BusinessPageBStoreViewHolder) {
            BusinessPageBStoreViewHolder businessPageBStoreViewHolder = (BusinessPageBStoreViewHolder) holder;
            businessPageBStoreViewHolder.bindData();
        } else {
            if (holder instanceof PageBGoodsListViewHolder) {
                PageBGoodsListViewHolder pageBGoodsListViewHolder = (PageBGoodsListViewHolder) holder;
                // The holder receives the row position and subtracts the two header rows itself.
                pageBGoodsListViewHolder.bindData(pageBGoodsListViewHolder, position);
            }
        }
    }

    /**
     * Starts the given activity from the inherited context, copying extras only when a bundle is
     * given; a null bundle starts it with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    //添加banner数据
    public void setBannerListDto(List<BannerListDto> data) {
        this.bannerListDtos = data;
        // Redraws only the banner row, which rebuilds its pager from the new list.
        notifyItemChanged(0);
    }

    //添加类型
    public void setStoreGoodsTypeDtos(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
        this.storeGoodsTypeDtos = storeGoodsTypeDtos;
        // Row 0 is redrawn because the class grid sits inside the banner row, not in a row of its
        // own.
        notifyItemChanged(0);
    }

    //添加推荐门店
    public void setRecommendStores(List<RecommendStoreListDto> recommendStores) {
        this.recommendStores = recommendStores;
        // Row 1 is the store row, whose tiles are refilled from this list.
        notifyItemChanged(1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides the kind: 0 is the banner, 1 the store row, 2 and up a moment,
        // however many moments or banners exist.
        if (position == 0) {
            return TypeBanner;
        } else if (1 == position) {
            return TypeStore;
        } else {
            return TypeMoment;
        }
    }

    /**
     * Optional; every use checks it for null, so leaving it unset only skips the callback.
     */
    private OnItemHandlerListener handlerListener;

    public void setOnItemHandlerListener(OnItemHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }


    public interface OnItemHandlerListener {
        /**
         * Called with the layout position of the tapped moment row, header rows included; subtract
         * two to get the moment index.
         */
        void onClickItemBrowes(int position);
    }


    /**
     * Banner row holder; both the banner pager and the five-column class grid are rebuilt on every
     * bind.
     */
    public class BusinessPageBBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_class)
        RecyclerView rvClass;

        @BindView(R.id.vp_banner)
        LoopViewPager vpBanner;

        public BusinessPageBBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData() {
            if (CollectionVerify.isEffective(bannerListDtos)) {
                List<LoopViewPager.PagerFormatData> pagerUrls = new ArrayList<>();
                for (BannerListDto bannerDto : bannerListDtos) {
                    // Each banner becomes one page, in list order: its image URL, the home_banner
                    // drawable in res, and the click URL kept for the page tap.
                    LoopViewPager.PagerFormatData pagerDto = new LoopViewPager.PagerFormatData();
                    pagerDto.imgUrl = bannerDto.getUrl();
                    pagerDto.res = R.drawable.home_banner;
                    pagerDto.todoContent = bannerDto.getClickUrl();
                    pagerUrls.add(pagerDto);
                }
                vpBanner.init(pagerUrls,true,true);

                // A page tap opens WebViewActivity with the page's click URL under the "url" key;
                // pages with a blank click URL do nothing.
                vpBanner.addPageClickListener(new LoopViewPager.OnPageClickListern() {
                    @Override
                    public void onPagerClick(LoopViewPager.PagerFormatData data) {
                        if (!Strings.isBlank(data.todoContent)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Strings.isBlank(data.todoContent) ? "http://127.0.0.1" : data.todoContent);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                List<LoopViewPager.PagerFormatData> pagerUrls = new ArrayList<>();
                LoopViewPager.PagerFormatData pagerUrl = new LoopViewPager.PagerFormatData();
                pagerUrl.res = R.drawable.home_banner;
                pagerUrls.add(pagerUrl);
                vpBanner.init(pagerUrls,true,true);
            }
            //初始化门店分类
            initShopsClasses();
        }

        /**
         * Builds a new grid adapter on each bind and hands it the current class list, which may
         * still be null if setStoreGoodsTypeDtos has not run yet.
         */
        void initShopsClasses() {
            rvClass.setLayoutManager(new GridLayoutManager(context, 5));
            rvClass.setHasFixedSize(true);
            BusinessCircleClassesAdapter adapter = new BusinessCircleClassesAdapter(context);
            rvClass.setAdapter(adapter);
            adapter.setDate(storeGoodsTypeDtos);
        }
    }

    /**
     * Store row holder; clStores holds the store tiles as its children from index 1 on.
     */
    public class BusinessPageBStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_stores)
        ConstraintLayout clStores;

        public BusinessPageBStoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills at most the first four store tiles. With fewer stores, the remaining tiles are
         * cleared.
         */
        public void bindData() {
            // Slots that this list leaves unfilled show no store from an earlier list.
            for (int i = 1; i < clStores.getChildCount(); i++) {
                // Each child from index 1 is cast to TagImageView, so a child of another type
                // there would throw ClassCastException; each tile is redisplayed with a null URL
                // and loses its click listener.
                ImageLoaders.getGlide().with(context).display((TagImageView) clStores.getChildAt(i), null);
                clStores.getChildAt(i).setOnClickListener(null);
            }
            if (CollectionVerify.isEffective(recommendStores)) {
                // Caps the tiles at four: 6 stores fill tiles 1 to 4, while 2 stores fill tiles 1
                // and 2 and leave 3 and 4 as cleared above.
                int itemNum = 4;
                if (recommendStores.size() <= itemNum) {
                    itemNum = recommendStores.size();
                }
                for (int i = 0; i < itemNum; i++) {
                    RecommendStoreListDto recommendStoreDto = recommendStores.get(i);
                    // Store i goes to child i + 1, so the layout needs at least itemNum + 1
                    // children.
                    TagImageView iv = (TagImageView) clStores.getChildAt(i + 1);
                    ImageLoaders.getGlide().with(context).display(iv, recommendStoreDto.getRecommendImg(), R.drawable.home_banner);
                    // The listener reads the store id from the tile's tag at tap time, so setting
                    // the tag after the listener still works and a rebind with new stores opens
                    // the new store.
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v instanceof TagImageView) {
                                TagImageView tagImageView = (TagImageView) v;
                                Bundle bundle = new Bundle();
                                bundle.putString("StoreId", tagImageView.getCustomTag());
                                Intent intent = new Intent(context, StoreHomeActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                    iv.setCustomTag(recommendStoreDto.getId());
                }
            }
        }
    }

    public class PageBGoodsListViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.nice_video_player)
        public NiceVideoPlayer niceVideoPlayer;

        @BindView(R.id.tv_browes)
        TextView tvBrowes;
        private TxVideoPlayerController mController;

        public PageBGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final PageBGoodsListViewHolder viewHolder, int position) {

            // The moment index is the row position minus the two header rows, so row 2 shows item
            // 0.
            final RecommendMomentDto bean = getItem(position - 2);
            final StoreUserDto storeUser = bean.getStoreUser();
            // A moment without a store user gets a blank name and address, since a recycled row
            // may still show text from an earlier moment.
            if (storeUser != null) {
                tvName.setText(storeUser.getNickName());
                tvAddress.setText(storeUser.getStoreAddress());
                ImageLoaders.getGlide().with(context).display(ivHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
            } else {
                tvName.setText("");
                tvAddress.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, "http://127.0.0.0");
            }
            tvInfo.setText(bean.getDetail());
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The position is read at tap time instead of being captured at bind time, so
                    // the tap opens the store of the moment the row shows now.
                    bundle.putString("StoreId", getItem(viewHolder.getLayoutPosition() - 2).getStoreId());
                    readyGo(StoreHomeActivity.class, bundle);
                    if (null != handlerListener) {
                        handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                    }
                }
            });

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no store user means no number to call
                    if (storeUser == null) {
                        return;
                    }
                    // The number gets a +86 prefix; if ACTION_CALL throws SecurityException
                    // because the app may not place calls, ACTION_DIAL opens the dialer with the
                    // same number.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+86" + storeUser.getStoreTelephone()));
                    try {
                        mContext.startActivity(callIntent);
                    } catch (SecurityException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, callIntent.getData()));
                    }
                }
            });
            tvBrowes.setText(String.valueOf(bean.getViewCount()));

            // Tapping the head does the same as tapping the text: it opens the store and notifies
            // the listener.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("StoreId", getItem(viewHolder.getLayoutPosition() - 2).getStoreId());
                    readyGo(StoreHomeActivity.class, bundle);
                    if (null != handlerListener) {
                        handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                    }
                }
            });

            // The string counts as a video when it contains ".mp4" anywhere, and otherwise as
            // comma-separated image URLs; "a.jpg,b.jpg" gives two images.
            String fileUrl = bean.getImgs();
            if (!Strings.isBlank(fileUrl)) {
                int index = fileUrl.lastIndexOf(".mp4");
                if (index != -1) {
                    // Only one of the player and the grid is visible at a time, since a recycled
                    // row may have shown the other kind.
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    mController.setTitle("");
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide().with(context).display(mController.imageView(), bean.getVideoCover(), R.drawable.ic_video_degalt);
                    // The cover loads into the controller's image with a default drawable; setUp
                    // gets the file URL with null as its second argument.
                    niceVideoPlayer.setUp(fileUrl, null);
                } else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    String[] imgs = fileUrl.split(",");
                    if (null != imgs && imgs.length > 0) {
                        final List<String> imgsList = new ArrayList<>();
                        for (String val : imgs) {
                            imgsList.add(val);
                        }

                        int columns = getColumnsNum(imgsList.size());
                        glImages.setNumColumns(columns);
                        HomeMomentImageAdapter momentImageAdapter = new HomeMomentImageAdapter(context, imgsList, columns);
                        glImages.setAdapter(momentImageAdapter);
                        // The item click's position is the image index within the grid and goes to
                        // ImageZoom with the full list; the listener gets the row's layout
                        // position.
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (null != handlerListener) {
                                    handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                                }
                                ImageZoom.show(context, position, imgsList);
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
        }

        /**
         * Must run after the constructor binds the views and before bindData, because it attaches
         * the controller to niceVideoPlayer.
         */
        public void setController(TxVideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }

        /**
         * Columns for a given image count: 1 to 3 images stay on one row, 4 images form a 2 by 2
         * grid, and 5 or more use three columns, so 7 images take three rows.
         */
        int getColumnsNum(int len) {
            if (len <= 3) {
                return len;
            } else if (len == 4) {
                return 2;
            } else {
                return 3;
            }
        }
    }
}
