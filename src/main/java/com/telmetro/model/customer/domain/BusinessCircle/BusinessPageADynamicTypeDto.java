/*
 * Holds the data for one dynamic-type view of the business circle: a list of goods-type banners, a
 * list of store goods types and one page of recommended moments. It has no logic. Each field is
 * stored and returned by its paired setter and getter with no copying, defaulting or null checks.
 * A getter therefore hands back the same list or page instance that was set, and changes made
 * through it show up here.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.tomtaw.model.base.response.base.BasePageListData;

import java.util.List;

public class BusinessPageADynamicTypeDto {
    private List<GoodsTypeBannerListDto> goodsTypeBannerList;
    private List<StoreGoodsTypeDto> storeGoodsTypeList;
    /**
     * The page wrapper carries the recommended moments together with whatever paging data
     * BasePageListData defines; nothing here fills or checks it.
     */
    private BasePageListData<RecommendMomentDto> storeMomentPage;

    public List<GoodsTypeBannerListDto> getGoodsTypeBannerList() {
        return goodsTypeBannerList;
    }

    public void setGoodsTypeBannerList(List<GoodsTypeBannerListDto> goodsTypeBannerList) {
        this.goodsTypeBannerList = goodsTypeBannerList;
    }

    public List<StoreGoodsTypeDto> getStoreGoodsTypeList() {
        return storeGoodsTypeList;
    }

    public void setStoreGoodsTypeList(List<StoreGoodsTypeDto> storeGoodsTypeList) {
        this.storeGoodsTypeList = storeGoodsTypeList;
    }

    public BasePageListData<RecommendMomentDto> getStoreMomentPage() {
        return storeMomentPage;
    }

    public void setStoreMomentPage(BasePageListData<RecommendMomentDto> storeMomentPage) {
        this.storeMomentPage = storeMomentPage;
    }
}
