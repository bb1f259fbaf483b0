/*
 * Shows a store's goods as tabs over a ViewPager of goods lists. initViewsAndEvents wires the
 * pager and the TabLayout to follow each other, then requests the goods categories for the store
 * type from BusinessManager. When they arrive, initStoreGoodsType adds a tab and hands the page
 * list to StoreHomeGoodsListVpAdapter, which was created with the store id. The single category
 * request is held in subscribe so that onDestroy can cancel it.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.StoreHomeGoodsListVpAdapter;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class StoreHomeGoodsFragment extends BaseFragment {

    private String mStoreId;
    private String mStoreTypeId;
    private StoreHomeGoodsListVpAdapter vpAdapter;
    private BusinessManager manager;
    private Subscription subscribe;
    private String type = "1";
    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.vp_container)
    ViewPager vpGoodsContainer;

    public static StoreHomeGoodsFragment newInstance(String storeId, String storeType){
        StoreHomeGoodsFragment goodsFragment = new StoreHomeGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("StoreId", storeId);
        bundle.putString("StoreTypeId", storeType);
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mStoreId = bundle.getString("StoreId", "");
        mStoreTypeId = bundle.getString("StoreTypeId", "");
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        manager = new BusinessManager(new BusinessSource());
        vpAdapter=new StoreHomeGoodsListVpAdapter(getChildFragmentManager(), mActivity, mStoreId);
        vpGoodsContainer.setAdapter(vpAdapter);
        // The two listeners keep the views in step both ways: swiping the pager selects the
        // matching tab, and selecting a tab moves the pager.
        vpGoodsContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabType));
        tabType.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpGoodsContainer));
        requestStoreGoodsTypeList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shops_goods_page;
    }

    public void requestStoreGoodsTypeList(){
        // Categories are requested by the store type id, not by the store id.
        Observable<List<StoreGoodsTypeDto>> listObservable = manager.requestStoreGoodsTypeChildList(mStoreTypeId);
        subscribe = listObservable.compose(new UITransformer<>()).subscribe(new Subscriber<List<StoreGoodsTypeDto>>() {
            @Override
            public void onCompleted() {

            }

            // A failure is shown to the user as its message, and nothing retries it.
            @Override
            public void onError(Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
                initStoreGoodsType(storeGoodsTypeDtos);
            }
        });
    }

    /**
     * 初始化界面 商家商品分类
     * @param storeGoodsTypeDtos
     */
    void initStoreGoodsType(List<StoreGoodsTypeDto> storeGoodsTypeDtos){
        // Only the first category is used: it becomes the one tab and the one-entry list given to
        // the pager adapter. For example, with three categories, a single tab carrying the first
        // name is added. Nothing is added when the list fails CollectionVerify.isEffective.
        if (CollectionVerify.isEffective(storeGoodsTypeDtos)){
            tabType.addTab(tabType.newTab().setText(storeGoodsTypeDtos.get(0).getName()));
            ArrayList<StoreGoodsTypeDto> typeDtos = new ArrayList<>();
            typeDtos.add(storeGoodsTypeDtos.get(0));
            vpAdapter.setPageTypeListData(typeDtos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null){
            subscribe.unsubscribe();
        }
    }
}
