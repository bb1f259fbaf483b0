/*
 * Shows the goods of one store category as a two-column grid and opens a detail screen when an
 * item is tapped. The store id and category id come from newInstance through the arguments bundle.
 * They feed every request that the BaseLoadMoreHelper makes through BusinessManager. The first
 * load starts in initViewsAndEvents, and later reloads go through loadData.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.adapter.StoreHomeGoodsItemAdapter;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseLoadListFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import java.util.Collection;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class StoreHomeVpGoodsListFragment extends BaseLoadListFragment<StoreGoodsStaticDto> {

    private String goodsTypeId;
    private String mStoreId;
    private BaseLoadMoreHelper loadMoreHelper;
    private StoreHomeGoodsItemAdapter goodsItemAdapter;
    private CompositeSubscription subs;
    private BusinessManager manager;

    /**
     * Both ids are stored under the same keys that initBundle reads, so the keys must stay in
     * step.
     */
    public static StoreHomeVpGoodsListFragment newInstance(String storeId, String goodsTypeId){
        Bundle bundle = new Bundle();
        bundle.putString("StoreId", storeId);
        bundle.putString("GoodsTypeId", goodsTypeId);
        StoreHomeVpGoodsListFragment homeVpGoodsListFragment = new StoreHomeVpGoodsListFragment();
        homeVpGoodsListFragment.setArguments(bundle);
        return homeVpGoodsListFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing id becomes "" rather than null.
        goodsTypeId = bundle.getString("GoodsTypeId", "");
        mStoreId = bundle.getString("StoreId", "");
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
        manager = new BusinessManager(new BusinessSource());
        subs = new CompositeSubscription();
        // The helper's first int is passed on as given, but its second is replaced by 9999 on
        // every request.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int i, int i1) {
                return manager.requestStoreGoodsList(mStoreId, goodsTypeId, i, 9999);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseRecyclerAdapter<StoreGoodsStaticDto, ?> getAdapter() {
        goodsItemAdapter = new StoreHomeGoodsItemAdapter(mActivity);
        // Setting the inherited listRV's layout manager here ties the two-column grid to the
        // moment the adapter is created.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        listRV.setLayoutManager(gridLayoutManager);
        goodsItemAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap on a position with no item is ignored; otherwise the goods id is passed to
                // GoodsDetailsActivity under "GoodsId".
                StoreGoodsStaticDto item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("GoodsId", item.getId());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        });
        return goodsItemAdapter;
    }

    /**
     * Reload requests are dropped until initViewsAndEvents has created the helper.
     */
    @Override
    protected void loadData() {
        if (loadMoreHelper != null){
            loadMoreHelper.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subs != null){
            subs.unsubscribe();
        }
    }
}
