/*
 * Holds a search response as two separate typed lists, one of goods items and one of stores, with
 * getters and setters only.
 */
package com.telmetro.model.customer.domain.search;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;

import java.util.List;

/**
 * 搜索应答：商品与店铺两组。
 */
public class SearchResultDto {
    /**
     * Either list stays null until its setter is called; nothing here puts an empty list in its
     * place.
     */
    private List<StoreGoodsStaticDto> storeGoodsStaticlist;
    private List<StoreUserDto> storeUserlist;

    public List<StoreGoodsStaticDto> getStoreGoodsStaticlist() {
        return storeGoodsStaticlist;
    }

    public void setStoreGoodsStaticlist(List<StoreGoodsStaticDto> storeGoodsStaticlist) {
        this.storeGoodsStaticlist = storeGoodsStaticlist;
    }

    public List<StoreUserDto> getStoreUserlist() {
        return storeUserlist;
    }

    public void setStoreUserlist(List<StoreUserDto> storeUserlist) {
        this.storeUserlist = storeUserlist;
    }
}
