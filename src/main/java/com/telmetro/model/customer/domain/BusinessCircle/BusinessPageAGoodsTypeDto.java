/*
 * Groups the data for a goods-type view of the business circle. It holds a typed page of static
 * store goods, the goods-type banner list and the store goods type list. It also has three untyped
 * slots for a moment page, a recommended store list and a store user page. All access goes through
 * plain getters and setters that store and return the caller's own instances, with no copying or
 * validation. Unset fields stay null.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.tomtaw.model.base.response.base.BasePageListData;

import java.util.List;

/**
 * 商家圈-商品类型分类
 */
public class BusinessPageAGoodsTypeDto {

    /**
     * Typed as Object, so the compiler accepts any value here; a reader must check the runtime
     * type before casting.
     */
    private Object storeMomentPage;
    /**
     * Only this page and the two lists below have fixed element types.
     */
    private BasePageListData<StoreGoodsStaticDto> storeGoodsStaticPage;
    /**
     * Untyped like storeMomentPage, so what is stored here is not checked.
     */
    private Object recommendStoreList;
    /**
     * Also Object; the getter returns exactly what was set, or null.
     */
    private Object storeUserPage;
    private List<GoodsTypeBannerListDto> goodsTypeBannerList;
    private List<StoreGoodsTypeDto> storeGoodsTypeList;

    public Object getStoreMomentPage() {
        return storeMomentPage;
    }

    public void setStoreMomentPage(Object storeMomentPage) {
        this.storeMomentPage = storeMomentPage;
    }

    public BasePageListData<StoreGoodsStaticDto> getStoreGoodsStaticPage() {
        return storeGoodsStaticPage;
    }

    public void setStoreGoodsStaticPage(BasePageListData<StoreGoodsStaticDto> storeGoodsStaticPage) {
        this.storeGoodsStaticPage = storeGoodsStaticPage;
    }

    public Object getRecommendStoreList() {
        return recommendStoreList;
    }

    public void setRecommendStoreList(Object recommendStoreList) {
        this.recommendStoreList = recommendStoreList;
    }

    public Object getStoreUserPage() {
        return storeUserPage;
    }

    public void setStoreUserPage(Object storeUserPage) {
        this.storeUserPage = storeUserPage;
    }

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
}
