/*
 * Shows a list of Poi entries in a RecyclerView, inflating one row layout per holder and filling
 * it from the item at that position. The first row is drawn differently from the rest: it shows
 * only the point's name in a single text view. Every later row shows a name-and-address block
 * instead. Each holder gets its widget fields from ButterKnife when it is constructed.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.Poi;
import com.telmetro.customer.R;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;

public class LocationAdapter extends BaseRecyclerAdapter<Poi, LocationAdapter.LocationViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public LocationAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Parent is still
        // passed so the row's layout params come from it.
        View rootView = inflater.inflate(R.layout.item_location_layout, parent, false);
        return new LocationViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Poi poi = getItem(position);
        // Row 0 and the other rows toggle the same two views in opposite directions. Both views
        // are set in each branch because a recycled holder may last have shown the other kind of
        // row. For example, a holder that displayed row 0 and is rebound at position 5 must have
        // tvNoDisplay hidden again.
        if (position == 0) {
            holder.tvNoDisplay.setVisibility(View.VISIBLE);
            holder.llLocationInfo.setVisibility(View.GONE);
            holder.tvNoDisplay.setText(poi.getName());
        } else {
            holder.tvNoDisplay.setVisibility(View.GONE);
            holder.llLocationInfo.setVisibility(View.VISIBLE);
            holder.tvLocationName.setText(poi.getName());
            holder.tvLocation.setText(poi.getAddr());
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_noDisplay)
        TextView tvNoDisplay;
        @BindView(R.id.ll_noDisplay)
        LinearLayout llNoDisplay;
        @BindView(R.id.tv_autoText)
        TextView tvAutoText;
        @BindView(R.id.tv_locationName)
        TextView tvLocationName;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.ll_locationInfo)
        RelativeLayout llLocationInfo;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public LocationViewHolder(View rootView) {
            super(rootView);
            // Fills the @BindView fields from rootView. This must happen before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, rootView);
        }
    }
}
