/*
 * One goods category: id, display name, icon and pageType, all strings that stay null until set.
 */
package com.telmetro.model.customer.domain;

/**
 * 商品分类；pageType（"A"~"E"）决定打开哪一种商圈页面。
 */
public class StoreGoodsTypeDto {
    private String id;
    private String name;
    private String icon;
    /**
     * Compared as text. An unset value is null and matches none of the letters, so the caller's
     * page choice must handle that case.
     */
    private String pageType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
