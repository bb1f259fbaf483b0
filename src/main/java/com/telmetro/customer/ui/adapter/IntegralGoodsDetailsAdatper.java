/*
 * Shows a points goods item as a RecyclerView list shaped like the goods details list: row 0 is a
 * head row and each later row is one image. setData stores the DTO and splits its imgs string with
 * GoodsDetailsAdatper.splitFiles. The head's banner splits the same string again, so the banner
 * and the image rows show the same images. Item count, view type and binding all read the DTO and
 * the image list set there, and nothing is shown until a non-null DTO arrives.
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
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品详情列表：第 0 行是图片轮播、名称和所需积分，之后每行一张商品图片（都取自 imgs）
 */
public class IntegralGoodsDetailsAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TypeHead = 0;
    private static final int TypeImage = 1;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setData; bindData reads it without a check, which holds because getItemCount
     * returns 0 while it is null.
     */
    private IntegralGoodsListDto goodsDto;
    /**
     * Image URLs for the rows after the head; each setData call replaces the list.
     */
    private List<String> images = new ArrayList<>();

    public IntegralGoodsDetailsAdatper(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(IntegralGoodsListDto goodsDto) {
        this.goodsDto = goodsDto;
        images = GoodsDetailsAdatper.splitFiles(goodsDto == null ? null : goodsDto.getImgs());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsDto == null ? 0 : 1 + images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head row.
        return position == 0 ? TypeHead : TypeImage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The rows share the goods details layouts.
        if (viewType == TypeHead) {
            return new IntegralHeadViewHolder(inflater.inflate(R.layout.item_goods_details_head, parent, false));
        }
        return new IntegralImageViewHolder(inflater.inflate(R.layout.item_goods_details_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntegralHeadViewHolder) {
            ((IntegralHeadViewHolder) holder).bindData();
        } else {
            // Image rows follow the head row, so row 1 shows image 0.
            ImageLoaders.getGlide().with(context).display(((IntegralImageViewHolder) holder).ivImg,
                    images.get(position - 1), R.drawable.icon_image_load_error);
        }
    }

    public class IntegralHeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields reuse the goods head layout: tvPrice shows the points cost and tvDetail is
         * hidden.
         */
        @BindView(R.id.vp_banner)
        ViewPager vpBanner;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public IntegralHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData() {
            GoodsDetaileBannerPageAdapter bannerAdapter = new GoodsDetaileBannerPageAdapter(context);
            // The banner gets its own list split from imgs rather than sharing the images field.
            bannerAdapter.setData(GoodsDetailsAdatper.splitFiles(goodsDto.getImgs()));
            vpBanner.setAdapter(bannerAdapter);
            tvTitle.setText(goodsDto.getName());
            // The points cost gets the unit appended, so 200 becomes 200积分.
            tvPrice.setText(goodsDto.getIntegral() + "积分");
            // Points goods have no description.
            tvDetail.setVisibility(View.GONE);
        }
    }

    public class IntegralImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public IntegralImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
