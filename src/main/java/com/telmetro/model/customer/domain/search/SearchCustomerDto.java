/*
 * Flattens a search hit for either a goods item or a store into one object, so a single list can
 * mix both kinds. The type field tells a reader which group of fields to use. There is no logic,
 * only getters and setters.
 */
package com.telmetro.model.customer.domain.search;

/**
 * 搜索结果的一项：type 1 为商品（商品字段有值），2 为店铺（storeHead、storeNickName 有值）。
 */
public class SearchCustomerDto {
    /**
     * Defaults to 0 before setType is called, which matches neither kind, so an entry whose type
     * was never set falls into neither the goods case nor the store case.
     */
    private int type;
    private String id;
    private String imgs;
    private String files;
    private String detail;
    private String title;
    private String storeHead;
    private String storeNickName;
    /**
     * Primitive doubles, so on an entry where they were never set they read as 0.0 rather than
     * null.
     */
    private double referencePrice;
    private double discountPrice;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStoreHead() {
        return storeHead;
    }

    public void setStoreHead(String storeHead) {
        this.storeHead = storeHead;
    }

    public String getStoreNickName() {
        return storeNickName;
    }

    public void setStoreNickName(String storeNickName) {
        this.storeNickName = storeNickName;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }
}
