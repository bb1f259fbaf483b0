/*
 * Shows the second-level categories for type "2" as tabs above a paged container. On view setup it
 * creates a BusinessManager and an ADynamicKindViewPageAdapter, links the tab bar and the pager in
 * both directions, and then requests up to 10 category entries for the goodsTypeId and
 * childGoodsTypeId read from the arguments. When the list arrives, one tab is added per entry and
 * the same list is passed to the adapter, which creates one ADynamicKindListFragment per entry.
 * The request's subscription is kept so that onDestroy can cancel it.
 */
package com.telmetro.customer.ui.pageA;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

public class ADynamicContentPageAFragment extends BaseFragment{
    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.vp_container)
    NoScrollViewPager vpGoodsContainer;
    /**
     * This is the type argument of the category request, and it is the only argument that differs
     * from the request in AGoodsContentPageAFragment.
     */
    private String type = "2"; //类型:1=商品，2=动态
    private String goodsTypeId;
    private String childGoodsTypeId;
    private ADynamicKindViewPageAdapter vpAdapter;
    private BusinessManager manager;
    /**
     * It holds the category request so that onDestroy can cancel it while the response is still
     * pending, and it stays null until initViewsAndEvents runs.
     */
    private Subscription subscribe;

    /**
     * Both ids go into the arguments bundle under the same keys that initBundle reads back.
     */
    public static ADynamicContentPageAFragment newInstance(String goodsTypeId, String childGoodsTypeId) {
        ADynamicContentPageAFragment fragment = new ADynamicContentPageAFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GoodsTypeId",goodsTypeId);
        bundle.putString("childGoodsTypeId",childGoodsTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key falls back to an empty string instead of null.
        goodsTypeId = bundle.getString("GoodsTypeId","");
        childGoodsTypeId = bundle.getString("childGoodsTypeId","");
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        manager=new BusinessManager(new BusinessSource());
        vpGoodsContainer.setNoScroll(true);
        // The child fragment manager is used so that the page fragments belong to this fragment
        // and not to the activity.
        vpAdapter=new ADynamicKindViewPageAdapter(getChildFragmentManager(),mActivity,goodsTypeId);
        vpGoodsContainer.setAdapter(vpAdapter);
        // This listener and the one on the next line keep the selected tab and the current page in
        // step in both directions.
        vpGoodsContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabType));
        tabType.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpGoodsContainer));
        // The request is started last because its response calls vpAdapter.setPageTypeListData, so
        // the adapter must already exist.
        requestStoreGoodsTypeList(); //获取店铺二级分类
    }

    public void requestStoreGoodsTypeList() {
        // Only page 1 with a size of 10 is requested, so at most the entries returned in that one
        // page become tabs.
        subscribe =manager.requestPageAGoodsTypeList(type ,goodsTypeId,childGoodsTypeId,1,10)
                .compose(new UITransformer<List<StoreGoodsTypeDto>>())
                .subscribe(new Subscriber<List<StoreGoodsTypeDto>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the message is shown, no tabs are added, and the adapter
                        // keeps a page count of 0.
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
        // A list that CollectionVerify.isEffective rejects leaves both the tabs and the pager
        // unchanged.
        if (CollectionVerify.isEffective(storeGoodsTypeDtos)){
            //每个二级分类一个标签
            for (StoreGoodsTypeDto storeGoodsTypeDto :storeGoodsTypeDtos ){
                // Tabs are added in list order, so tab i lines up with adapter page i, which the
                // two listeners rely on.
                tabType.addTab(tabType.newTab().setText(storeGoodsTypeDto.getName()));
            }
            vpAdapter.setPageTypeListData(storeGoodsTypeDtos);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_a_base_dynamic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null when the view was never set up, so the request was never made.
        if (subscribe !=null){
            subscribe.unsubscribe();
        }

    }
}
