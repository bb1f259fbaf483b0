/*
 * Feeds a RecyclerView in three kinds of rows. Row 0 is a banner pager with a store-category grid.
 * Row 1 is a strip of up to four recommended stores. Every later row is a recommended moment from
 * the base class's item list. The view type comes only from the position, and moment row n shows
 * item n minus two. Setters keep the header lists in fields and refresh just the header row that
 * shows them. Click handlers open goods, store or web pages through the adapter's context and
 * report moment taps to an optional listener.
 */
package com.telmetro.customer.ui.pageA;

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
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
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

public class BusinessCircleIndexAdapter extends BaseLoadMoreRecyclerAdapter<RecommendMomentDto> {

    /**
     * context and mContext hold the same object; only the call button uses mContext.
     */
    private Context context;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The three header lists stay null until their setters run and are read each time the matching
     * header row binds.
     */
    private List<BannerListDto> bannerListDtos;
    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;
    private List<RecommendStoreListDto> recommendStores;
    private OnItemHandlerListener handlerListener;

    /**
     * Header types differ from TypeMoment, so RecyclerView never hands a header holder to a moment
     * row or the reverse.
     */
    private final int TypeBanner = 101;
    private final int TypeStore = 102;
    private final int TypeMoment = 0;

    public BusinessCircleIndexAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * The two header rows are always counted, so an empty moment list still shows banner and
     * stores. For example, five moments give seven rows.
     */
    @Override
    public int getItemCount() {
        if (CollectionVerify.isEffective(collectionList)) {
            return collectionList.size() + 2;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TypeBanner == viewType) {
            View view = inflater.inflate(R.layout.item_business_circle_index_banner, parent, false);
            return new BusinessBannerViewHolder(view);
        } else if (TypeStore == viewType) {
            View view = inflater.inflate(R.layout.item_home_index_store, parent, false);
            return new BusinessStoreViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_home_recommend_moment, parent, false);
            BusinessCircleIndexMomentViewHolder vHolder = new BusinessCircleIndexMomentViewHolder(view);
            // Each moment holder gets its own controller once, at creation. bindData draws the
            // video cover through mController, so it must be set before the first bind.
            vHolder.setController(new TxVideoPlayerController(context));
            return vHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both position and holder type are checked. A holder that does not match its position
        // falls to the last branch, where the instanceof test leaves it unbound.
        if (position == 0 && holder instanceof BusinessBannerViewHolder) {
            ((BusinessBannerViewHolder) holder).bindData();
        } else if (1 == position && holder instanceof BusinessStoreViewHolder) {
            ((BusinessStoreViewHolder) holder).bindData();
        } else {
            if (holder instanceof BusinessCircleIndexMomentViewHolder)
                ((BusinessCircleIndexMomentViewHolder) holder).bindData((BusinessCircleIndexMomentViewHolder) holder, position);
        }
    }

    /**
     * Starts the activity from the adapter's context and adds extras only when a bundle is given.
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Receives the row's layout position, headers included, when a moment's text, head image or
     * picture is tapped.
     */
    public interface OnItemHandlerListener {
        void onClickItemBrowes(int position);
    }

    public void setBannerListDto(List<BannerListDto> bannerListDtos) {
        this.bannerListDtos = bannerListDtos;
        notifyItemChanged(0);
    }

    public void setStoreGoodsTypeDtos(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
        this.storeGoodsTypeDtos = storeGoodsTypeDtos;
        // Categories are drawn by the banner row, so this refreshes row 0, like the banner setter.
        notifyItemChanged(0);
    }

    public void setRecommendStores(List<RecommendStoreListDto> storeDtos) {
        this.recommendStores = storeDtos;
        // Only the store strip reads this list, so only row 1 rebinds.
        notifyItemChanged(1);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        this.handlerListener = listener;
    }

