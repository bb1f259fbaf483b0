/*
 * Lists places for the user to pick. It starts from a list passed in by the caller, puts a "-1"
 * entry for not showing a location at the top, and returns the tapped item to the caller as
 * LocationPoi. Typing in the search box queries LocationService for matching places and replaces
 * the list with the results, keeping the same first entry. Clearing the box restores the starting
 * list. loadData is empty, so the list only ever shows these two sources.
 */
package com.telmetro.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.LocationAdapter;
import com.telmetro.location.LocationService;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadListActivity;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.util.CollectionVerify;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的位置列表模块
 */

public class ChooseLocationActivity extends BaseLoadListActivity<Poi> {

    @BindView(R.id.et_poi)
    EditText etPoi;
    private List<Poi> poiList;
    private LocationService locationService;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Null when the caller passes no list; initViewsAndEvents replaces it with an empty one in
        // that case.
        poiList = bundle.getParcelableArrayList("LocationPoiList");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Runs the base setup before the inherited adapter is used below.
        super.initViewsAndEvents(savedInstanceState);
        if (!CollectionVerify.isEffective(poiList)) {
            poiList = new ArrayList<>();
        }
        // This "-1" entry at index 0 is the item searchBaiduPoiList puts back on top of every
        // result list through poiList.get(0).
        poiList.add(0, new Poi("-1", "不显示位置", 0));
        adapter.setData(poiList);
        locationService = new LocationService(getApplicationContext());
        // 选中的地点带回上一页（"-1" 为不显示位置）
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent();
                // Reads from the adapter's current data, so after a search the position refers to
                // the search results, not the starting list.
                data.putExtra("LocationPoi", adapter.getItem(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        etPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, so each keystroke sends its own search.
                searchBaiduPoiList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void searchBaiduPoiList() {
        final String keyword = etPoi.getText().toString().trim();
        // Blank or whitespace-only text restores the starting list without searching.
        if (Strings.isBlank(keyword)) {
            adapter.setData(poiList);
            return;
        }
        locationService.searchPoi(keyword, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Drops a reply whose keyword no longer matches the box, so a slow answer to an
                // older query cannot overwrite newer results. For example, after typing "ab" then
                // "abc", the "ab" reply is ignored if it arrives last.
                if (!keyword.equals(etPoi.getText().toString().trim())) {
                    return;
                }
                List<Poi> list = new ArrayList<>();
                // Keeps the "-1" entry above the search results.
                list.add(poiList.get(0));
                list.addAll(location.getPoiList());
                adapter.setData(list);
            }
        });
    }


    /**
     * 获取适配器对象
     *
     * @return 适配器
     */
    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Supplies the LocationAdapter that renders the Poi rows of this list.
        return new LocationAdapter(mContext);
    }

    /**
     * 加载网络数据
     */
    @Override
    protected void loadData() {

    }
}
