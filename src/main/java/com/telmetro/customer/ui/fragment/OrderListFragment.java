/*
 * Shows the customer's orders for one status string as a paged list, and lets each row cancel or
 * delete its order. The status arrives through the arguments bundle in newInstance and is read
 * back in initBundle. It is then passed on every page request that the BaseLoadMoreHelper, built
 * in initViewsAndEvents, makes through OrderManager. Pull-to-refresh, scroll-to-end and each
 * successful cancel or delete all go back through that helper. Cancel and delete requests are kept
 * in one CompositeSubscription that onDestroy unsubscribes.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.MyOrdersAdapter;
import com.telmetro.model.customer.OrderManager;
import com.telmetro.model.customer.OrderSource;
import com.telmetro.model.customer.domain.OrderDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderListFragment extends BaseLoadMoreFragment<OrderDto> {

    private BaseLoadMoreHelper loadMoreHelper;
    private OrderManager manager;
    private CompositeSubscription mSubs = new CompositeSubscription();
    /**
     * Stays null when no "OrderStatu" argument was given, since initBundle reads it with no
     * default, and that null is passed straight into requestOrderList.
     */
    private String orderStatu = null;

    /**
     * The status is stored under the "OrderStatu" key that initBundle reads, so the two keys must
     * change together.
     */
    public static OrderListFragment newInstance(String status){
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("OrderStatu", status);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        orderStatu = bundle.getString("OrderStatu");
    }

    /**
     * The manager and helper are created here, so the load callbacks, cancelOrder and deleteOrder
     * all depend on this having run; the first page is requested at once.
     */
    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
        manager = new OrderManager(new OrderSource());
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            // The helper's two int arguments are passed through unchanged, with the status read in
            // initBundle added.
            @Override
            protected Observable<? extends Collection> load(int i, int i1) {
                return manager.requestOrderList(i,i1,orderStatu);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<OrderDto> getAdapter() {
        MyOrdersAdapter myOrdersAdapter = new MyOrdersAdapter(mActivity);
        myOrdersAdapter.setOnClickOrderItemViewsListener(new MyOrdersAdapter.OnClickOrderItemViews() {
            @Override
            public void onClickToPay() {
                // 点击立即支付
            }

            @Override
            public void onClickCancelOrder(OrderDto itemData, int position) {
                // 点击取消订单
                cancelOrder(itemData);
            }

            @Override
            public void onDeleteOrder(OrderDto itemData, int position) {
                // 点击删除订单
                deleteOrder(itemData);
            }
        });
        return myOrdersAdapter;
    }

    /**
     * The null check drops scroll events that arrive before initViewsAndEvents has created the
     * helper.
     */
    @Override
    protected void scrollLoadMore() {
        if (loadMoreHelper != null){
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null){
            loadMoreHelper.loadData();
        }
    }

    /**
     * 取消订单
     * @param orderDto
     */
    void cancelOrder(OrderDto orderDto){
        // On success a message is shown and the whole list is reloaded with loadData, rather than
        // the row being removed, so the list shows the server's state after the cancel.
        Subscription subscribe = manager.requestCancelOrder(orderDto.getId()).compose(new UITransformer<>()).subscribe(new SubscribeWrap<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                showMsg("取消成功");
                loadMoreHelper.loadData();
            }
        });
        // Kept in mSubs so that onDestroy can stop a request still in flight.
        mSubs.add(subscribe);
    }

    /**
     * 删除订单
     * @param orderDto
     */
    void deleteOrder(OrderDto orderDto){
        // Follows the same flow as cancelOrder: the list is reloaded once the server confirms the
        // delete.
        Subscription subscribe = manager.requestDelOrder(orderDto.getId()).compose(new UITransformer<>()).subscribe(new SubscribeWrap<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                showMsg("删除成功");
                loadMoreHelper.loadData();
            }
        });
        mSubs.add(subscribe);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubs != null){
            mSubs.unsubscribe();
        }
    }
}
