/*
 * Screen for a list without paging. initViewsAndEvents finds the refresh layout, list and empty
 * view by the shared ids, installs the subclass adapter and wires pull-to-refresh to loadData.
 * Results come back through showData, which replaces or extends the adapter's list and toggles the
 * empty view. onLoadComplete only stops the spinner because this list has no footer.
 */
package com.ray.common.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ray.common.ui.R;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 不分页列表界面。布局中需包含 layout_common_loadmore_list；下拉时调用 loadData()。
 */
public abstract class BaseLoadListActivity<T> extends BaseActivity
        implements BaseLoadMoreHelper.IView, BaseLoadMoreHelper.ILoadMoreView<T> {

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView listRV;
    protected BaseRecyclerAdapter<T, ?> adapter;
    private View emptyView;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The refresh layout and the empty view may be missing from the layout and are
        // null-checked below; the list view must be present.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.comui_refresh_layout);
        listRV = (RecyclerView) findViewById(R.id.comui_list_rv);
        emptyView = findViewById(R.id.comui_empty_tv);
        // 默认线性布局；子类可在 getAdapter() 中替换
        listRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = getAdapter();
        listRV.setAdapter(adapter);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
        }
    }

    protected abstract BaseRecyclerAdapter<T, ?> getAdapter();

    /**
     * 加载（刷新）列表
     */
    protected abstract void loadData();

    @Override
    public void showData(List<T> data, boolean refresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A new list is built because BaseRecyclerAdapter.setData keeps the reference it gets. For
        // example, with 3 items shown and 2 arriving, refresh=false gives 5 items and refresh=true
        // gives 2.
        List<T> list = new ArrayList<>();
        if (!refresh && adapter.getData() != null) {
            list.addAll(adapter.getData());
        }
        // data must not be null, because ArrayList.addAll throws on a null collection.
        list.addAll(data);
        adapter.setData(list);
        if (emptyView != null) {
            // The empty view shows only when the merged list has no items.
            emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        // hasMore is ignored because this list has no load-more footer.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
