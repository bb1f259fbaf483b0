/*
 * Shows the shop-details completion screen: it only supplies its layout and sets up no views or
 * events.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

/**
 * 完善商家信息
 */
public class CompleteShopActivity extends BaseActivity {
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complete_shop;
    }
}
