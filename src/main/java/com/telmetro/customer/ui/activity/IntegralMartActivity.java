/*
 * Hosts the points mall as two swipeable pages, the store and the exchange record, under a sliding
 * tab strip. initViewsAndEvents sets the title, fills the title and fragment lists, and then
 * builds the pager adapter and links the tabs to the pager. The lists have to be filled before the
 * adapter is set, because the adapter reads them for its page count and titles.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.fragment.IntegralExchangeRecordFragment;
import com.telmetro.customer.ui.fragment.IntegralStoreFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralMartActivity extends BaseActivity {

    @BindView(R.id.pg_mart_tab)
    SlidingTabLayout mPgMartTab;
    @BindView(R.id.vp_integral_mart)
    ViewPager mVpIntegralMart;

    /**
     * Parallel to mTileList: the fragment and the title at the same index make one page, with
     * index 0 the store and index 1 the record.
     */
    ArrayList<Fragment> fragList = new ArrayList<>();
    List<String> mTileList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_mart;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("积分商城");
        initFragments();
        initTabAdapter();
    }

    private void initFragments() {

        mTileList.add("积分兑换");
        mTileList.add("兑换记录");

        fragList.add(IntegralStoreFragment.newInstance());
        fragList.add(IntegralExchangeRecordFragment.newInstance());
    }

    private void initTabAdapter() {

        FragmentPagerAdapter fragAdapter = getFragmentPagerAdapter();

        mVpIntegralMart.setAdapter(fragAdapter);

        // This runs after setAdapter because the tab strip builds its tabs from the pager's
        // adapter and titles.
        mPgMartTab.setViewPager(mVpIntegralMart);
    }

    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        // Returns the prebuilt instances by position. FragmentPagerAdapter asks for an item only
        // when no fragment for that position is already attached.
        return new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragList.get(position);
            }

            @Override
            public int getCount() {
                return fragList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTileList.get(position);
            }

        };
    }

}
