/*
 * One browsing-history entry: the recorded goods id plus the full StoreGoodsStaticDto record. Both
 * are null until set, and nothing in this class ties the id to the nested record's own fields.
 */
package com.telmetro.model.customer.domain;

import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;

/**
 * 浏览记录：historygoodsid 及商品详情。
 */
public class GoodsBrowseDto {
    private String historygoodsid;
    private StoreGoodsStaticDto storeGoodsStatic;

    public String getHistorygoodsid() {
        return historygoodsid;
    }

    public void setHistorygoodsid(String historygoodsid) {
        this.historygoodsid = historygoodsid;
    }

    public StoreGoodsStaticDto getStoreGoodsStatic() {
        return storeGoodsStatic;
    }

    public void setStoreGoodsStatic(StoreGoodsStaticDto storeGoodsStatic) {
        this.storeGoodsStatic = storeGoodsStatic;
    }
}
