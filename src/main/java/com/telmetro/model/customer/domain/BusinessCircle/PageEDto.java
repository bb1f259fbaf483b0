/*
 * Pairs two paged result sets in one object, a page of RecommendMomentDto entries and a page of
 * StoreUserPageListDto entries, each set and read independently.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import com.tomtaw.model.base.response.base.BasePageListData;

public class PageEDto {
    // 推荐帖子
    private BasePageListData<RecommendMomentDto> storeMomentPage;
    // 推荐商户
    private BasePageListData<StoreUserPageListDto> storeUserPage;

    /**
     * Both pages start as null, and either may be set without the other.
     */
    public BasePageListData<RecommendMomentDto> getStoreMomentPage() {
        return storeMomentPage;
    }

    public void setStoreMomentPage(BasePageListData<RecommendMomentDto> storeMomentPage) {
        this.storeMomentPage = storeMomentPage;
    }

    public BasePageListData<StoreUserPageListDto> getStoreUserPage() {
        return storeUserPage;
    }

    public void setStoreUserPage(BasePageListData<StoreUserPageListDto> storeUserPage) {
        this.storeUserPage = storeUserPage;
    }


}
