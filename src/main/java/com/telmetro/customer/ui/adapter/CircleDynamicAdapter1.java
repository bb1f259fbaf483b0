/*
 * Declares an adapter for String items on top of BaseLoadMoreRecyclerAdapter that adds no behavior
 * of its own. Creating and binding view holders call straight through to the superclass, and the
 * CircleDynamicViewHolder1 class only wraps its item view.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

public class CircleDynamicAdapter1 extends BaseLoadMoreRecyclerAdapter<String> {

    public CircleDynamicAdapter1(Context context) {
        super(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // Returns whatever holder the superclass builds; no CircleDynamicViewHolder1 is created
        // here.
        return super.onCreateViewHolderCustom(parent, viewType);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
    }

    public class CircleDynamicViewHolder1 extends RecyclerView.ViewHolder{
        public CircleDynamicViewHolder1(View itemView) {
            super(itemView);
        }
    }


}
