/*
 * Shows goods (type "1") for one category tab as a two-column grid with load-more paging.
 * Arguments give the page position and the two category ids. A BaseLoadMoreHelper loads pages,
 * restarting on pull and continuing on scroll, while a one-item request supplies the banner list
 * to BusinessPageAGoodsItemAdapter. The banner subscription is held in a CompositeSubscription
 * that onDestroy cancels.
 */
package com.telmetro.customer.ui.pageA;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageAGoodsTypeDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AGoodsKindListFragment extends BaseLoadMoreFragment<StoreGoodsStaticDto>{
    private BaseLoadMoreHelper loadMoreHelper;
    private BusinessManager manager;
    private String type = "1"; //类型:1=商品，2=动态
    private String goodsTypeId;
    private String childGoodsTypeId;
    /**
     * A value of 0 queries by the parent goodsTypeId, and any other value queries by
     * childGoodsTypeId.
     */
    private int pagePosition;//当前页位置
    private BusinessPageAGoodsItemAdapter goodsItemAdapter;
    /**
     * It is created with the instance, so subscriptions added at any point are cancelled together
     * in onDestroy.
     */
    private CompositeSubscription  subs =new CompositeSubscription();

    public static AGoodsKindListFragment newInstance(String goodsTypeId,String childGoodsTypeId,int position) {
        Bundle args = new Bundle();
        args.putString("GoodsTypeId",goodsTypeId);
        args.putString("childGoodsTypeId",childGoodsTypeId);
        args.putInt("pagePosition",position);
        AGoodsKindListFragment fragment = new AGoodsKindListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        goodsTypeId = bundle.getString("GoodsTypeId","");
        childGoodsTypeId = bundle.getString("childGoodsTypeId","");
        // The fallback of 0 sends this page down the parent goodsTypeId path.
        pagePosition = bundle.getInt("pagePosition",0);
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle bundle) {
        super.initViewsAndEvents(view, bundle);
        manager=new BusinessManager(new BusinessSource());

        /**商品列表的分页加载*/
        loadMoreHelper=new BaseLoadMoreHelper(this,this) {

            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                // For example, page 0 sends goodsTypeId with an empty child id, while page 1 sends
                // an empty parent id with the child id the adapter took from the second entry.
                if (pagePosition==0){
                    return manager.requestPageAGoodsList(type,goodsTypeId,"" ,page, pageSize);
                }else{
                    return manager.requestPageAGoodsList(type,"",childGoodsTypeId ,page, pageSize);
                }
            }
        };
       // Both requests start here, one after the other, and both use the manager created above.
       loadMoreHelper.loadData();
       loadBannerData();

    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<StoreGoodsStaticDto> getAdapter() {
        // The grid layout with 2 columns is set on listRV as part of building the adapter, so
        // items show two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
       listRV.setLayoutManager(gridLayoutManager);
       // The adapter is kept in a field because the banner callback sets its banner list later.
       goodsItemAdapter=new BusinessPageAGoodsItemAdapter(mActivity);
       return goodsItemAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // The null check ignores scroll events that arrive before the helper exists.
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
    public void showData(List<StoreGoodsStaticDto> data, boolean refresh) {
        super.showData(data, refresh);
        // The empty placeholder is hidden after the base class shows each delivery, whatever its
        // size.
        hideEmpty();
    }

    /**
     *
     * 页面A商品静态二级分类banner
     */
    void loadBannerData(){
        // It requests page 1 with a size of 1 using the parent goodsTypeId and an empty child id,
        // whatever pagePosition is, and keeps only the banner list.
        Subscription subscription= manager.requestPageAGoodsListData(type,goodsTypeId,"",1,1)
              .compose(new UITransformer<BusinessPageAGoodsTypeDto>())
              .subscribe(new Subscriber<BusinessPageAGoodsTypeDto>() {
                   @Override
                   public void onNext(BusinessPageAGoodsTypeDto businessPageAGoodsTypeDto) {
                       goodsItemAdapter.setBannerListData(businessPageAGoodsTypeDto.getGoodsTypeBannerList());
                   }

                   @Override
                   public void onCompleted() {

                   }

                   // An error leaves the banner unchanged and shows no message.
                   @Override
                   public void onError(Throwable e) {

                   }
        });

        subs.add(subscription);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subs !=null){
            // This cancels the banner request if it is still pending, so its callback cannot reach
            // the adapter afterwards.
            subs.unsubscribe();
        }
    }
}
