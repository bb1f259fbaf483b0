/*
 * Shows the second-level categories for type "1" (goods) as tabs above a paged container. Setup
 * creates a BusinessManager and an AGoodsKindViewPageAdapter, logs the incoming goodsTypeId, links
 * the tabs and the pager in both directions, and then requests up to 10 category entries. Each
 * returned entry becomes one tab, and the same list goes to the adapter, which creates one
 * AGoodsKindListFragment per entry in the same order. The single request subscription is stored
 * and cancelled in onDestroy.
 */
package com.telmetro.customer.ui.pageA;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 页面A商品佳品A商品
 */
public class AGoodsContentPageAFragment extends BaseFragment{
    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.vp_container)
    NoScrollViewPager vpGoodsContainer;
    /**
     * This value is the only request argument that separates this category list from the type "2"
     * list in ADynamicContentPageAFragment.
     */
    private String type = "1"; //类型:1=商品，2=动态
    private String goodsTypeId;
    private String childGoodsTypeId;
    private AGoodsKindViewPageAdapter vpAdapter;
    private BusinessManager manager;
    /**
     * It stays null until initViewsAndEvents starts the request, which is why onDestroy checks it.
     */
    private Subscription subscribe;

    /**
     * The ids are stored under the keys that initBundle reads, so the fragment can rebuild its
     * state from its arguments.
     */
    public static AGoodsContentPageAFragment newInstance(String goodsTypeId,String childGoodsTypeId) {
        AGoodsContentPageAFragment fragment = new AGoodsContentPageAFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GoodsTypeId",goodsTypeId);
        bundle.putString("childGoodsTypeId",childGoodsTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // An absent key yields an empty string, which the request then sends as is.
        goodsTypeId = bundle.getString("GoodsTypeId","");
        childGoodsTypeId = bundle.getString("childGoodsTypeId","");
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        manager=new BusinessManager(new BusinessSource());
        Log.i("GoodsContentPageA", "initViewsAndEvents: GoodsTypeId = "+ goodsTypeId);
        vpGoodsContainer.setNoScroll(true);
        // The child fragment manager ties the page fragments' lifecycle to this fragment.
        vpAdapter=new AGoodsKindViewPageAdapter(getChildFragmentManager(),mActivity,goodsTypeId);
        vpGoodsContainer.setAdapter(vpAdapter);
        // Together with the tab listener on the next line, this makes a tab tap change the page
        // and a page change select the tab.
        vpGoodsContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabType));
        tabType.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpGoodsContainer));
        // The request goes after the adapter is created because the success path hands the list to
        // vpAdapter.
        requestStoreGoodsTypeList(); //获取第二层分类
    }

    public void requestStoreGoodsTypeList() {
        // It asks for page 1 with a size of 10, so only the entries in that first page become
        // tabs.
        subscribe =manager.requestPageAGoodsTypeList(type ,goodsTypeId,childGoodsTypeId,1,10)
                .compose(new UITransformer<List<StoreGoodsTypeDto>>())
                .subscribe(new Subscriber<List<StoreGoodsTypeDto>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the message is shown and the pager keeps zero pages.
                        showMsg(e.getMessage());

                    }

                    @Override
                    public void onNext(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {

                        initStoreGoodsType(storeGoodsTypeDtos);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 渲染二级分类
     * @param storeGoodsTypeDtos
     */
    void initStoreGoodsType(List<StoreGoodsTypeDto> storeGoodsTypeDtos){
        // A list that CollectionVerify.isEffective rejects leaves the existing tabs and pages as
        // they are.
        if (CollectionVerify.isEffective(storeGoodsTypeDtos)){
            //每个二级分类一个标签
            for (StoreGoodsTypeDto storeGoodsTypeDto :storeGoodsTypeDtos ){
                // Tabs follow list order, so tab index i maps to adapter position i.
                tabType.addTab(tabType.newTab().setText(storeGoodsTypeDto.getName()));
            }
            vpAdapter.setPageTypeListData(storeGoodsTypeDtos);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shops_goods_page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null if initViewsAndEvents never ran.
        if (subscribe !=null){
            subscribe.unsubscribe();
        }

    }
}
