/*
 * Shows one goods item as a RecyclerView list: row 0 is a head row and each later row is one
 * detail image. setData stores the DTO, splits its imgs string into detailImages with splitFiles,
 * and then notifies; the item count, view type and binding all read that shared state. On each
 * bind the head holder builds a new banner pager from the separate files string, so the banner and
 * the image rows come from two different comma lists. Until setData gets a non-null DTO the list
 * has no rows, which keeps bindData from reading a null goodsDto.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情列表：第 0 行是轮播（图片和视频，取自 files）、标题、价格和描述，之后每行一张详情图片（取自 imgs）
 */
public class GoodsDetailsAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type for position 0; every other position uses TypeImage.
     */
    private static final int TypeHead = 0;
    private static final int TypeImage = 1;

    private Context context;
    private LayoutInflater inflater;
    private StoreGoodsStaticDto goodsDto;
    /**
     * Detail image URLs from the last setData call; it starts empty and each call replaces it
     * rather than editing it.
     */
    private List<String> detailImages = new ArrayList<>();

    public GoodsDetailsAdatper(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(StoreGoodsStaticDto goodsDto) {
        this.goodsDto = goodsDto;
        // A null DTO gives an empty list, and getItemCount returns 0 in that case anyway.
        detailImages = splitFiles(goodsDto == null ? null : goodsDto.getImgs());
        notifyDataSetChanged();
    }

    /**
     * Blank entries of the comma-separated list are dropped.
     */
    static ArrayList<String> splitFiles(String files) {
        ArrayList<String> list = new ArrayList<>();
        if (Strings.isBlank(files)) {
            return list;
        }
        // Entries are trimmed before they are kept, so "a.jpg, ,b.jpg " gives [a.jpg, b.jpg]. The
        // method is package-private and static so that IntegralGoodsDetailsAdatper reuses the same
        // splitting.
        for (String file : files.split(",")) {
            if (!Strings.isBlank(file)) {
                list.add(file.trim());
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until the details have been set.
        return goodsDto == null ? 0 : 1 + detailImages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TypeHead : TypeImage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeHead) {
            // Rows are inflated with attachToRoot false because RecyclerView attaches each row
            // itself.
            return new GoodsHeadViewHolder(inflater.inflate(R.layout.item_goods_details_head, parent, false));
        }
        return new GoodsImageViewHolder(inflater.inflate(R.layout.item_goods_details_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHeadViewHolder) {
            ((GoodsHeadViewHolder) holder).bindData();
        } else {
            // Image rows follow the head row, so row 1 shows image 0.
            ImageLoaders.getGlide().with(context).display(((GoodsImageViewHolder) holder).ivImg,
                    detailImages.get(position - 1), R.drawable.icon_image_load_error);
        }
    }

    public class GoodsHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_banner)
        ViewPager vpBanner;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public GoodsHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData() {
            // A new pager adapter is made on every bind, so a rebound head row always shows the
            // current goodsDto.
            GoodsDetaileBannerPageAdapter bannerAdapter = new GoodsDetaileBannerPageAdapter(context);
            bannerAdapter.setData(splitFiles(goodsDto.getFiles()));
            vpBanner.setAdapter(bannerAdapter);
            tvTitle.setText(goodsDto.getTitle());
            // A nonzero discount price is shown. Zero falls back to the reference price.
            if (goodsDto.getDiscountPrice() != 0) {
                // The price is appended as Java's default text for the number, with no rounding or
                // fixed decimals.
                tvPrice.setText("¥" + String.valueOf(goodsDto.getDiscountPrice()));
            } else {
                tvPrice.setText("¥" + String.valueOf(goodsDto.getReferencePrice()));
            }
            tvDetail.setText(goodsDto.getDetail());
        }
    }

    /**
     * Holds the single image view of a detail image row.
     */
    public class GoodsImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public GoodsImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
