/*
 * Adapter base for paged lists. It keeps items in its own copied list and, while
 * footerHelper.enable is set, reports one extra last position drawn as a centred loading text row.
 * The view type decides the path: footer holders are built here and skipped when binding, and
 * every other type goes to onCreateViewHolderCustom and onBindViewHolderCustom. Click and
 * long-click callbacks get the adapter position at the time of the click, which for data rows
 * equals the index into collectionList.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表的适配器基类，列表末尾可带一个“正在加载更多”的底部条目（footerHelper.enable）。
 * 子类实现 onCreateViewHolderCustom / onBindViewHolderCustom，绑定时先调用 super，由基类设置条目点击。
 */
public abstract class BaseLoadMoreRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 底部条目的类型。取负值，不会与子类的类型（0、10、100 等）冲突
     */
    public static final int TYPE_FOOTER = -10001;

    protected Context context;
    /**
     * Null until the first setData or addData. getItemCount treats null as empty, but getItem
     * would fail.
     */
    protected List<T> collectionList;
    /**
     * Protected so subclasses can read enable in their own view-type logic.
     */
    protected FooterHelper footerHelper = new FooterHelper();

    private OnRecyclerItemClickListener onItemClickListener;
    private OnRecyclerItemLongClickListener<RecyclerView.ViewHolder> onItemLongClickListener;

    public BaseLoadMoreRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 底部“加载更多”条目的状态
     */
    public static class FooterHelper {
        /**
         * 还有下一页时为 true，列表末尾多出一个底部条目
         */
        public boolean enable;
    }

    public T getItem(int position) {
        return collectionList.get(position);
    }

    public List<T> getData() {
        return collectionList;
    }

    /**
     * 替换全部数据（刷新）
     */
    public void setData(List<T> data) {
        // Copies the input, so later changes to the caller's list stay out of the adapter. null
        // becomes an empty list.
        collectionList = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addData(List<T> data) {
        // Lets a page be appended before any setData.
        if (collectionList == null) {
            collectionList = new ArrayList<T>();
        }
        if (data != null) {
            collectionList.addAll(data);
        }
        // Notifies even for a null or empty page, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public void setFooterEnable(boolean enable) {
        // Notifies only when the flag changes, so repeated onLoadComplete calls with the same
        // value cause no rebind.
        if (footerHelper.enable != enable) {
            footerHelper.enable = enable;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener<RecyclerView.ViewHolder> listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 20 items with the footer on give 21; a null list with the footer on gives
        // 1, the footer alone.
        return (collectionList == null ? 0 : collectionList.size()) + (footerHelper.enable ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Subclasses that override getItemViewTypeCustom must still return TYPE_FOOTER for the
        // footer slot, for example by calling super first, because onCreateViewHolder builds the
        // footer only for that type.
        return getItemViewTypeCustom(position);
    }

    /**
     * 普通条目返回 0，打开底部条目时最后一个位置返回 TYPE_FOOTER
     */
    protected int getItemViewTypeCustom(int position) {
        // With 20 items and the footer on, the count is 21 and position 20 is the footer.
        if (footerHelper.enable && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp turned into pixels; at density 2.0 the padding is 24 px.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(0xFF999999);
            footer.setText(R.string.comui_list_loading_more);
            return new FooterViewHolder(footer);
        }
        return onCreateViewHolderCustom(parent, viewType);
    }

    /**
     * Fallback that returns an empty placeholder row; subclasses override it for real rows.
     */
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no item behind it and gets no click listeners.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        onBindViewHolderCustom(holder, position);
    }

    /**
     * Listeners are set again on every bind, and each reads the holder's position when tapped
     * rather than the bound position. This way a row that moved after binding still reports its
     * current index.
     */
    protected void onBindViewHolderCustom(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or its position is not yet known, so
                // the click is dropped.
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                // Returns false when there is no listener or the position is stale, so the long
                // press is not consumed.
                return onItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(holder, v, pos);
            }
        });
    }

    /**
     * 网格布局时底部条目占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The check runs only when the adapter is attached, so the layout manager must already be
        // set, as the list screens do before setAdapter.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with a span count of 3 the footer takes 3 columns and every
                    // other row takes 1. This replaces any lookup set earlier.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 底部“正在加载更多”条目
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Marker type that onBindViewHolder uses to recognise the footer.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
