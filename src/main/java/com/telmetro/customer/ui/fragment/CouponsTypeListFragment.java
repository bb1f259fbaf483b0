/*
 * Lists the coupons of one store type in pages and lets the user claim one in place. newInstance
 * stores the type id under "StoreTypeId", and initBundle reads it back with "" as the default. The
 * paging helper created in initViewsAndEvents sends that id with each page request. A successful
 * claim updates the coupon object and redraws only its row, and requests still running are
 * cancelled in onDestroy.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.CouponsGoodsTypeListAdapter;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.Collection;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 领券中心的一页：一种店铺类型的优惠券，可立即领取
 */
public class CouponsTypeListFragment extends BaseLoadMoreFragment<CouponsDto> {

    private BusinessManager mManager;
    private String typeId;
    private BaseLoadMoreHelper loadMoreHelper;
    private CouponsGoodsTypeListAdapter couponsListAdapter;
    /**
     * Collects claim requests so onDestroy can cancel those still running.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    public static CouponsTypeListFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString("StoreTypeId", typeId);
        CouponsTypeListFragment fragment = new CouponsTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        typeId = bundle.getString("StoreTypeId", "");
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {
        super.initViewsAndEvents(contentView, bundle);
        mManager = new BusinessManager(new BusinessSource());
        // The helper asks load for each page; typeId is read when each request is made, not
        // captured here.
        loadMoreHelper = new BaseLoadMoreHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                return mManager.requestStoreCouponsListByType(typeId, page, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<CouponsDto> getAdapter() {
        // Kept in a field because getCoupons redraws rows through it after a claim.
        couponsListAdapter = new CouponsGoodsTypeListAdapter(mActivity);
        couponsListAdapter.setOnHandlerCouponsListListener(new CouponsGoodsTypeListAdapter.OnHandlerCouponsListListener() {
            @Override
            public void onClickGetCoupons(int position, CouponsDto dto) {
                getCoupons(position, dto);
            }
        });
        return couponsListAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        // The helper exists only after initViewsAndEvents; before that, scroll and pull do
        // nothing.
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

    /**
     * 领取优惠券；未登录时先去登录
     */
    void getCoupons(final int position, final CouponsDto dto) {
        // Without a token the login screen opens and no request is sent; nothing resumes the
        // claim, so the user has to tap again after logging in.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
            return;
        }
        // position and dto are captured at click time, so the row redrawn on success is the one
        // that was tapped.
        Subscription subscription = mManager.requestGetCoupons(dto.getId())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsg("领取成功");
                        // Marked locally (0 = received) instead of reloading the page.
                        dto.setRecivedFlag(0);
                        // Raises the shown received count by one, for example 12 becomes 13,
                        // without asking the server again.
                        dto.setReceivedNumbers(dto.getReceivedNumbers() + 1);
                        couponsListAdapter.notifyItemChanged(position);
                    }
                });
        mSubs.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            // In RxJava 1, unsubscribe, unlike clear, also cancels anything added to mSubs later,
            // which fits a fragment being destroyed.
            mSubs.unsubscribe();
        }
    }
}
