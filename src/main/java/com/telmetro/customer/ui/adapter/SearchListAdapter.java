/*
 * Shows mixed search results in a RecyclerView, with one row layout serving two kinds of
 * SearchCustomerDto. Type 1 shows the goods block with its first image, title and price. Type 2
 * shows the store block with its avatar and name. Each bind toggles the visibility of both blocks,
 * so a recycled row shows only the block for its current type.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.search.SearchCustomerDto;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.circle_image.CircleImageView;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;

public class SearchListAdapter  extends BaseRecyclerAdapter<SearchCustomerDto,SearchListAdapter.SearchResultViewHolder>{
    LayoutInflater inflater;
    public SearchListAdapter(Context context) {
        super(context);
        inflater=LayoutInflater.from(context);
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_search_result_layout,parent,false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchCustomerDto  data=getItem(position);
        // Any type other than 1 or 2 changes no view, so the row keeps whatever the previous bind
        // left.
        if(data.getType()==1){
            holder.llStore.setVisibility(View.GONE);
            holder.clGoods.setVisibility(View.VISIBLE);
            String imgs=data.getFiles();
            if(!com.ray.common.lang.Strings.isBlank(imgs)){

                // Only the first comma-separated entry is shown, so "x.png,y.png" shows "x.png". A
                // blank string or a blank first entry loads an empty path instead, and every
                // branch passes home_banner as the drawable.
                if(imgs.split(",").length>0&&!com.ray.common.lang.Strings.isBlank(imgs.split(",")[0])) {
                    ImageLoaders.getGlide().with(context).display(holder.ivImg,imgs.split(",")[0],R.drawable.home_banner);
                }else{
                    ImageLoaders.getGlide().with(context).display(holder.ivImg,"",R.drawable.home_banner);
                }
            }else{
                ImageLoaders.getGlide().with(context).display(holder.ivImg,"",R.drawable.home_banner);
            }

            holder.tvTitle.setText(data.getDetail());
            // The reference price is wrapped as "¥" + value + "元", so 30 becomes "¥30元".
            holder.tvPrice.setText("¥"+String.valueOf(data.getReferencePrice())+"元");

        }else if(data.getType()==2){
            holder.llStore.setVisibility(View.VISIBLE);
            holder.clGoods.setVisibility(View.GONE);
            // The store avatar is loaded from getStoreHead, with icon_head_nomal passed as the
            // drawable.
            ImageLoaders.getGlide().with(context).display(holder.ivShopHead,data.getStoreHead(),R.drawable.icon_head_nomal);
            holder.tvShopName.setText(data.getStoreNickName());
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the holder's fields, so they are ready before the
     * first onBindViewHolder.
     */
    public  class SearchResultViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
       RoundedImageView ivImg;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.cl_goods)
        ConstraintLayout clGoods;

        @BindView(R.id.iv_shopHead)
        CircleImageView ivShopHead;

        @BindView(R.id.tv_shopName)
        TextView tvShopName;

        @BindView(R.id.ll_store)
        LinearLayout llStore;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
