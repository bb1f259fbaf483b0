/*
 * Extends HomeIndexDto with a list of store goods types. Banners, recommended stores and nearby
 * moments are inherited.
 */
package com.telmetro.model.customer.domain;

import java.util.List;

/**
 * 商家圈
 */
public class BusinessCircleIndexDto extends HomeIndexDto {
    /**
     * Stored and returned as the caller's own list; null until set.
     */
    private List<StoreGoodsTypeDto> storeGoodsTypeDtos;

    public List<StoreGoodsTypeDto> getStoreGoodsTypeDtos() {
        return storeGoodsTypeDtos;
    }

    public void setStoreGoodsTypeDtos(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
        this.storeGoodsTypeDtos = storeGoodsTypeDtos;
    }
}
