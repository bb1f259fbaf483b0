/*
 * Adapter for the list of collected stores, built on BaseLoadMoreRecyclerAdapter, which provides
 * collectionList, context and getItem(). Each row inflates item_collect_shop_layout into a
 * CollectShopViewHolder, whose fields ButterKnife binds. onBindViewHolderCustom fills those fields
 * from the item's StoreUserDto. removeItem() edits the shared list and tells the RecyclerView
 * which row was removed.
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
import com.telmetro.model.customer.domain.CollectStoreDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;

/**
 * 收藏的店铺列表：店铺头像、名称、地址
 */
public class CollectShopAdapter extends BaseLoadMoreRecyclerAdapter<CollectStoreDto> {
    LayoutInflater inflater;

    public CollectShopAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Removes from the base class's collectionList and animates only that row. Nothing happens
     * when the list is not effective.
     */
    public void removeItem(int postion) {
        // A non-empty list does not make postion valid; an out-of-range index makes remove()
        // throw.
        if (CollectionVerify.isEffective(collectionList)) {
            collectionList.remove(postion);
            // Notifying only this position lets RecyclerView animate the removal and shift the
            // rows below.
            notifyItemRemoved(postion);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_collect_shop_layout, parent, false);
        return new CollectShopViewHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base class's own binding runs first.
        super.onBindViewHolderCustom(holder, position);
        CollectShopViewHolder viewHolder = (CollectShopViewHolder) holder;
        // getItem(position) must not return null; a null store record is handled below.
        StoreUserDto storeUser = getItem(position).getStoreUser();
        // A missing store record clears the row so a recycled holder keeps nothing of its
        // previous item.
        if (null != storeUser) {
            viewHolder.tvName.setText(storeUser.getNickName());
            viewHolder.tvAddress.setText(storeUser.getStoreAddress());
            ImageLoaders.getGlide().with(context).display(viewHolder.ivHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
        } else {
            viewHolder.tvName.setText("");
            viewHolder.tvAddress.setText("");
            ImageLoaders.getGlide().with(context).display(viewHolder.ivHead, "", R.drawable.icon_store_head_nomal);
        }
    }

    public class CollectShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public CollectShopViewHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor fills ivHead, tvName and tvAddress, so each bind
            // only sets content.
            ButterKnife.bind(this, itemView);
        }
    }
}
