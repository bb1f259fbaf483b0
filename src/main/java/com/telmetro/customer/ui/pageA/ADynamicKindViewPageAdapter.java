/*
 * Supplies one ADynamicKindListFragment per category entry to the pager and titles each page with
 * the entry's name. The list arrives through setPageTypeListData, and until then the page count is
 * 0. The first page is built with an empty child id so that it lists the parent goodsTypeId, and
 * every later page carries its own entry's id.
 */
package com.telmetro.customer.ui.pageA;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.ray.common.util.CollectionVerify;

import java.util.List;

/**
 * 页面A第二层分类动态的 ViewPager 适配器
 */
public class ADynamicKindViewPageAdapter extends FragmentPagerAdapter {

    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;
    private Context context;
    private String goodsTypeId;

    public ADynamicKindViewPageAdapter(FragmentManager fm, Context context,String goodsTypeId) {
        super(fm);
        this.context = context;
        this.goodsTypeId=goodsTypeId;
    }


    @Override
    public Fragment getItem(int position) {
        // The entry is read before the branch, so the position must be inside the list even for
        // page 0.
        StoreGoodsTypeDto storeGoodsTypeDto=storeGoodsTypeDtos.get(position);
        if (position==0){
          return ADynamicKindListFragment.newInstance(goodsTypeId,"",position);
        }else{
           return ADynamicKindListFragment.newInstance(goodsTypeId,storeGoodsTypeDto.getId(),position);
        }

    }
    @Override
    public int getCount() {
        // A null or empty list reports 0 pages, so the pager never asks getItem or getPageTitle
        // for a position.
        return CollectionVerify.isEffective(storeGoodsTypeDtos) ? storeGoodsTypeDtos.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return storeGoodsTypeDtos.get(position).getName();
    }

    public void setPageTypeListData(List<StoreGoodsTypeDto> storeGoodsTypeDtos){
        this.storeGoodsTypeDtos=storeGoodsTypeDtos;
        // The pager recounts its pages and builds fragments for the new positions only after this
        // notification.
        notifyDataSetChanged();
    }

}
