/*
 * Builds the store home's goods pages, one StoreHomeVpGoodsListFragment per goods type, for the
 * store id given at construction. The type list arrives later through setPageTypeListData. Until
 * then the pager has no pages. Item ids come from the type ids, and every page reports
 * POSITION_NONE, so replacing the list makes the ViewPager re-place its pages.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telmetro.customer.ui.fragment.StoreHomeVpGoodsListFragment;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.ray.common.util.CollectionVerify;

import java.util.List;

public class StoreHomeGoodsListVpAdapter extends FragmentPagerAdapter {


    private Context context;
    /**
     * Passed unchanged to every page fragment, so every page lists goods of the same store.
     */
    private String mStoreId;
    /**
     * Null until setPageTypeListData is called. getCount guards against that, and getItem,
     * getPageTitle and getItemId are only asked about positions below the count.
     */
    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;

    public StoreHomeGoodsListVpAdapter(FragmentManager fm,Context context,String storeId) {
        super(fm);
        this.context = context;
        this.mStoreId = storeId;
    }

    @Override
    public Fragment getItem(int position) {
        StoreGoodsTypeDto storeGoodsTypeDto = storeGoodsTypeDtos.get(position);
        // FragmentPagerAdapter reuses a fragment already created for an item id, and item ids follow
        // the type id, so replacing the type list rebuilds pages whose type changed.
        return StoreHomeVpGoodsListFragment.newInstance(mStoreId,storeGoodsTypeDto.getId());
    }

    @Override
    public int getCount() {
        // Reports 0 pages while the list is null or not effective, so no position lookup is made
        // before data arrives.
        return CollectionVerify.isEffective(storeGoodsTypeDtos)?storeGoodsTypeDtos.size():0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the goods type's name at that position.
        StoreGoodsTypeDto storeGoodsTypeDto = storeGoodsTypeDtos.get(position);
        return  storeGoodsTypeDto.getName();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the type id's string form. For example, a type id of 7 gives
        // "7".hashCode(), which is 55. Two types whose strings hash alike would share a cached
        // fragment.
        return String.valueOf(storeGoodsTypeDtos.get(position).getId()).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every existing page as gone on notifyDataSetChanged. The ViewPager then asks for
        // pages again, matching them by item id.
        return POSITION_NONE;
    }


    /**
     * Replaces the list without copying it and refreshes the pager. Later changes to the caller's
     * list show up only after another notify.
     */
    public void setPageTypeListData(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
        this.storeGoodsTypeDtos = storeGoodsTypeDtos;
        notifyDataSetChanged();
    }
}
