/*
 * Feeds a goods grid whose first row is a banner carousel and whose other rows are goods cards.
 * Adapter position 0 is reserved for the banner, so a goods row maps to list index position minus
 * one in getItemCount, onBindViewHolderCustom and the click handler alike. Banner data arrives
 * separately through setBannerListData and is turned into pager pages each time row 0 is bound.
 * When the adapter is attached to a GridLayoutManager, a span lookup makes the banner cover two
 * columns while other rows take one.
 */
package com.telmetro.customer.ui.pageA;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.widget.LoopViewPager;
import com.telmetro.model.customer.domain.BusinessCircle.GoodsTypeBannerListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

public class BusinessPageAGoodsItemAdapter extends BaseLoadMoreRecyclerAdapter<StoreGoodsStaticDto> {

    /**
     * Banner entries for row 0. When this is null or empty, binding leaves the pager as it already
     * was.
     */
    private List<GoodsTypeBannerListDto> bannerList;

    public BusinessPageAGoodsItemAdapter(Context context) {
        super(context);
    }

    public void setBannerListData(List<GoodsTypeBannerListDto> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount;
        if (collectionList != null) {
            // Counts the goods, one footer slot when the footer is on, and the banner row. For
            // example, 5 goods with the footer enabled give 5+1+1 = 7 rows.
            itemCount = collectionList.size() + (footerHelper.enable ? 1 : 0)+1;
            return itemCount;
        } else {
            // With no goods list yet, only the banner row is shown.
            itemCount = 1;
        }
        return itemCount;
    }


    @Override
    protected int getItemViewTypeCustom(int position) {
        // Row 0 gets view type 10, the banner type that getSpanSize and onCreateViewHolderCustom
        // also check. Other positions keep the base adapter's types.
        if (position == 0) return 10;
        return super.getItemViewTypeCustom(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutMgr = (GridLayoutManager) lm;
            gridLayoutMgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span size follows the view type, and only type 10 widens to two spans. In a
                    // two-column grid the banner therefore fills a whole row and goods cards sit
                    // two per row.
                    int type = getItemViewType(position);
                    if (type == 0) {
                        return 1;
                    }
                    if (type == 10) {
                        return 2;//banner spans two columns
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {

        // Only type 10 yields the banner holder; every other type is given the goods card holder.
        if (viewType == 10) {
            View view = View.inflate(context, R.layout.item_page_a_goods_list_banner, null);
            return new PageAGoodsListBannerViewHolder(view);
        } else {
            View view = View.inflate(context, R.layout.item_store_home_goods_layout, null);
            return new PageAGoodsListViewHolder(view);
        }
    }

    @Override
    protected void onBindViewHolderCustom(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        if (position == 0) {
            PageAGoodsListBannerViewHolder cmHolder = (PageAGoodsListBannerViewHolder) holder;
            // The carousel is rebuilt only when banner data exists. Each entry supplies the image
            // URL and the click target, and a local drawable is also set on each page.
            if (CollectionVerify.isEffective(bannerList)) {
                List<LoopViewPager.PagerFormatData> list = new ArrayList<>();
                for (GoodsTypeBannerListDto vo:bannerList) {
                    LoopViewPager.PagerFormatData pagerFormatData = new LoopViewPager.PagerFormatData();
                    pagerFormatData.imgUrl = vo.getUrl();
                    pagerFormatData.res = R.drawable.home_banner;
                    pagerFormatData.todoContent = vo.getClickUrl();
                    list.add(pagerFormatData);
                }
                cmHolder.lvpBanner.init(list,true,true);
                cmHolder.lvpBanner.initIndicator(R.drawable.home_banner_point_choose, R.drawable.home_banner_point_unchoose, cmHolder.bannerDotLayout);
            }

        } else {
            final PageAGoodsListViewHolder viewHolder = (PageAGoodsListViewHolder) holder;
            // Shift by one for the banner row, so position 3 shows list item 2.
            StoreGoodsStaticDto fcmDto = getItem(position-1);

            if(fcmDto!=null){
                viewHolder.tvTitle.setText(fcmDto.getDetail());
                viewHolder.tvPrice.setText("¥"+String.valueOf(fcmDto.getReferencePrice()));
                String files = fcmDto.getFiles();
                // Files holds comma-separated values and only the first is shown, so "a.jpg,b.jpg"
                // displays a.jpg. A blank string or a blank first entry loads an empty string
                // instead.
                if (!Strings.isBlank(files)&&files.split(",").length>0&&!Strings.isBlank(files.split(",")[0])) {
                    ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, files.split(",")[0]);
                }else{
                    ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, "");
                }
            }else{
                // A missing item still resets the recycled card, so text and images from a
                // previous row do not linger.
                viewHolder.tvTitle.setText("");
                viewHolder.tvPrice.setText("");
                ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, "");
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so the item
                    // matches the row's current layout position. The same minus-one shift applies
                    // here.
                    StoreGoodsStaticDto dto = getItem(viewHolder.getLayoutPosition()-1);
                    if (dto == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("GoodsId", dto.getId());
                    readyGo(GoodsDetailsActivity.class, bundle);
                }
            });
        }
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        ActivityNavigationUtils.readyGo(context, clazz, bundle);
    }


    public class PageAGoodsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public PageAGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PageAGoodsListBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lvp_banner)
        LoopViewPager lvpBanner;
        @BindView(R.id.banner_dot_layout)
        LinearLayout bannerDotLayout;

        public PageAGoodsListBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
