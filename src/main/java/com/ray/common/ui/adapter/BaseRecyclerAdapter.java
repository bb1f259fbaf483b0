/*
 * Simple adapter base that stores the caller's list as given and reports item clicks. Subclasses
 * create and bind their own holders and call super in onBindViewHolder to get the click handling.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 不分页列表的适配器基类。子类在 onBindViewHolder 中先调用 super，由基类设置条目点击。
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> collectionList;
    private OnRecyclerItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // Keeps the passed list itself, not a copy, and null is allowed and counts as zero items.
        // Later changes to that list show only after another notify.
        this.collectionList = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return collectionList;
    }

    public T getItem(int position) {
        return collectionList.get(position);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return collectionList == null ? 0 : collectionList.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position may be stale after
                // items change; NO_POSITION clicks are dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }
}