    /**
     * Moments start at position 2, which is why bindData subtracts two from the position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TypeBanner;
        } else if (1 == position) {
            return TypeStore;
        } else {
            return TypeMoment;
        }
    }

    public class BusinessStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_stores)
        ConstraintLayout clStores;

        public BusinessStoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills at most four store slots. With fewer stores, the other slots are cleared.
         */
        public void bindData() {
            // Slots that this list leaves unfilled show no store from an earlier list.
            for (int i = 1; i < clStores.getChildCount(); i++) {
                ImageLoaders.getGlide().with(context).display((TagImageView) clStores.getChildAt(i), null);
                clStores.getChildAt(i).setOnClickListener(null);
            }
            if (CollectionVerify.isEffective(recommendStores)) {
                int STORE_COUNT = 4;
                int count = STORE_COUNT;
                // With six stores, count stays 4. With two stores, count is 2, so children 1 and 2
                // get images and the remaining children keep the cleared state from the loop
                // above.
                if (recommendStores.size() <= STORE_COUNT) {
                    count = recommendStores.size();
                }
                int i = 0;
                RecommendStoreListDto storeListDto;
                TagImageView ti;
                while (i < count) {
                    storeListDto = recommendStores.get(i);
                    // child 0 of the layout is not a store image, so stores start at index 1
                    ti = (TagImageView) clStores.getChildAt(++i);
                    ImageLoaders.getGlide().with(context).display(ti, storeListDto.getRecommendImg(), R.drawable.home_banner);
                    ti.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The store id comes from the tapped view's tag, not from the loop
                            // variable, so one listener shape serves every slot.
                            if (v instanceof TagImageView) {
                                TagImageView tiv = (TagImageView) v;
                                Bundle bundle = new Bundle();
                                bundle.putString("StoreId", tiv.getCustomTag());
                                Intent intent = new Intent(context, StoreHomeActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });

                    // The tag is set after the listener but is only read on a tap, so this order
                    // is harmless.
                    ti.setCustomTag(storeListDto.getId());

                }
            }

        }
    }

    public class BusinessCircleIndexMomentViewHolder extends RecyclerView.ViewHolder {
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

        public BusinessCircleIndexMomentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(BusinessCircleIndexMomentViewHolder viewHolder, int index) {
            // Rows count the two headers, so row 2 shows item 0.
            RecommendMomentDto momentDto = getItem(index - 2);
            StoreUserDto storeUser = momentDto.getStoreUser();
            if (null != storeUser) {
                tvName.setText(storeUser.getNickName());
                tvAddress.setText(storeUser.getStoreAddress());
                ImageLoaders.getGlide().with(context).display(ivHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
            } else {
                // Without a store user the texts are emptied, so a reused row keeps no name or
                // address from its last moment.
                tvName.setText("");
                tvAddress.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, "http://127.0.0.0");
            }
            tvInfo.setText(momentDto.getDetail());
            tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at tap time from the holder's current position,
                    // so the tap follows the row if items move after binding.
                    RecommendMomentDto item = getItem(viewHolder.getLayoutPosition() - 2);
                    if (null == item) return;
                    // A goods id wins over a store id. With neither, no page opens, but the
                    // listener is still told.
                    if (!Strings.isBlank(item.getStoreGoodId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("GoodsId", item.getStoreGoodId());
                        readyGo(GoodsDetailsActivity.class, bundle);
                    } else if (!Strings.isBlank(item.getStoreId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("StoreId", item.getStoreId());
                        readyGo(StoreHomeActivity.class, bundle);
                    }
                    if(handlerListener != null){
                        handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                    }
                }
            });
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // storeUser is the one captured at this bind. A moment without one ignores
                    // taps on the call button.
                    if (null == storeUser) return;
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+86 " + storeUser.getStoreTelephone()));
                    // ACTION_CALL needs the call-phone permission. If startActivity throws
                    // SecurityException, the same number is opened in the dialer instead, which
                    // needs no permission.
                    try {
                        mContext.startActivity(intent);
                    } catch (SecurityException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                    }
                }
            });

            tvBrowes.setText(String.valueOf(momentDto.getViewCount()));

            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before the store page opens. The store id comes from
                    // the item at the row's current position.
                    if(handlerListener != null){
                        handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                    }
                    Bundle bundle = new Bundle();
                    String storeid = getItem(viewHolder.getLayoutPosition() - 2).getStoreId();
                    bundle.putString("StoreId", storeid);
                    readyGo(StoreHomeActivity.class, bundle);
                }
            });

            final String path = momentDto.getImgs();
            if (!Strings.isBlank(path)) {
                // Any path that contains .mp4 counts as a video, and the whole string goes to the
                // player. Any other path is read as a comma-separated list of image addresses.
                int index_mp4 = path.lastIndexOf(".mp4");
                if (index_mp4 != -1) { // 视频
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    // The controller outlives single binds because the holder is reused, so its
                    // title and cover are set again on every bind.
                    mController.setTitle("");
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide().with(context).display(mController.imageView(), momentDto.getVideoCover(), R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(path, null);
                } else { // 图片
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // split drops trailing empty parts, so a path made only of commas yields no
                    // parts and the grid is hidden. Two addresses separated by a comma give two
                    // images in two columns.
                    String[] strings = path.split(",");
                    if (null != strings && strings.length > 0) {
                        final List<String> list = new ArrayList<>();
                        for (String str : strings) {
                            list.add(str);
                        }

                        int size = list.size();
                        int columns = getColumnsNum(size);
                        glImages.setNumColumns(columns);
                        // A new image adapter with the matching column count replaces the old one
                        // on every bind.
                        glImages.setAdapter(new HomeMomentImageAdapter(context, list, columns));
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if(handlerListener != null){
                                    handlerListener.onClickItemBrowes(viewHolder.getLayoutPosition());
                                }
                                // Shows the whole list in a zoom view, starting at the tapped
                                // image.
                                ImageZoom.show(context,  position,list);
                            }
                        });
                    } else
                        glImages.setVisibility(View.GONE);
                }
            } else {
                // With no path, neither media view takes space in the row.
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }
        }

        public void setController(TxVideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }

        /**
         * One to three images get one column each, and four get a 2 by 2 grid. Five or more get
         * three columns, so nine fill three rows. Zero gives zero.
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

    public class BusinessBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_banner)
        LoopViewPager vpBanner;   // 顶部banner
        @BindView(R.id.rv_class)
        RecyclerView rvClass; // 分类

        public BusinessBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData() {
            if (CollectionVerify.isEffective(bannerListDtos)) {
                List<LoopViewPager.PagerFormatData> mData = new ArrayList<>();
                LoopViewPager.PagerFormatData formatData;
                for (BannerListDto bannerDto : bannerListDtos) {
                    formatData = new LoopViewPager.PagerFormatData();
                    formatData.imgUrl = bannerDto.getUrl();
                    formatData.todoContent = bannerDto.getClickUrl();
                    formatData.res = R.drawable.home_banner;
                    mData.add(formatData);
                }

                vpBanner.init(mData, true, true);
                vpBanner.addPageClickListener(new LoopViewPager.OnPageClickListern() {
                    @Override
                    public void onPagerClick(LoopViewPager.PagerFormatData dto) {
                        // Only pages with a non-blank click address react to taps, and they open
                        // it in the web view page.
                        if (!Strings.isBlank(dto.todoContent)) {
                            String url = dto.todoContent;
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Strings.isBlank(url) ? "http://127.0.0.1" : url);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // Without banners, a single page shows the local drawable and has no click
                // handling.
                List<LoopViewPager.PagerFormatData> mData = new ArrayList<>();
                LoopViewPager.PagerFormatData formatData = new LoopViewPager.PagerFormatData();
                formatData.res = R.drawable.home_banner;
                mData.add(formatData);
                vpBanner.init(mData, true, true);
            }

            // The category grid is rebuilt on every bind, whether or not there are banners.
            initShopsClasses();
        }

        void initShopsClasses() {

            // Five columns. A new adapter is attached on every bind and given the current category
            // list, which is null until its setter has run.
            rvClass.setLayoutManager(new GridLayoutManager(context, 5));
            rvClass.setHasFixedSize(true);
            BusinessCircleClassesAdapter adapter = new BusinessCircleClassesAdapter(context);
            rvClass.setAdapter(adapter);
            adapter.setDate(storeGoodsTypeDtos);

        }

    }
}
