/*
 * Shows the dynamic entries (type "2") for one category tab in a load-more list. The page
 * position, goodsTypeId and childGoodsTypeId come from the arguments. A BaseLoadMoreHelper
 * performs the paged loads: pull-to-refresh restarts from the first page and scrolling to the end
 * fetches the next one. A separate request, for one item, fills the adapter's banner. Tapping an
 * item's browse action records a view on the server and raises that item's count locally, and the
 * banner and browse subscriptions are cancelled together in onDestroy.
 */
package com.telmetro.customer.ui.pageA;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageADynamicTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面A动态二级分类列表
 */
public class ADynamicKindListFragment extends BaseLoadMoreFragment<RecommendMomentDto> {
    private BaseLoadMoreHelper loadMoreHelper;
    private BusinessManager manager;
    private String type = "2"; //类型:1=商品，2=动态
    private String goodsTypeId;
    private String childGoodsTypeId;
    /**
     * Page 0 uses the parent goodsTypeId query, and any other value uses the childGoodsTypeId
     * query.
     */
    private int pagePosition;//当前页位置
    private BusinessPageADaynamicItemAdapter goodsItemAdapter;
    /**
     * It is created together with the fragment, so every banner and browse subscription added
     * later is cancelled by one unsubscribe call.
     */
    private CompositeSubscription  subs =new CompositeSubscription();

    public static ADynamicKindListFragment newInstance(String goodsTypeId,String childGoodsTypeId,int position) {
        Bundle args = new Bundle();
        args.putString("GoodsTypeId",goodsTypeId);
        args.putString("childGoodsTypeId",childGoodsTypeId);
        args.putInt("pagePosition",position);
        ADynamicKindListFragment fragment = new ADynamicKindListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        goodsTypeId = bundle.getString("GoodsTypeId","");
        childGoodsTypeId = bundle.getString("childGoodsTypeId","");
        // The default of 0 makes load() filter by the parent goodsTypeId.
        pagePosition = bundle.getInt("pagePosition",0);
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle bundle) {
        super.initViewsAndEvents(view, bundle);
        manager=new BusinessManager(new BusinessSource());

        /**动态列表的分页加载*/
        loadMoreHelper=new BaseLoadMoreHelper(this,this) {

            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                // Page 0 sends goodsTypeId with an empty child id, and other pages send
                // childGoodsTypeId with an empty parent id. For example, the adapter builds page 2
                // with the third entry's id as childGoodsTypeId, so that page's loads send only
                // that id.
                if (pagePosition==0){
                    return manager.requestPageADynamicTypeList(type,goodsTypeId,"" ,page, pageSize);
                }else{
                    return manager.requestPageADynamicTypeList(type,"",childGoodsTypeId ,page, pageSize);
                }
            }
        };
       // The first page load and the banner request both start here without waiting for each
       // other, and both rely on manager being assigned above.
       loadMoreHelper.loadData();
       loadBannerData();

    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<RecommendMomentDto> getAdapter() {
        // The adapter is kept in a field because the banner callback and addBrowes read it later.
        goodsItemAdapter=new BusinessPageADaynamicItemAdapter(mActivity);
        goodsItemAdapter.setOnItemHandlerListener(new BusinessPageADaynamicItemAdapter.OnItemHandlerListener() {
            @Override
            public void onClickItemBrowes(int position) {

                addBrowes(position);
            }
        });
        return goodsItemAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // The null check ignores load-more events that arrive before initViewsAndEvents has
        // created the helper.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    @Override
    public void showData(List<RecommendMomentDto> data, boolean refresh) {
        super.showData(data, refresh);
        // The empty placeholder is hidden after every delivery, whatever the delivered list
        // contains.
        hideEmpty();
    }

    /**
     * 页面A动态二级分类banner数据
     */
    void loadBannerData(){
        // This asks for page 1 with a size of 1, always with the parent goodsTypeId and an empty
        // child id whatever pagePosition is, and only the result's banner list is used.
        Subscription subscription= manager.requestPageADynamicData(type,goodsTypeId,"",1,1)
                .compose(new UITransformer<BusinessPageADynamicTypeDto>())
                .subscribe(new Subscriber<BusinessPageADynamicTypeDto>() {
                    @Override
                    public void onNext(BusinessPageADynamicTypeDto businessPageAGoodsTypeDto) {
                        goodsItemAdapter.setBannerListData(businessPageAGoodsTypeDto.getGoodsTypeBannerList());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // An error leaves the banner as it was and shows nothing to the user.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // The subscription is added so that onDestroy cancels it together with the others.
        subs.add(subscription);


    }

    /**
     * 添加浏览记录
     * @param position
     */
    public void addBrowes(int position) {

        // The callback below reads this same list object, so it changes whatever item is at that
        // index when the response arrives.
        List<RecommendMomentDto> listDto = (List<RecommendMomentDto>) goodsItemAdapter.getData();
        // The adapter position is treated as one above the data index, so position 3 selects
        // element 2 and position 0 would read index -1.
        RecommendMomentDto itemStoreDto = listDto.get(position - 1);
        Subscription subscription=manager.requestAddBrowes(itemStoreDto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onNext(String s) {
                        // The count is raised by one in place instead of reloading the list, and
                        // then the whole list is redrawn.
                        int browes=listDto.get(position-1).getViewCount();
                        listDto.get(position-1).setViewCount(browes+1);
                        goodsItemAdapter.notifyDataSetChanged();

                    }
                });
        subs.add(subscription);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending callbacks that would otherwise use the adapter after the
        // fragment is destroyed.
        if (subs !=null){
            subs.unsubscribe();
        }
    }
}
