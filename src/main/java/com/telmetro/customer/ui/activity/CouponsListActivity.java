/*
 * Pages through a store's coupons in a load-more list. Its helper's load callback asks
 * BusinessManager for one page of the stored store id; a pull reloads from the start through
 * loadData, while scrolling to the end fetches the next page through loadDataMore. The package
 * button opens the coupons package screen.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.CouponsGoodsTypeListAdapter;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;

public class CouponsListActivity extends BaseLoadMoreActivity<CouponsDto> {
    private String storeId;
    private BusinessManager mManager;
    private CouponsGoodsTypeListAdapter couponsListAdapter;
    private BaseLoadMoreHelper loadMoreHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Falls back to an empty id when the launching intent has no StoreId extra.
        storeId = extras.getString("StoreId", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        mManager = new BusinessManager(new BusinessSource());
        // Created after the super call and the manager, since its load callback uses both mManager
        // and storeId.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int pageIndex, int pageSize) {
                return mManager.requestCouponsList(storeId, pageIndex, pageSize);
            }
        };
        // Starts the first page as soon as the screen is set up.
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        couponsListAdapter = new CouponsGoodsTypeListAdapter(mContext);
        return couponsListAdapter;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupons_list;
    }

    @OnClick(R.id.tv_package)
    public void onClickPackage(View v) {
        readyGo(CouponsPackageActivity.class);
    }

}
