/*
 * Shows a map and a store address passed in the launching intent's extras. The BaseActivity hooks
 * supply the extras, the layout id and the view setup. The lifecycle overrides forward resume,
 * pause and destroy to the MapView.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

/**
 * 店铺位置：地图和店铺地址（地址由 "StoreAddress" 传入）
 */
public class StoreAddressLocationActiviy extends BaseActivity {

    @BindView(R.id.bmapView)
    MapView mMapView;

    private String storeAddress = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key leaves the address empty.
        storeAddress = extras.getString("StoreAddress", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("店铺位置");
        // Looked up directly rather than bound, so tv_address must exist in the layout.
        TextView tvAddress = (TextView) findViewById(R.id.tv_address);
        tvAddress.setText(storeAddress);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_address_location;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the base class runs, the reverse of onResume,
        // where the base class runs first.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
