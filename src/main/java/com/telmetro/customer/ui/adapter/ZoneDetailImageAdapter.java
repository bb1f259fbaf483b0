/*
 * Shows an array of image URLs, one ImageView per row, loaded through the Glide-based loader.
 * setdate supplies both the array and the context used for loading. Until then, the count is zero.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmetro.customer.R;
import com.tomtaw.image_loader.ImageLoaders;

public class ZoneDetailImageAdapter extends RecyclerView.Adapter{

    /**
     * The URL array as given, not copied. It is indexed directly by row position.
     */
    private String[] date;
    private Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zone_img_deatail, parent, false);
        ZoneDetailImageViewHolder viewHolder = new ZoneDetailImageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
           ZoneDetailImageViewHolder t= (ZoneDetailImageViewHolder) holder;
           ImageView imageView=t.imageView;
           // The row at position n loads the URL at index n, using the context set through
           // setdate.
           ImageLoaders.getGlide().with(mContext).display(imageView,date[position]);
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so onBindViewHolder is never asked to read from it.
        return date == null ? 0 : date.length;
    }

    public class ZoneDetailImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ZoneDetailImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Replaces the array and context but does not notify the adapter, so the caller has to trigger
     * the refresh.
     */
    public void setdate(Context context, String[] date){
        this.date=date;
        this.mContext=context;
    }
}
