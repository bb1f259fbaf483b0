/*
 * Shows coupon store categories as tabs, each tab backed by a list fragment for that category's
 * id. On create it builds a BusinessManager and requests the category list; when the list arrives
 * it replaces mTitles, attaches a fresh pager adapter to the non-swipeable pager and links the
 * sliding tab bar to it. The adapter reads mTitles on every call, so the titles must be set before
 * the adapter is attached. The request subscription is kept so onDestroy can cancel it.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.fragment.CouponsTypeListFragment;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.store.CouponsStoreTypeDto;
import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CouponsCenterActivity extends BaseActivity {
    @BindView(R.id.stableLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Tab source for the pager adapter; after a load it refers to the received list itself rather
     * than a copy.
     */
    protected List<CouponsStoreTypeDto> mTitles = new ArrayList<>();
    private FragmentPagerAdapter mPagerAdapter;

    BusinessManager manager;
    /**
     * Held only so the pending category request can be cancelled in onDestroy.
     */
    private Subscription typeSub;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        manager = new BusinessManager(new BusinessSource());
        loadCouponsTypeList();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupons_center;
    }

    public void loadCouponsTypeList() {
        typeSub = manager.requestCustomerTypeList()
                .compose(new UITransformer<List<CouponsStoreTypeDto>>())
                .subscribe(new SubscribeWrap<List<CouponsStoreTypeDto>>() {
                    @Override
                    public void onError(Throwable exception) {
                        showMsg(exception.getMessage());
                    }

                    @Override
                    public void onNext(List<CouponsStoreTypeDto> couponsList) {
                        initType(couponsList);
                    }
                });
    }

    /**
     * If the list fails CollectionVerify.isEffective, titles are cleared but the pager keeps any
     * adapter it already had.
     */
    public void initType(List<CouponsStoreTypeDto> list) {
        mTitles.clear();
        if (CollectionVerify.isEffective(list)) {
            mTitles = list;
            mPagerAdapter = getFragmentPagerAdapter();
            vpContent.setAdapter(mPagerAdapter);
            vpContent.setNoScroll(true);
            slidingTabLayout.setViewPager(vpContent);
        }
    }

    /**
     * Position maps straight to mTitles: with categories [A, B], position 1 builds a fragment for
     * B's id and shows B's name as the tab title.
     */
    protected FragmentPagerAdapter getFragmentPagerAdapter(){
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CouponsTypeListFragment.newInstance(mTitles.get(position).getId());
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position).getName();
            }
        };
    }


    @OnClick(R.id.tv_package)
    public void onClickPackage(View v) {
        readyGo(CouponsPackageActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (typeSub != null) {
            typeSub.unsubscribe();
        }
    }


}
