/*
 * Shows the customer's coupon package as tabs, one per coupon usage status. On create it requests
 * the status list; when the list arrives, mTitles becomes that list and a new pager adapter is
 * attached to the non-swipeable pager with the sliding tab bar linked to it. Each tab's fragment
 * is built from the status value, and its title is the status label. The request subscription is
 * cancelled in onDestroy.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.fragment.CouponsPackageListFragment;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.store.CouponsUseTypeDto;
import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CouponsPackageActivity extends BaseActivity {
    @BindView(R.id.stableLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    /**
     * Tab source read by the adapter on every call; after a load it is the received list itself.
     */
    protected List<CouponsUseTypeDto> mTitles = new ArrayList<>();

    private BusinessManager mManager;
    /**
     * Held so onDestroy can cancel a pending status request.
     */
    private Subscription usedTypeSub;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mManager = new BusinessManager(new BusinessSource());
        getCouponsPkgStatusType();
    }


    protected FragmentPagerAdapter getFragmentPagerAdapter(){
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // With statuses [S0, S1], position 1 builds a fragment for S1's value and shows
                // S1's label as its title.
                return CouponsPackageListFragment.newInstance(mTitles.get(position).getValue());
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position).getLabel();
            }
        };
    }

    public void getCouponsPkgStatusType(){
        // Only onNext is overridden here, so failures are left to SubscribeWrap's own handling.
        usedTypeSub = mManager.requestCustomerCouponsUserType()
                .compose(new UITransformer<List<CouponsUseTypeDto>>())
                .subscribe(new SubscribeWrap<List<CouponsUseTypeDto>>() {
                    @Override
                    public void onNext(List<CouponsUseTypeDto> list) {
                        // A list that fails CollectionVerify.isEffective leaves mTitles empty and
                        // attaches no new adapter.
                        mTitles.clear();
                        if (CollectionVerify.isEffective(list)) {
                            mTitles = list;
                            FragmentPagerAdapter adapter = getFragmentPagerAdapter();
                            vpContent.setAdapter(adapter);
                            vpContent.setNoScroll(true);
                            slidingTabLayout.setViewPager(vpContent);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usedTypeSub != null) {
            usedTypeSub.unsubscribe();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_coupons_package;
    }


}
