/*
 * Feeds a RecyclerView home page made of a banner row at position 0, a recommended-store row at
 * position 1 and one row per moment after that. Banner and store data arrive through setters that
 * refresh the whole list, while moments come from the base load-more adapter's collectionList and
 * getItem, shifted by two positions. Each inner holder binds its views with ButterKnife in its
 * constructor and rebuilds its content and click listeners on every bind. Clicks launch activities
 * on the adapter's context, and several moment clicks also report the row to the optional
 * OnItemHandlerListener.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.telmetro.customer.ui.activity.CouponsCenterActivity;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.activity.WebViewActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;
import com.telmetro.customer.ui.pageA.BusinessCircleActivity;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.customer.ui.widget.LoopViewPager;
import com.telmetro.customer.ui.widget.TagImageView;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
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

public class HomeIndexAdapter extends BaseLoadMoreRecyclerAdapter<RecommendMomentDto> {
    /**
     * View-type codes returned by getItemViewType; any code other than the two fixed-row ones is
     * inflated as a moment row in onCreateViewHolder.
     */
    private final int TypeBanner = 101;
    private final int TypeStore = 102;
    private final int TypeMoment = 0;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the same context as the field above; only the call button uses it.
     */
    private Context mComntext;
    /**
     * Both lists stay null until their setters run; the banner then shows a single placeholder
     * page and the store slots stay cleared.
     */
    private List<BannerListDto> bannerListDtos;
    private List<RecommendStoreListDto> recommendStores;
    private OnItemHandlerListener handlerListener;

    public HomeIndexAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        mComntext =context;
    }

    /**
     * The two fixed rows are counted whether or not moments exist, so the banner and store rows
     * always show; with five moments the count is 7.
     */
    @Override
    public int getItemCount() {
        if (CollectionVerify.isEffective(collectionList)) {
            return collectionList.size() + 2;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the two fixed-row codes get their own layouts; every other code is inflated as a
        // moment row.
        if (TypeBanner == viewType) {
            View view = inflater.inflate(R.layout.item_home_index_banner, parent, false);
            return new HomeIndexBannerViewHolder(view);
        }
        if (TypeStore == viewType) {
            View view = inflater.inflate(R.layout.item_home_index_store, parent, false);
            return new HomeIndexStoreViewHolder(view);
        }

        View view = inflater.inflate(R.layout.item_home_recommend_moment, parent, false);
        HomeIndexMomentViewHolder momentViewHolder = new HomeIndexMomentViewHolder(view);
        // Each moment holder gets its own video controller, created once here and reused for every
        // item the holder later shows.
        momentViewHolder.setController(new TxVideoPlayerController(this.context));
        return momentViewHolder;
    }

    /**
     * The position checks and the instanceof checks must agree; a holder of an unexpected type at
     * a fixed position is left unbound rather than cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (i == 0 && holder instanceof HomeIndexBannerViewHolder) {
            ((HomeIndexBannerViewHolder) holder).bindData();
        } else if (1 == i && holder instanceof HomeIndexStoreViewHolder) {
            ((HomeIndexStoreViewHolder) holder).bindData();
        } else if (holder instanceof HomeIndexMomentViewHolder) {
            HomeIndexMomentViewHolder momentViewHolder = (HomeIndexMomentViewHolder) holder;
            // The holder is passed to itself so its listeners can read its current layout position
            // at click time.
            momentViewHolder.bindData(momentViewHolder, i);
        }
    }

    protected void readyGo(Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * notifyDataSetChanged rebinds every row, moments included, not only the banner row.
     */
    public void setBannerListDto(List<BannerListDto> bannerListDtos) {
        this.bannerListDtos = bannerListDtos;
        notifyDataSetChanged();
    }

    public void setRecommendStores(List<RecommendStoreListDto> recommendStores) {
        this.recommendStores = recommendStores;
        notifyDataSetChanged();
    }

    public void setOnItemHandlerListener(OnItemHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    /**
     * Receives the adapter position, which counts the banner and store rows, so a moment's data
     * index is that value minus two.
     */
    public interface OnItemHandlerListener {
        void onClickItemBrowes(int position);
    }

    /**
     * Must stay in step with getItemCount and the offset of two in the moment holder; for example,
     * position 5 yields TypeMoment and binds data item 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TypeBanner;
        if (1 == position) return TypeStore;
        return TypeMoment;
    }

    /**
     * Top row: a looping image pager with dot indicators and three shortcuts to other screens.
     */
    public class HomeIndexBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_banner)
        LoopViewPager vpBanner;
        @BindView(R.id.banner_dot_layout)
        LinearLayout bannerDotLayout;
        @BindView(R.id.tv_businessCircle)
        View tvBusinessCircle;
        @BindView(R.id.tv_lifeCircle)
        View tvLifeCircle;
        @BindView(R.id.tv_couponsCenter)
        View tvCouponsCenter;


        public HomeIndexBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so the three shortcut listeners are replaced each time and the pager
         * is rebuilt from the current banner list.
         */
        public void bindData() {

            tvBusinessCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(BusinessCircleActivity.class, null);
                }
            });
            tvLifeCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(LifeCircleActivity.class, null);
                }
            });
            tvCouponsCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(CouponsCenterActivity.class, null);
                }
            });

            if (CollectionVerify.isEffective(bannerListDtos)) {
                List<LoopViewPager.PagerFormatData> list = new ArrayList<>();
                // Each banner becomes one page carrying its image url, its click target and the
                // same local drawable.
                for (BannerListDto dto : bannerListDtos) {
                    LoopViewPager.PagerFormatData pagerFormatData = new LoopViewPager.PagerFormatData();
                    pagerFormatData.imgUrl = dto.getUrl();
                    pagerFormatData.res = R.drawable.home_banner;
                    pagerFormatData.todoContent = dto.getClickUrl();
                    list.add(pagerFormatData);
                }

                vpBanner.init(list, true, true);
                vpBanner.addPageClickListener(new LoopViewPager.OnPageClickListern() {
                    @Override
                    public void onPagerClick(LoopViewPager.PagerFormatData pagerFormatData) {
                        // Pages with a blank click target do nothing when tapped; the others open
                        // the web view with that target as its url.
                        if (!Strings.isBlank(pagerFormatData.todoContent)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Strings.isBlank(pagerFormatData.todoContent) ? "http://127.0.0.1" : pagerFormatData.todoContent);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                // Dots are set up only when real banners exist; the placeholder branch below gets
                // none.
                vpBanner.initIndicator(R.drawable.home_banner_point_choose, R.drawable.home_banner_point_unchoose, bannerDotLayout);

            } else {
                // With no banners the pager still gets one page holding only the local drawable.
                List<LoopViewPager.PagerFormatData> list = new ArrayList<>();
                LoopViewPager.PagerFormatData pagerFormatData = new LoopViewPager.PagerFormatData();
                pagerFormatData.res = R.drawable.home_banner;
                list.add(pagerFormatData);
                vpBanner.init(list, true, true);
            }

        }
    }

    /**
     * Second row: a constraint layout whose children from index 1 on are store image slots.
     */
    public class HomeIndexStoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_stores)
        ConstraintLayout clStores;

        public HomeIndexStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Shows up to four recommended stores, one per slot, and a tap on a slot opens that
         * store's home page.
         */
        public void bindData() {

            // Slots that this list leaves unfilled show no store from an earlier list.
            for (int i = 1; i < clStores.getChildCount(); i++) {
                ImageLoaders.getGlide().with(context).display((TagImageView) clStores.getChildAt(i), null);
                clStores.getChildAt(i).setOnClickListener(null);
            }
            if (CollectionVerify.isEffective(recommendStores)) {
                // Caps the slots at four; for example, six stores fill four slots, while two
                // stores fill slots 1 and 2 and leave the rest cleared.
                int endSize = 4;
                if (recommendStores.size() <= 4) {
                    endSize = recommendStores.size();
                }

                for (int i = 0; i < endSize; i++) {
                    RecommendStoreListDto dto = recommendStores.get(i);
                    // A null entry stops the loop, so the later slots stay as the clearing loop
                    // left them.
                    if (dto == null) return;
                    // Child i + 1 because child 0 is not a slot, matching the clearing loop; every
                    // child from index 1 on must be a TagImageView or the casts fail.
                    TagImageView imageView = (TagImageView) clStores.getChildAt(i + 1);
                    ImageLoaders.getGlide()
                            .with(context)
                            .display(imageView,
                                    dto.getRecommendImg(),
                                    R.drawable.home_banner);
                    // The listener reads the store id from the view's tag at click time, so a slot
                    // opens the store last bound to it.
                    imageView.setOnClickListener(new View.OnClickListener() {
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
                    // This tag is what the listener above reads; it is set after the listener but
                    // before any tap can happen.
                    imageView.setCustomTag(dto.getId());

                }
            }
        }
    }


    /**
     * Moment row: a store header, text, an image grid or a video, and a view count; the data index
     * is the adapter position minus two.
     */
    public class HomeIndexMomentViewHolder extends RecyclerView.ViewHolder {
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

        public HomeIndexMomentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For example, adapter position 2 binds moment 0 and position 7 binds moment 5; several
         * listeners recompute the item from the current layout position instead of keeping dto, so
         * they follow rows that have shifted.
         */
        public void bindData(final HomeIndexMomentViewHolder momentViewHolder, final int position) {
            RecommendMomentDto dto = getItem(position - 2);
            final StoreUserDto storeUser = dto.getStoreUser();
            if (null != storeUser) {
                tvName.setText(storeUser.getNickName());
                // The hint carries the store id so the name's listener can read it back from the
                // view.
                tvName.setHint(storeUser.getId());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String storeId = ((TextView) v).getHint().toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("StoreId", storeId);
                        readyGo(StoreHomeActivity.class, bundle);
                    }
                });
                tvAddress.setText(storeUser.getStoreAddress());
                ImageLoaders.getGlide().with(context).display(
                        ivHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
            }else {
                // A recycled holder would otherwise keep the previous store's name, address, id
                // and listener.
                tvName.setText("");
                tvName.setHint(null);
                tvName.setOnClickListener(null);
                tvAddress.setText("");
                // The avatar still goes through the loader with the default head drawable, so a
                // previous store's image is replaced.
                ImageLoaders.getGlide().with(context).display(
                        ivHead, "http://127.0.0.0", R.drawable.icon_store_head_nomal);
            }

            tvInfo.setText(dto.getDetail());//动态的详细信息
            tvInfo.setOnClickListener(new View.OnClickListener() {//去商家
                @Override
                public void onClick(View v) {
                    // Looks the moment up again from the holder's position at tap time; a null
                    // result ends the click.
                    RecommendMomentDto dto = getItem(momentViewHolder.getLayoutPosition() - 2);
                    if(dto == null) return;
                    if (!Strings.isBlank(dto.getStoreGoodId())) {//如果动态是商品动态，点击情况下跳转到商品详情页面
                        Bundle bundle = new Bundle();
                        bundle.putString("GoodsId", dto.getStoreGoodId());
                        readyGo(GoodsDetailsActivity.class, bundle);
                    } else if (!Strings.isBlank(dto.getStoreId())) {//不然跳转到商家详情
                        Bundle bundle = new Bundle();
                        bundle.putString("StoreId", dto.getStoreId());
                        readyGo(StoreHomeActivity.class, bundle);
                    }

                    // Reached even when neither id is set, so the listener hears about every tap
                    // on the text.
                    if (handlerListener != null)
                        handlerListener.onClickItemBrowes(momentViewHolder.getLayoutPosition());
                }
            });
            // storeUser is captured from this bind, unlike the text listener, which looks the item
            // up at click time.
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no store user means no phone number to call
                    if (storeUser == null) return;
                    // The number is prefixed with +86; ACTION_CALL is refused without the call
                    // permission, and the catch then opens the dialer with the same number, which
                    // needs no permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+86" + storeUser.getStoreTelephone()));
                    try {
                        mComntext.startActivity(intent);
                    } catch (SecurityException e) {
                        mComntext.startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                    }
                }
            });
            tvBrowes.setText(String.valueOf(dto.getViewCount()));
            // Reports the tap first, then opens the store home for the item at the current
            // position.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handlerListener != null)
                        handlerListener.onClickItemBrowes(momentViewHolder.getLayoutPosition());

                    Bundle bundle = new Bundle();
                    bundle.putString("StoreId", getItem(momentViewHolder.getLayoutPosition() - 2).getStoreId());
                    readyGo(StoreHomeActivity.class, bundle);
                }
            });


            // imgs holds either a video url or a comma-separated image list; ".mp4" anywhere in
            // the string selects the video path.
            String images = dto.getImgs();
            if (!Strings.isBlank(images)) {
                int videoIndex = images.lastIndexOf(".mp4");
                if (videoIndex != -1) {
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);

                    // The controller is shared across binds of this holder, so its title and cover
                    // are set again for each moment.
                    mController.setTitle("");
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide().
                            with(context).
                            display(mController.imageView(), dto.getVideoCover(),R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(images, null);//如果是视频，那么就加载他这一个视频

                } else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // split drops trailing empty strings, so a value made only of commas gives an
                    // empty array and the check below hides the grid.
                    String[] oImages = images.split(",");
                    if (oImages == null || oImages.length <= 0) {
                        glImages.setVisibility(View.GONE);
                        return;
                    }

                    final List<String> list = new ArrayList<>();
                    for (String oImage : oImages) {
                        list.add(oImage);
                    }
                    // The same column count sets each cell's width in HomeMomentImageAdapter, so
                    // the grid and its cells stay in step.
                    int columnsNum = getColumnsNum(list.size());
                    glImages.setNumColumns(columnsNum);
                    glImages.setAdapter(new HomeMomentImageAdapter(context, list, columnsNum));
                    glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (handlerListener != null)
                                handlerListener.onClickItemBrowes(momentViewHolder.getLayoutPosition());

                            // Opens the zoom view at the tapped index over this moment's full
                            // image list.
                            ImageZoom.show(context, i, list);
                        }
                    });
                }
            } else {
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }
        }


        /**
         * Must run before bindData shows a video, because the video branch uses mController;
         * onCreateViewHolder calls it right after construction.
         */
        public void setController(TxVideoPlayerController controller) {
            this.mController = controller;
            niceVideoPlayer.setController(mController);
        }

        /**
         * One to three images use that many columns, four use a 2 by 2 grid, and five or more use
         * three; zero gives zero.
         */
        int getColumnsNum(int imageCount) {
            if (imageCount <= 3) {
                return imageCount;
            } else if (imageCount == 4) {
                return 2;
            }
            return 3;
        }

    }

}
