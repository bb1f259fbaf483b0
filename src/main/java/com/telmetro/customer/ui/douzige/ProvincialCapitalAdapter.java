/*
 * Shows the province names in a RecyclerView, one row for each JsonBean in options1Items. Each
 * row's text comes from that bean's getName(), drawn into the tv_ TextView of an inflated
 * item_selecor layout. A null province list shows no rows.
 */
package com.telmetro.customer.ui.douzige;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmetro.customer.R;

import java.util.ArrayList;

public class ProvincialCapitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ArrayList<String>> options2Items;
    private Context mContext;
    private ArrayList<JsonBean> options1Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private int provincialCapitalPostion = 0;

    public ProvincialCapitalAdapter(ArrayList<ArrayList<String>> options2Items, Context mContext, ArrayList<JsonBean> options1Items,
                                    ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.mContext = mContext;
        this.options2Items = options2Items;
        this.options1Items = options1Items;
        this.options3Items = options3Items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecor, parent, false);
        return new ViewTextHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewTextHolder) holder).tv_.setText(options1Items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows instead of throwing.
        return null == options1Items ?0: options1Items.size();
    }

    /**
     * Stores the selected province index and rebinds all rows through notifyDataSetChanged. Row
     * text here depends only on options1Items.
     */
    public void setProvincialCapitalPostion(int provincialCapitalPostion) {
        this.provincialCapitalPostion = provincialCapitalPostion;
        notifyDataSetChanged();
    }

    /**
     * Caches the tv_ TextView when the row is created, so binding does not look it up again.
     */
    public class ViewTextHolder extends RecyclerView.ViewHolder {
        TextView tv_;

        public ViewTextHolder(View itemView) {
            super(itemView);
            tv_ = (TextView) itemView.findViewById(R.id.tv_);
        }
    }
}
