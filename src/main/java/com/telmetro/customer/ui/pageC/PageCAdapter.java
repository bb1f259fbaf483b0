/*
 * Lays out the category page as one list with two fixed header rows followed by goods. Position 0
 * holds the banner pager and category grid, fed by setBannerListDto and setStoreGoodsTypeDtos.
 * Position 1 holds up to four recommended-store images, fed by setRecommendStores. Every later
 * position shows the goods item at position minus 2 in the base adapter's collection. Each setter
 * stores its list and redraws only its own row, whose holder reads the adapter fields on bind.
 * Taps on banners, stores and goods open other activities through the adapter's context.
 */
package com.telmetro.customer.ui.pageC;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.activity.WebViewActivity;
import com.telmetro.customer.ui.adapter.BusinessCircleClassesAdapter;
import com.telmetro.customer.ui.widget.LoopViewPager;
import com.telmetro.customer.ui.widget.TagImageView;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家页面
 */

public class PageCAdapter extends BaseLoadMoreRecyclerAdapter<StoreGoodsStaticDto> {

    private LayoutInflater inflater;

    /**
     * Header data. Each list stays null until its setter runs.
     */
    private List<BannerListDto> bannerListDtos;
    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;
    private List<RecommendStoreListDto> recommendStores;

    /**
     * View type ids for the two header rows and the goods cells. TypeMoment is also the fallback
     * for every position past 1.
     */
    private final int TypeBanner = 101;
    private final int TypeStore = 102;
    private final int TypeMoment = 0;

    public PageCAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The two header rows are always counted, so an empty or missing goods list still shows
        // both headers; five goods give 7 items.
        if (CollectionVerify.isEffective(collectionList)) {
            return 2 + collectionList.size();
        } else {
            return 2;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. Under any other layout manager, rows keep their default spans.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In the activity's two-column grid, the header rows span both columns and
                    // each goods cell takes one, so goods sit two to a line.
                    switch (getItemViewType(position)) {
                        case TypeBanner:
                        case TypeStore:
                            return 2;
                        case TypeMoment:
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The view type picks the layout, and any type other than the two header types gets a
        // goods cell.
        if (TypeBanner == viewType) {
            view = inflater.inflate(R.layout.item_business_circle_index_banner, parent, false);
            holder = new PageCBannerViewHolder(view);
        } else if (TypeStore == viewType) {
            view = inflater.inflate(R.layout.item_home_index_store, parent, false);
            holder = new PageCRecommendStoreViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_page_c_store_goods_list, parent, false);
            holder = new PageCStoreGoodsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the position and the holder class must match before a header binds. Goods holders
        // are bound with their list position, which bindData shifts by two.
        if (position == 0 && holder instanceof PageCBannerViewHolder) {
            ((PageCBannerViewHolder) holder).bindData();
        } else if (position == 1 && holder instanceof PageCRecommendStoreViewHolder) {
            ((PageCRecommendStoreViewHolder) holder).bindData();
        } else if (holder instanceof PageCStoreGoodsViewHolder) {
            ((PageCStoreGoodsViewHolder) holder).bindData((PageCStoreGoodsViewHolder) holder, position);
        }
    }

    /**
     * Starts an activity from the adapter's context, attaching extras only when a bundle is given.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Banners and category tags share row 0, so both setters refresh that row.
     */
    public void setBannerListDto(List<BannerListDto> bannerListDtos) {
        this.bannerListDtos = bannerListDtos;
        notifyItemChanged(0);
    }

    public void setStoreGoodsTypeDtos(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
        this.storeGoodsTypeDtos = storeGoodsTypeDtos;
        notifyItemChanged(0);
    }

    /**
     * Recommended stores have row 1 to themselves.
     */
    public void setRecommendStores(List<RecommendStoreListDto> recommendStores) {
        this.recommendStores = recommendStores;
        notifyItemChanged(1);
    }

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

    /**
     * Holder for row 1, whose container's children from index 1 on are the store image slots.
     */
    public class PageCRecommendStoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_stores)
        ConstraintLayout clStores;

