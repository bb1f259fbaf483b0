/*
 * Shows a paged list of stores for one goods type, titled with the type name, and opens a store's
 * home page when a row is tapped. The type id and name come from the launching extras.
 * initViewsAndEvents builds a BusinessManager and a load-more helper whose load callback asks the
 * manager for one page of that type. The first fill and pull-to-refresh call loadData, scrolling
 * calls loadDataMore, and getAdapter renders each PageDListDto.
 */
package com.telmetro.customer.ui.pageD;

import android.os.Bundle;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.PageDListDto;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;

public class BusinessPageDActivity extends BaseLoadMoreActivity<PageDListDto> {

    private BusinessManager manager;
    private String goodsTypeId;
    private String goodsTypeName;
    private BaseLoadMoreHelper loadMoreHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras fall back to empty strings, so the request and the title get "" rather
        // than null.
        goodsTypeId = extras.getString("GoodsTypeId", "");
        goodsTypeName = extras.getString("GoodsTypeName", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle(goodsTypeName);
        manager = new BusinessManager(new BusinessSource());
        // The helper passes a page number and size on each call and hands them to the manager, so
        // manager and goodsTypeId must be set before loadData runs.
        loadMoreHelper = new BaseLoadMoreHelper<PageDListDto>(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageNo, int pageSize) {
                return manager.requestPageDIndexData(goodsTypeId, pageNo, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_page_d_index;
    }

    @Override
    protected void scrollLoadMore() {
        loadMoreHelper.loadDataMore();
    }

    @Override
    protected void pullLoad() {
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        PageDItemAdapter adapter = new PageDItemAdapter(mContext);
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's id is passed as StoreId to the store home screen.
                PageDListDto item =adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("StoreId",item.getId());
                readyGo(StoreHomeActivity.class, bundle);
            }
        });
        return adapter;
    }

}
