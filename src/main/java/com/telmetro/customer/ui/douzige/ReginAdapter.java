/*
 * Shows the district names for one selected province and city in a RecyclerView. options3Items is
 * indexed first by province, then by city, then by row. setProvincialCapitalPostion and
 * setCityPostion choose the first two indices, and each one rebinds every row. cityPostion must
 * stay a valid index within the selected province's city list, because getItemCount indexes it
 * directly.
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

public class ReginAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ArrayList<String>> options2Items;
    private Context mContext;
    private ArrayList<JsonBean> options1Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Index of the city within the selected province; together with provincialCapital it selects
     * one list of districts.
     */
    private int cityPostion = 0;
    private int provincialCapital = 0;

    public ReginAdapter(ArrayList<ArrayList<String>> options2Items, Context mContext, ArrayList<JsonBean> options1Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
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
        ((ViewTextHolder) holder).tv_.setText(options3Items.get(provincialCapital).get(cityPostion).get(position));
    }

    @Override
    public int getItemCount() {
        // The count is non-zero only when both the province's city list and the chosen city's
        // district list are present and non-empty. Otherwise the list shows nothing.
        if (options3Items.size() != 0 && options3Items != null && options3Items.get(provincialCapital) != null && options3Items.get(provincialCapital).size() != 0 &&
                options3Items.get(provincialCapital).get(cityPostion) != null && options3Items.get(provincialCapital).get(cityPostion).size() != 0) {
            if (options3Items.get(provincialCapital).get(cityPostion) == null) {
                return 0;
            } else {
                return options3Items.get(provincialCapital).get(cityPostion).size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Each setter rebinds on its own, so changing both province and city triggers two refreshes.
     * Between them the indices must still be in range.
     */
    public void setCityPostion(int cityPostion) {
        this.cityPostion = cityPostion;
        notifyDataSetChanged();
    }

    public void setProvincialCapitalPostion(int provincialCapital) {
        this.provincialCapital = provincialCapital;
        notifyDataSetChanged();
    }

    /**
     * Holds the tv_ TextView found once when the row is created, so binding does not search the
     * view again.
     */
    public class ViewTextHolder extends RecyclerView.ViewHolder {
        TextView tv_;

        public ViewTextHolder(View itemView) {
            super(itemView);
            tv_ = (TextView) itemView.findViewById(R.id.tv_);
        }
    }
}
