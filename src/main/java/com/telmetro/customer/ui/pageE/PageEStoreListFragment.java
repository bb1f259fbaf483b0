/*
 * Shows a paged, pull-to-refresh list of store entries filtered by one goods type id. newInstance
 * puts the id in the arguments bundle, initBundle reads it back, and initViewsAndEvents builds a
 * BusinessManager and a BaseLoadMoreHelper whose load callback requests each page with that id,
 * then starts the first load. The base fragment's pull-down and scroll-to-end hooks route to the
 * helper's loadData and loadDataMore, and PageEStoreListAdapter renders the rows.
 */
package com.telmetro.customer.ui.pageE;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserPageListDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;

/**
 * 描述：广天下店铺列表
 */
public class PageEStoreListFragment extends BaseLoadMoreFragment<StoreUserPageListDto> {
    private BaseLoadMoreHelper loadListHelper;
    private BusinessManager mannager;
    private String goodsTypeId;//商品类型id --- 店铺

    /**
     * 获取实例。
     * @return 实例
     */
    public static PageEStoreListFragment newInstance(String goodsTypeId) {
        Bundle args = new Bundle();
        // The key must match the one read in initBundle. Passing the id through the arguments lets
        // it survive when the system recreates the fragment.
        args.putString("GoodsTypeId", goodsTypeId);
        PageEStoreListFragment fragment = new PageEStoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化参数。
     */
    @Override
    protected void initBundle(Bundle args) {
        super.initBundle(args);
        // Falls back to an empty string when the argument is absent, so the id passed to the
        // request is never null from here.
        goodsTypeId = args.getString("GoodsTypeId","");
    }

    /**
     * 初始化视图。
     * @param inflatedView 根视图
     */
    @Override
    protected void initViewsAndEvents(View inflatedView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(inflatedView, savedInstanceState);
        mannager = new BusinessManager(new BusinessSource());
        // The anonymous subclass only defines how one page is fetched. The helper supplies page
        // and param on each call.
        loadListHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int param) {
                // Reads the goodsTypeId field at call time, so every page uses the value set in
                // initBundle.
                return mannager.requestPageEStoreData(goodsTypeId,"2",page,param);
            }
        };
        // Fetches the first page as soon as the views exist, without waiting for a pull gesture.
        loadListHelper.loadData();
    }

    /**
     * 获取布局 id。
     *
     * @return 布局 id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    /**
     * 获取 adapter。
     *
     * @return adapter
     */
    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        return new PageEStoreListAdapter(mActivity);
    }

    /**
     * 滚动加载更多。
     */
    @Override
    protected void scrollLoadMore() {
        // The hook can fire before initViewsAndEvents has created the helper. The null check makes
        // such calls do nothing.
        if (loadListHelper != null) {
            loadListHelper.loadDataMore();
        }
    }

    /**
     * 下拉刷新。
     */
    @Override
    protected void pullLoad() {
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }

}
