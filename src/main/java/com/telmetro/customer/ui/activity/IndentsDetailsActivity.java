/*
 * Shows order details on top of BaseLoadMoreActivity. A BaseLoadMoreHelper supplies the pages, and
 * the base class's pull and scroll-to-end hooks call loadData and loadDataMore on it. The rows are
 * drawn by the adapter that getAdapter returns.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.WaitPayInentsDetailsAdapter;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;

public class IndentsDetailsActivity extends BaseLoadMoreActivity {

    private BaseLoadMoreHelper loadMoreHelper;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        setTitle("订单详情");
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNo, int pageSize) {
                List list = new ArrayList<String>();
                for (int i = 0; i < 8; i++) {
                    list.add("");
                }
                return Observable.just(list);
            }
        };
        // The first page loads as soon as the helper exists.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        return new WaitPayInentsDetailsAdapter(mContext);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_indents_details;
    }

    @Override
    protected void scrollLoadMore() {
        // The null check skips loading if a hook fires before the helper is assigned, which
        // happens after super.initViewsAndEvents.
        if (loadMoreHelper != null)
            loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null)
            loadMoreHelper.loadData();
    }
}
