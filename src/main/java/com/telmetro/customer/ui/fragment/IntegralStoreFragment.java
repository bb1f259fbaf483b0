/*
 * Shows the points store as a two-column grid of goods in the shared load-more list layout.
 * GoodsManager supplies each page through BaseLoadMoreHelper, which loads page one at setup and
 * further pages on scroll or pull refresh. Tapping a cell opens IntegralGoodsDetailsActivity with
 * that cell's IntegralGoodsListDto under the key "IntegralGoods".
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.IntegralGoodsDetailsActivity;
import com.telmetro.customer.ui.adapter.IntegralStoreAdapter;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;

public class IntegralStoreFragment extends BaseLoadMoreFragment<IntegralGoodsListDto> {

    private GoodsManager manager;
    private BaseLoadMoreHelper loadMoreHelper;

    public static IntegralStoreFragment newInstance() {
        Bundle args = new Bundle();
        IntegralStoreFragment fragment = new IntegralStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        // The manager is created before the helper because the helper's load callback calls it for
        // every page.
        manager = new GoodsManager(new GoodsSource());
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNo, int pageSize) {
                return manager.requestIntegraStoreList(pageNo, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<IntegralGoodsListDto> getAdapter() {
        // Sets a two-column grid on listRV before the adapter is returned, in place of whatever
        // layout manager the list had.
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        listRV.setLayoutManager(layoutManager);
        IntegralStoreAdapter integralStoreAdapter = new IntegralStoreAdapter(mActivity);
        integralStoreAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up through the inherited adapter field, using the position
                // the click listener reports.
                IntegralGoodsListDto item = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("IntegralGoods", item);
                readyGo(IntegralGoodsDetailsActivity.class, bundle);
            }
        });
        return integralStoreAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // loadMoreHelper is only assigned in initViewsAndEvents, so a scroll before setup finishes
        // is skipped and does not throw.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        // Same guard for pull refresh: a refresh before setup finishes does nothing.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }
}
