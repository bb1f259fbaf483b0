/*
 * Pairs a favourited store id with its StoreUserDto details. Both stay null until set, so the
 * nested record can be missing even when the id is present.
 */
package com.telmetro.model.customer.domain;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;

/**
 * 收藏的店铺：storeid 及店铺信息。
 */
public class CollectStoreDto {
    private String storeid;
    private StoreUserDto storeUser;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public StoreUserDto getStoreUser() {
        return storeUser;
    }

    public void setStoreUser(StoreUserDto storeUser) {
        this.storeUser = storeUser;
    }
}
