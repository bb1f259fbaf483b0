/*
 * Shows a store's goods as tiles, each with the first product image, the detail text, a price and
 * at most one badge. Binding prefers the discount price and falls back to the reference price. A
 * null item clears the text and image and hides the badge.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;

/**
 * Items and binding come from BaseRecyclerAdapter. This class only inflates the tile and fills it.
 */
public class StoreHomeGoodsItemAdapter extends BaseRecyclerAdapter<StoreGoodsStaticDto, StoreHomeGoodsItemAdapter.StoreHomeGoodsItemViewHolder> {

    public StoreHomeGoodsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public StoreHomeGoodsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tile is inflated without a parent, so the layout parameters on the tile's root are
        // not resolved against the RecyclerView.
        View itemView = View.inflate(context, R.layout.item_store_home_goods_layout,null);
        return new StoreHomeGoodsItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StoreHomeGoodsItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StoreGoodsStaticDto real = getItem(position);
        if (real != null) {
            holder.tvTitle.setText(real.getDetail());
            // A discount price of exactly 0 counts as "no discount". For example, a discount of 0
            // with a reference of 59 shows "¥59" in the form String.valueOf gives for the price
            // type.
            if(real.getDiscountPrice()!=0){
                holder.tvPrice.setText("¥"+String.valueOf(real.getDiscountPrice()));
            }else {
                holder.tvPrice.setText("¥"+String.valueOf(real.getReferencePrice()));
            }
            String imageUrl = real.getFiles();
            // Only the first comma-separated URL is shown. For example, "a.jpg,b.jpg" displays
            // a.jpg, while ",b.jpg" falls to the empty-URL branch.
            if(!Strings.isBlank(imageUrl) && imageUrl.split(",").length > 0 && !Strings.isBlank(imageUrl.split(",")[0])){
                ImageLoaders.getGlide().with(context).display(holder.ivImg, imageUrl.split(",")[0]);
            }else {
                // Displays an empty URL, so the recycled tile does not keep its previous product
                // image.
                ImageLoaders.getGlide().with(context).display(holder.ivImg, "");
            }


        }else {
            holder.tvTitle.setText("");
            holder.tvPrice.setText("");
            ImageLoaders.getGlide().with(context).display(holder.ivImg, "");
        }
        // Only the exact string "true" counts. When several flags are set, new wins over hot, and
        // hot wins over clean. Without any flag, or with a null item, the badge is hidden.
        if(real != null && "true".equals(real.getIsNew())){
            holder.ivBiao.setVisibility(View.VISIBLE);
            holder.ivBiao.setImageResource(R.drawable.icon_xinpin);
        }else if(real != null && "true".equals(real.getIsHot())){
            holder.ivBiao.setVisibility(View.VISIBLE);
            holder.ivBiao.setImageResource(R.drawable.icon_remai);
        }else if(real != null && "true".equals(real.getIsClean())){
            holder.ivBiao.setVisibility(View.VISIBLE);
            holder.ivBiao.setImageResource(R.drawable.icon_qingcang);
        }else {
            holder.ivBiao.setVisibility(View.GONE);
        }
    }

    public static class StoreHomeGoodsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_biao)
        ImageView ivBiao;

        public StoreHomeGoodsItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }

    }


}
