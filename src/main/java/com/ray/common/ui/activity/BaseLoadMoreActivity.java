/*
 * Screen for a paged list. It wires pull-to-refresh to pullLoad and scrolling to the bottom to
 * scrollLoadMore, and shows the pages passed back through showData. A refresh replaces the
 * adapter's items and any other page is appended. onLoadComplete uses hasMore to turn the
 * adapter's loading footer on or off.
 */
package com.ray.common.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ray.common.ui.R;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.List;

/**
 * 分页列表界面。布局中需包含 layout_common_loadmore_list；
 * 下拉时调用 pullLoad()，滑到底部时调用 scrollLoadMore()，数据由 BaseLoadMoreHelper 通过 showData 送回。
 */
public abstract class BaseLoadMoreActivity<T> extends BaseActivity
        implements BaseLoadMoreHelper.IView, BaseLoadMoreHelper.ILoadMoreView<T> {

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView listRV;
    protected BaseLoadMoreRecyclerAdapter<T> adapter;
    private View emptyView;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The refresh layout and the empty view are optional and null-checked later; the list view
        // must exist.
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
                    pullLoad();
                }
            });
        }
        listRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. Each scroll event at the bottom calls
                // scrollLoadMore again, so repeat calls while a page is loading must be ignored by
                // the caller.
                if (dy > 0 && isScrollToBottom(recyclerView)) {
                    scrollLoadMore();
                }
            }
        });
    }

    private static boolean isScrollToBottom(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // Counts include the footer. For example, with 20 items plus the footer the count is
            // 21, and the last visible position 20 meets 20, so this is true. GridLayoutManager is
            // a LinearLayoutManager and takes this path too.
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1;
        }
        // Any other layout manager counts as at the bottom once the list cannot scroll further
        // down.
        return !recyclerView.canScrollVertically(1);
    }

    protected abstract BaseLoadMoreRecyclerAdapter<T> getAdapter();

    /**
     * 滑到底部，加载下一页
     */
    protected abstract void scrollLoadMore();

    /**
     * 下拉刷新，加载第一页
     */
    protected abstract void pullLoad();

    @Override
    public void showData(List<T> data, boolean refresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (refresh) {
            // setData copies the page, so the adapter never shares the caller's list.
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        if (emptyView != null) {
            // After setData or addData the adapter's list is never null, so isEmpty is safe here.
            emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // true keeps the loading footer after the last item; false removes it on the last page.
        adapter.setFooterEnable(hasMore);
    }

    /**
     * Hides the empty view without touching the data, for example while a fresh load runs.
     */
    protected void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
