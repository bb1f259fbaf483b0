/*
 * Two-string holder for a store's display settings. isShow is text, not a boolean, so the
 * comparison with "1" happens wherever it is read, not in this class.
 */
package com.telmetro.model.customer.domain.store;

/**
 * 店铺功能；isShow 为 "1" 时显示跑马灯 marqueeContent。
 */
public class StoreFunctionDto {
    private String isShow;
    private String marqueeContent;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getMarqueeContent() {
        return marqueeContent;
    }

    public void setMarqueeContent(String marqueeContent) {
        this.marqueeContent = marqueeContent;
    }
}
