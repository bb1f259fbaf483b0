/*
 * Shows a titled screen with three order-list tabs, each an OrderListFragment created with a
 * different argument string: empty, "1" and "5". initFragments fills the title and fragment lists
 * in step and hands them to a FragmentPagerAdapter. It then links the ViewPager to the
 * SlidingTabLayout, which reads its tab titles from that adapter.
 */
package com.telmetro.customer.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.fragment.OrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.pg_my_indents_tab)
    SlidingTabLayout pgMyIndentsTab;
    @BindView(R.id.vp_my_indents)
    ViewPager vpMyIndents;

    /**
     * The adapter reads both lists by the same position, so they must keep the same length and
     * order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentsList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("我的订单");
        initFragments();
    }

    private void initFragments() {
        mTitleList.add("全部");
        mTitleList.add("待支付");
        mTitleList.add("已完成");

        //fragment集合
        mFragmentsList.add(OrderListFragment.newInstance(""));
        mFragmentsList.add(OrderListFragment.newInstance("1"));
        mFragmentsList.add(OrderListFragment.newInstance("5"));

        //获取FragmentPagerAdapter对象
        FragmentPagerAdapter fragmentPagerAdapter = getFragmentPagerAdapter();
        //将adapter绑定到ViewPager
        vpMyIndents.setAdapter(fragmentPagerAdapter);
        //ViewPager 设置到tablayout中
        pgMyIndentsTab.setViewPager(vpMyIndents);
        // A limit of 3 covers both other pages of the three, keeping every page's view alive while
        // the user switches tabs.
        vpMyIndents.setOffscreenPageLimit(3);

    }

    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {// 自定义FragmentPagerAdapter
            @Override
            public Fragment getItem(int position) {
                // Returns the instance made in initFragments rather than creating a new one per
                // call.
                return mFragmentsList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentsList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        };
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_indents;
    }
}
