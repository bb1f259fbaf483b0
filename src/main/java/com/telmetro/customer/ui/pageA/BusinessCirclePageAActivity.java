/*
 * Hosts a screen whose content container switches between ADynamicContentPageAFragment and
 * AGoodsContentPageAFragment. Both fragments are built from the two type ids read out of the
 * launch extras. Tapping the title's right-hand text opens a two-entry popup, and the chosen entry
 * selects the fragment and becomes the new title text. Each fragment is taken from its field
 * cache, recovered from the fragment manager by its class-name tag, or newly created, and is then
 * placed with a replace transaction that uses that same tag.
 */
package com.telmetro.customer.ui.pageA;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.ui.utils.DensityUtil;

/**
 * 商家圈  Page  A
 */
public class BusinessCirclePageAActivity extends BaseActivity {
    @BindView(R.id.title_right_tv)
    View title_right_tv;
    private String goodsTypeId;
    private String childGoodsTypeId;
    private ADynamicContentPageAFragment dynamicFragment;
    private AGoodsContentPageAFragment goodsPageFragment;
    private String tab = "";
    /**
     * Order matters here: the popup handler maps index 0 to the dynamic fragment and any other
     * index to the goods fragment.
     */
    private String popItems[] = {"动态", "商品"};

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both ids default to an empty string when the extra is absent and are passed unchanged to
        // whichever fragment gets created.
        goodsTypeId = extras.getString("GoodsTypeId", "");
        childGoodsTypeId = extras.getString("childGoodsTypeId", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initTitleRightText("动态");
        // The dynamic fragment is the initial content, which matches the initial title text.
        showDynamicFragment();
    }

    @Override
    public void onTitleRightClick(View right) {
        // The popup is anchored to title_right_tv, is 68 dp wide, and is dismissed only after the
        // fragment and title have been switched.
        PopWindows.build((Activity) mContext, title_right_tv).list(popItems, new PopWindows.ItemClick() {
            @Override
            public void onItemClick(PopupWindow pop, AdapterView<?> parent, int position) {
                if (position == 0) {
                    showDynamicFragment();
                    initTitleRightText("动态");
                } else {
                    showGoodsFragment();
                    initTitleRightText("商品");
                }
                pop.dismiss();
            }
        }).width(DensityUtil.dip2px(mContext, 68)).show();
    }

    void showGoodsFragment() {
        tab = AGoodsContentPageAFragment.class.getName();
        // The field cache is checked first. If it is empty, a fragment already registered under
        // the class-name tag, such as one the fragment manager restored after the activity was
        // recreated, is reused before a new one is built.
        if (null == goodsPageFragment) {
            goodsPageFragment = (AGoodsContentPageAFragment) getSupportFragmentManager().findFragmentByTag(tab);
            if (goodsPageFragment == null) {
                goodsPageFragment = AGoodsContentPageAFragment.newInstance(goodsTypeId, childGoodsTypeId);
            }
        }
        showFragment(goodsPageFragment, R.id.fl_content);
    }

    void showDynamicFragment() {
        tab = ADynamicContentPageAFragment.class.getName();
        if (null == dynamicFragment) {
            dynamicFragment = (ADynamicContentPageAFragment) getSupportFragmentManager().findFragmentByTag(tab);
            if (dynamicFragment == null) {
                dynamicFragment = ADynamicContentPageAFragment.newInstance(goodsTypeId, childGoodsTypeId);
            }
        }
        showFragment(dynamicFragment, R.id.fl_content);
    }

    private void showFragment(Fragment fragment, int fl_content) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Skipping the transaction while the fragment is visible makes picking the current entry
        // again do nothing. The tag given to replace is the class name that both show methods look
        // up.
        if (!fragment.isVisible()) {
            fragmentTransaction.replace(fl_content, fragment, fragment.getClass().getName());
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain fl_content, the container that both fragments replace each other
        // in.
        return R.layout.activity_circle_dynamic_1;
    }
}
