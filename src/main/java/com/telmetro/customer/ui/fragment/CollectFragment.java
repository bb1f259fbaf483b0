/*
 * Hosts a two-tab pager of the user's collections, with a shop tab backed by CollectShopFragment
 * and a goods tab backed by CollectGoodsFragment. initViewsAndEvents fills parallel title and
 * fragment lists, builds a FragmentPagerAdapter over them, calls setNoScroll(true) on the pager
 * and links the tab strip to it. The adapter reads both lists by the same index.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment {
    @BindView(R.id.stableLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_collect)
    NoScrollViewPager vpCollect;


    /**
     * mTitles and mFragmentList must stay the same length and order, because title i labels
     * fragment i.
     */
    protected List<String> mTitles = new ArrayList<>();
    protected List<Fragment> mFragmentList = new ArrayList<>();

    public static CollectFragment newInstance() {
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {
        // Both lists are cleared before being refilled. A repeated call therefore leaves two
        // entries each instead of four.
        mTitles.clear();
        mTitles.add("店铺");
        mTitles.add("商品");

        if (null == mFragmentList) {
            mFragmentList = new ArrayList();
        }
        mFragmentList.clear();
        mFragmentList.add(CollectShopFragment.newInstance());
        mFragmentList.add(CollectGoodsFragment.newInstance());

        FragmentPagerAdapter mFragmentPagerAdapter = getFragmentPagerAdapter();
        vpCollect.setAdapter(mFragmentPagerAdapter);
        vpCollect.setNoScroll(true);
        // Must come after setAdapter, since the tab strip builds its tabs from the adapter's page
        // titles.
        slidingTabLayout.setViewPager(vpCollect);
    }

    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances created in initViewsAndEvents. FragmentPagerAdapter asks
                // for a position only when it has no fragment stored for it.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        };
        return fragmentPagerAdapter;
    }




}
