/*
 * Lists store goods types as icon-and-name items and opens a type-specific page when an item is
 * tapped. setDate copies the given list and redraws, and getItemCount shows at most the first ten
 * types. Each bind sets the name and icon and installs a click handler. That handler picks one of
 * five page activities from the item's page type and passes the type's id and name as extras.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.pageA.BusinessCirclePageAActivity;
import com.telmetro.customer.ui.pageB.BusinessCirclePageBActivity;
import com.telmetro.customer.ui.pageC.BusinessPageCActivity;
import com.telmetro.customer.ui.pageD.BusinessPageDActivity;
import com.telmetro.customer.ui.pageE.BusinessPageEActivity;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.ray.circle_image.CircleImageView;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleClassesAdapter extends
        RecyclerView.Adapter<BusinessCircleClassesAdapter.SelectedPicViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Own copy of the caller's list, set by setDate; it is null until the first setDate call,
     * which getItemCount treats as zero items.
     */
    private List<StoreGoodsTypeDto> mData;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    public BusinessCircleClassesAdapter(Context context) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_business_class_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, int position) {
        holder.bind(position);
        // A new listener is set on every bind. It reads the item at click time through
        // getLayoutPosition, so it follows the row's current position rather than the position
        // captured at bind.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreGoodsTypeDto item = mData.get(holder.getLayoutPosition());
                // A null entry in the list opens nothing.
                if (item == null) {
                    return;
                }
                Bundle extras = new Bundle();
                // Both extras go into every launch, whatever the page type.
                extras.putString("GoodsTypeId", mData.get(holder.getLayoutPosition()).getId());
                extras.putString("GoodsTypeName", mData.get(holder.getLayoutPosition()).getName());
                // Page type matches case-insensitively, so a and A both open the A page. A null or
                // any other page type matches none of the branches, and nothing starts.
                if("A".equalsIgnoreCase(item.getPageType())){
                    Intent intent = new Intent(mContext, BusinessCirclePageAActivity.class);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }else if("B".equalsIgnoreCase(item.getPageType())){
                    Intent intent = new Intent(mContext, BusinessCirclePageBActivity.class);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }else if("C".equalsIgnoreCase(item.getPageType())){
                    Intent intent = new Intent(mContext, BusinessPageCActivity.class);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }else if("D".equalsIgnoreCase(item.getPageType())){
                    Intent intent = new Intent(mContext, BusinessPageDActivity.class);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }else if("E".equalsIgnoreCase(item.getPageType())){
                    Intent intent = new Intent(mContext, BusinessPageEActivity.class);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the visible count at ten: 15 types give 10 items, 4 types give 4, and a null list
        // gives 0.
        return mData == null ? 0 : mData.size() < 10 ? mData.size() : 10;
    }

    public void setDate(List<StoreGoodsTypeDto> storeGoodsTypeDto) {
        if (storeGoodsTypeDto != null) {
            // The list is copied, so later changes to the caller's list don't reach the adapter
            // without another setDate; null input becomes an empty list.
            this.mData = new ArrayList<>(storeGoodsTypeDto);
        } else {
            mData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivIcon;
        private TextView taName;
        private LinearLayout llItem;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivIcon = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            taName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void bind(int position) {
            StoreGoodsTypeDto item = mData.get(position);
            taName.setText(item.getName());
            // icon_dress_shoes_pakg is passed as the placeholder drawable for the icon.
            ImageLoaders.getGlide().with(mContext).display(ivIcon, item.getIcon(), R.drawable.icon_dress_shoes_pakg);
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
