/*
 * Shows points-store goods one per cell from a load-more list kept by BaseLoadMoreRecyclerAdapter.
 * onCreateViewHolderCustom inflates the item layout, and the holder's constructor fills its
 * ButterKnife fields. onBindViewHolderCustom takes the item with getItem and writes its name,
 * points and first image.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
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
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;

/**
 * 积分商城商品（两列网格）：图片、名称、所需积分
 */
public class IntegralStoreAdapter extends BaseLoadMoreRecyclerAdapter<IntegralGoodsListDto> {
    /**
     * Made from the adapter's context in the constructor and used to inflate every cell.
     */
    LayoutInflater inflater;

    public IntegralStoreAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_integral_store, parent, false);
        return new IntegralStoreViewHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        IntegralStoreViewHolder viewHolder = (IntegralStoreViewHolder) holder;
        IntegralGoodsListDto dto = getItem(position);
        viewHolder.tvTitle.setText(dto.getName());
        // The points unit is appended, so 500 reads 500积分.
        viewHolder.tvIntegral.setText(dto.getIntegral() + "积分");
        String imgs = dto.getImgs();
        // imgs is a comma-separated list and only the first entry is shown. A blank list or a
        // blank first entry loads "" so a recycled row does not keep the old image.
        if (Strings.isBlank(imgs) || imgs.split(",").length == 0 || Strings.isBlank(imgs.split(",")[0])) {
            ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, "");
        } else {
            // For "a.jpg,b.jpg" this loads a.jpg; the string is split again here rather than
            // reusing the earlier split.
            ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, imgs.split(",")[0]);
        }
    }

    /**
     * Holds the image, name and points views of a cell, filled by ButterKnife.
     */
    public class IntegralStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;

        public IntegralStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
