/*
 * Callback the adapters call with the tapped row view and its current adapter position.
 */
package com.ray.common.ui.adapter;

import android.view.View;

/**
 * RecyclerView 条目点击，position 为适配器中的位置
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
