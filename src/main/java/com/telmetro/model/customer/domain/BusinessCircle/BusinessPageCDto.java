/*
 * Combines the data for a business circle view. It holds BusinessCircleBannerDto banners, store
 * goods types, recommended stores and a typed page of static store goods, plus one untyped moment
 * page. As in the other page classes, setters keep the caller's instances and getters return them
 * unchanged. There is no copying and no null handling.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.tomtaw.model.base.response.base.BasePageListData;

import java.util.List;

public class BusinessPageCDto {

    /**
     * Same element type as BusinessPageBDto's banner list, unlike the BusinessPageA classes.
     */
    private List<BusinessCircleBannerDto> goodsTypeBannerList;
    private List<StoreGoodsTypeDto> storeGoodsTypeList;
    /**
     * Declared as Object, so any value can be stored here and callers must check its type before
     * casting. BusinessPageBDto types the same field as a moment page.
     */
    private Object storeMomentPage;
    /**
     * Uses RecommendStoreListDto, matching HomeIndexDto rather than BusinessPageBDto.
     */
    private List<RecommendStoreListDto> recommendStoreList;
    /**
     * The same static goods page type as in BusinessPageAGoodsTypeDto.
     */
    private BasePageListData<StoreGoodsStaticDto> storeGoodsStaticPage;

    public List<BusinessCircleBannerDto> getGoodsTypeBannerList() {
        return goodsTypeBannerList;
    }

    public void setGoodsTypeBannerList(List<BusinessCircleBannerDto> goodsTypeBannerList) {
        this.goodsTypeBannerList = goodsTypeBannerList;
    }

    public List<StoreGoodsTypeDto> getStoreGoodsTypeList() {
        return storeGoodsTypeList;
    }

    public void setStoreGoodsTypeList(List<StoreGoodsTypeDto> storeGoodsTypeList) {
        this.storeGoodsTypeList = storeGoodsTypeList;
    }

    public Object getStoreMomentPage() {
        return storeMomentPage;
    }

    public void setStoreMomentPage(Object storeMomentPage) {
        this.storeMomentPage = storeMomentPage;
    }

    public List<RecommendStoreListDto> getRecommendStoreList() {
        return recommendStoreList;
    }

    public void setRecommendStoreList(List<RecommendStoreListDto> recommendStoreList) {
        this.recommendStoreList = recommendStoreList;
    }

    public BasePageListData<StoreGoodsStaticDto> getStoreGoodsStaticPage() {
        return storeGoodsStaticPage;
    }

    public void setStoreGoodsStaticPage(BasePageListData<StoreGoodsStaticDto> storeGoodsStaticPage) {
        this.storeGoodsStaticPage = storeGoodsStaticPage;
    }
}
