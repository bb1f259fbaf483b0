package com.telmetro.customer.ui.douzige;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmetro.customer.R;

import java.util.ArrayList;

/**
 * Shows the city names of one province in a RecyclerView. options2Items holds one list of city
 * names per province index, and provincialCapital picks which list is shown. Calling
 * setProvincialCapitalPostion switches to another province's list and rebinds every row. Each row
 * inflates item_selecor and shows one name in its tv_ TextView.
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ArrayList<String>> options2Items;
    private Context mContext;
    private ArrayList<JsonBean> options1Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Index into options2Items of the province whose cities are listed; it starts at the first
     * province.
     */
    int provincialCapital = 0;

    public CityAdapter(ArrayList<ArrayList<String>> options2Items, Context mContext, ArrayList<JsonBean> options1Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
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
        ((ViewTextHolder) holder).tv_.setText(options2Items.get(provincialCapital).get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the selected province's city list, and it is 0 when that
        // list is null or empty.
        if (options2Items.size() == 0 || options2Items == null) {
            return 0;
        } else if (options2Items.get(provincialCapital) == null || options2Items.get(provincialCapital).size() == 0) {
            return 0;
        } else {
            return options2Items.get(provincialCapital).size();
        }
    }

    /**
     * The value must be a valid index into options2Items, because getItemCount and
     * onBindViewHolder index it directly. notifyDataSetChanged rebinds all rows, since the list
     * behind them has been replaced.
     */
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
