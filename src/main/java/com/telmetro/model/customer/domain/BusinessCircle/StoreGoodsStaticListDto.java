/*
 * One-field holder for a listed product's images; files stays null until it is set.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

/**
 * 店铺列表中展示的商品，files 为逗号分隔的图片地址。
 */
public class StoreGoodsStaticListDto {
    private String files;

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }
}
