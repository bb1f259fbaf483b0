/*
 * Hosts two pages for one goods type in a pager, a dynamics list and a store list, and switches
 * between them from a popup opened by the title's right-hand text. The type id and name come from
 * the launching extras. initViewsAndEvents builds both fragments with the id, fills the pager and
 * shows the first popup label. popItems is in the same order as fragments, so popup position i
 * selects page i.
 */
package com.telmetro.customer.ui.pageE;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.ui.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessPageEActivity extends BaseActivity {

    private String[] popItems = new String[]{"动态", "商铺"};

    private String goodsTypeId;
    private String goodsTypeName;

    @BindView(R.id.title_right_tv)
    View title_right_tv;

    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString without a default gives null when the extra is absent.
        goodsTypeId = extras.getString("GoodsTypeId");
        goodsTypeName = extras.getString("GoodsTypeName");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle(goodsTypeName);

        // Fragments are added in page order, and getItem returns them by index, so index 0 is the
        // dynamics page and 1 is the store page.
        fragments.add(PageEDynamicListFragment.newInstance(goodsTypeId));
        fragments.add(PageEStoreListFragment.newInstance(goodsTypeId));

        vpContent.setNoScroll(true);
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(new PageEPageAdapter(getSupportFragmentManager()));
        initTitleRightText(popItems[0]);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_business_page_e;
    }

    @Override
    public void onTitleRightClick(View v) {
        // The popup is anchored to title_right_tv and is 68 dp wide, converted to pixels for the
        // screen density.
        PopWindows.build((Activity) mContext, title_right_tv)
                .list(popItems, new PopWindows.ItemClick() {
                    @Override
                    public void onItemClick(PopupWindow window, AdapterView<?> adapterView, int pos) {

                        // Position 0 selects the first page and any other position selects the
                        // second. The label changes to the chosen item, and the pager moves
                        // without animation.
                        if (pos == 0) {
                            vpContent.setCurrentItem(0, false);
                            initTitleRightText(popItems[0]);
                        } else {
                            vpContent.setCurrentItem(1, false);
                            initTitleRightText(popItems[1]);
                        }
                        window.dismiss();
                    }
                })
                .width(DensityUtil.dip2px(mContext, 68))
                .show();
    }

    private class PageEPageAdapter extends FragmentPagerAdapter {
        public PageEPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