        public PageCRecommendStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills up to four image slots, children 1 to 4 of clStores, with recommended stores;
         * child 0 is never touched. The casts require every child from index 1 on to be a
         * TagImageView.
         */
        public void bindData() {
            // Slots that this list leaves unfilled show no store from an earlier list.
            for (int i = 1; i < clStores.getChildCount(); i++) {
                ImageLoaders.getGlide().with(context).display((TagImageView) clStores.getChildAt(i), null);
                clStores.getChildAt(i).setOnClickListener(null);
            }
            if (CollectionVerify.isEffective(recommendStores)) {
                // Caps the count at four. With 6 stores, children 1-4 are filled; with 2 stores,
                // only children 1 and 2 are filled, and 3 and 4 stay as the loop above cleared
                // them.
                int count = recommendStores.size() > 4 ? 4 : recommendStores.size();
                for (int i = 0; i < count; i++) {
                    final RecommendStoreListDto recommendStoreListDto = recommendStores.get(i);
                    final TagImageView tagImageView = (TagImageView) clStores.getChildAt(i + 1);
                    ImageLoaders.getGlide().with(context).display(tagImageView,
                            recommendStoreListDto.getRecommendImg(), R.drawable.home_banner);
                    // The listener reads the store id from the tapped view's tag at tap time, not
                    // from the loop variable, so it uses the id set on the line just after.
                    tagImageView.setOnClickListener(new View.OnClickListener() {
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
                    tagImageView.setCustomTag(recommendStoreListDto.getId());
                }
            }

        }
    }

    /**
     * Holder for row 0: the banner pager plus the category grid.
     */
    public class PageCBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_banner)
        LoopViewPager vpBanner;
        @BindView(R.id.rv_class)
        RecyclerView rvClass;

        public PageCBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rebuilds the banner pages and the category grid from the adapter's current lists each
         * time row 0 binds.
         */
        public void bindData() {
            if (CollectionVerify.isEffective(bannerListDtos)) {
                List<LoopViewPager.PagerFormatData> datas = new ArrayList<LoopViewPager.PagerFormatData>();
                LoopViewPager.PagerFormatData data;
                // Each banner becomes one page, made of its image url, home_banner as the local
                // fallback image, and its click url as the tap action.
                for (BannerListDto bannerListDto : bannerListDtos) {
                    data = new LoopViewPager.PagerFormatData();
                    data.imgUrl = bannerListDto.getUrl();
                    data.res = R.drawable.home_banner;
                    data.todoContent = bannerListDto.getClickUrl();
                    datas.add(data);
                }
                vpBanner.init(datas, true, true);
                vpBanner.addPageClickListener(new LoopViewPager.OnPageClickListern() {
                    @Override
                    public void onPagerClick(LoopViewPager.PagerFormatData data) {
                        // A page with a blank click url does nothing when tapped; any other page
                        // opens its url in WebViewActivity.
                        if (!Strings.isBlank(data.todoContent)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url",
                                    Strings.isBlank(data.todoContent) ? "http://127.0.0.1" : data.todoContent);
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // With no banners, a single page shows only the local home_banner image, and no
                // click listener is added.
                List<LoopViewPager.PagerFormatData> datas = new ArrayList<LoopViewPager.PagerFormatData>();
                LoopViewPager.PagerFormatData data = new LoopViewPager.PagerFormatData();
                data.res = R.drawable.home_banner;
                datas.add(data);
                vpBanner.init(datas, true, true);
            }

            initShopsClasses();
        }

        /**
         * Creates a new five-column grid and adapter on each bind and hands it the current
         * category list, which is still null before setStoreGoodsTypeDtos runs.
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
     * Holder for one goods cell, bound to the item two places before its list position.
     */
    public class PageCStoreGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public PageCStoreGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(final PageCStoreGoodsViewHolder holder, int position) {
            // Goods rows start after the two headers, so position 2 shows item 0 and position 5
            // shows item 3.
            StoreGoodsStaticDto dto = getItem(position - 2);
            if (dto != null) {
                holder.tvTitle.setText(dto.getDetail());
                // The price is prefixed with ¥ and shown exactly as String.valueOf renders it.
                holder.tvPrice.setText("¥" + String.valueOf(dto.getReferencePrice()));
                String files = dto.getFiles();
                // files holds comma-separated image addresses, and only the first is shown, so
                // "a.jpg,b.jpg" shows a.jpg. A blank value or a blank first entry clears the image
                // instead.
                if (!Strings.isBlank(files) && files.split(",").length > 0 && !Strings.isBlank(files.split(",")[0])) {
                    ImageLoaders.getGlide().with(context).display(holder.ivImg, files.split(",")[0]);
                } else {
                    ImageLoaders.getGlide().with(context).display(holder.ivImg, "");
                }
            } else {
                // A null item clears all three views, so a recycled cell shows none of its earlier
                // goods.
                holder.tvTitle.setText("");
                holder.tvPrice.setText("");
                ImageLoaders.getGlide().with(context).display(holder.ivImg, "");
            }

            // The item is looked up again at tap time from getLayoutPosition, so the tap opens
            // whatever goods the holder shows then. A null item ignores the tap.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreGoodsStaticDto dto = getItem(holder.getLayoutPosition() - 2);
                    if (dto == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("GoodsId", dto.getId());
                    PageCAdapter.this.readyGo(GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }
}
