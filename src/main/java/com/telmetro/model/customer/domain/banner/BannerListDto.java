/*
 * Plain two-field holder for one banner entry, set only through its setters, with no check on
 * either string.
 */
package com.telmetro.model.customer.domain.banner;

/**
 * 轮播图：url 图片地址，clickUrl 点击后打开的网页。
 */
public class BannerListDto {
    private String url;
    private String clickUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
