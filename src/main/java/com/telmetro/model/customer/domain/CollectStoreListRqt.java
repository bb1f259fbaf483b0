/*
 * Request body for one page of favourite stores, built like CollectGoodsListRqt. The page position
 * comes from the constructor, and token and consumerUserId come from setters afterwards.
 */
package com.telmetro.model.customer.domain;

/**
 * 收藏的店铺列表的请求参数，pageNo 从 1 开始。
 */
public class CollectStoreListRqt {
    private String token;
    private String consumerUserId;
    /**
     * Fixed once the object is constructed, since only getters exist; another page means building
     * another request.
     */
    private int pageNo;
    private int pageSize;

    public CollectStoreListRqt(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getConsumerUserId() {
        return consumerUserId;
    }

    public void setConsumerUserId(String consumerUserId) {
        this.consumerUserId = consumerUserId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
