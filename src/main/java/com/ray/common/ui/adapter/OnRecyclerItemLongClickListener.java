/*
 * Long-press callback that gets the holder, its row view and its current adapter position.
 * Returning true consumes the press, so no click follows.
 */
package com.ray.common.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目长按，返回 true 表示已处理
 */
public interface OnRecyclerItemLongClickListener<VH extends RecyclerView.ViewHolder> {
    boolean onItemLongClick(VH vh, View itemView, int position);
}
