/*
 * Pairs a favourited goods id with the full StoreGoodsStaticDto record. Both are null until set,
 * so the id may be present while the nested record is missing, or the reverse.
 */
package com.telmetro.model.customer.domain;

import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;

/**
 * 收藏的商品：goodsid 及商品详情。
 */
public class CollectGoodsDto {
    private String goodsid;
    private StoreGoodsStaticDto storeGoodsStatic;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public StoreGoodsStaticDto getStoreGoodsStatic() {
        return storeGoodsStatic;
    }

    public void setStoreGoodsStatic(StoreGoodsStaticDto storeGoodsStatic) {
        this.storeGoodsStatic = storeGoodsStatic;
    }
}
