/*
 * Carries the data for a business circle view that adds recommended stores to banners, goods types
 * and a page of moments. Each setter stores the given instance and each getter returns it
 * unchanged, so the lists are shared with the caller. Unset fields stay null.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.tomtaw.model.base.response.base.BasePageListData;

import java.util.List;

public class BusinessPageBDto {

    /**
     * Despite the name, the elements are BusinessCircleBannerDto, not the GoodsTypeBannerListDto
     * used by the two BusinessPageA classes. Code copying between the classes must convert them.
     */
    private List<BusinessCircleBannerDto> goodsTypeBannerList;
    private List<StoreGoodsTypeDto> storeGoodsTypeList;
    /**
     * Same page-of-moments type as in BusinessPageADynamicTypeDto.
     */
    private BasePageListData<RecommendMomentDto> storeMomentPage;
    /**
     * Elements are RecommendStoreDto. BusinessPageCDto and HomeIndexDto use RecommendStoreListDto
     * for a field of the same name, so values cannot be passed between them directly.
     */
    private List<RecommendStoreDto> recommendStoreList;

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

    public BasePageListData<RecommendMomentDto> getStoreMomentPage() {
        return storeMomentPage;
    }

    public void setStoreMomentPage(BasePageListData<RecommendMomentDto> storeMomentPage) {
        this.storeMomentPage = storeMomentPage;
    }

    public List<RecommendStoreDto> getRecommendStoreList() {
        return recommendStoreList;
    }

    public void setRecommendStoreList(List<RecommendStoreDto> recommendStoreList) {
        this.recommendStoreList = recommendStoreList;
    }
}
