/*
 * Shows the paged list of points-exchange records in the shared load-more list layout.
 * GoodsManager supplies each page through BaseLoadMoreHelper, which loads page one at setup and
 * further pages on scroll or pull refresh. Tapping a row opens IntegralExchangeDetailsActivity
 * with that row's IntegralGoodsDto.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.IntegralExchangeDetailsActivity;
import com.telmetro.customer.ui.adapter.IntegralExchangeRecordAdapter;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.domain.IntegralGoodsDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;

public class IntegralExchangeRecordFragment extends BaseLoadMoreFragment<IntegralGoodsDto> {

    private GoodsManager manager;
    private BaseLoadMoreHelper loadMoreHelper;

    public static IntegralExchangeRecordFragment newInstance() {
        Bundle args = new Bundle();
        IntegralExchangeRecordFragment fragment = new IntegralExchangeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);
        // The manager is built before the helper because the helper's load callback reads it for
        // every page.
        manager = new GoodsManager(new GoodsSource());
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNo, int pageSize) {
                return manager.requestIntegralExchangeList(pageNo, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<IntegralGoodsDto> getAdapter() {
        IntegralExchangeRecordAdapter integralExchangeRecordAdapter = new IntegralExchangeRecordAdapter(mActivity);
        integralExchangeRecordAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read through the inherited adapter field and not the local variable,
                // so the tap relies on that field holding the adapter returned here.
                IntegralGoodsDto item = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("IntegralExchangeDto", item);
                readyGo(IntegralExchangeDetailsActivity.class,bundle);
            }
        });
        return integralExchangeRecordAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // loadMoreHelper is only assigned in initViewsAndEvents, after the super call. A scroll
        // before then is skipped and does not throw.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        // Same guard as above: a pull refresh before setup finishes does nothing.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }
}
