/*
 * Provides the pager with one AGoodsKindListFragment per category entry, titled by the entry's
 * name. setPageTypeListData supplies the list and triggers a recount, and before that the count is
 * 0. Page 0 gets an empty child id so that it lists the parent goodsTypeId, and later pages get
 * their entry's own id.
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
 * 页面A第二层分类商品的 ViewPager 适配器
 */
public class AGoodsKindViewPageAdapter extends FragmentPagerAdapter {

    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;
    private Context context;
    private String goodsTypeId;

    public AGoodsKindViewPageAdapter(FragmentManager fm, Context context,String goodsTypeId) {
        super(fm);
        this.context = context;
        this.goodsTypeId=goodsTypeId;
    }


    @Override
    public Fragment getItem(int position) {
        // The entry is fetched before the branch, so position must be a valid index even when it
        // is 0.
        StoreGoodsTypeDto storeGoodsTypeDto=storeGoodsTypeDtos.get(position);
        if (position==0){
          return AGoodsKindListFragment.newInstance(goodsTypeId,"",position);
        }else{
           return AGoodsKindListFragment.newInstance(goodsTypeId,storeGoodsTypeDto.getId(),position);
        }

    }
    @Override
    public int getCount() {
        // A null or empty list gives 0 pages, so no fragment or title is ever requested.
        return CollectionVerify.isEffective(storeGoodsTypeDtos) ? storeGoodsTypeDtos.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return storeGoodsTypeDtos.get(position).getName();
    }

    public void setPageTypeListData(List<StoreGoodsTypeDto> storeGoodsTypeDtos){
        this.storeGoodsTypeDtos=storeGoodsTypeDtos;
        // The pager recounts its pages and creates fragments for the new positions only after this
        // call.
        notifyDataSetChanged();
    }

}
