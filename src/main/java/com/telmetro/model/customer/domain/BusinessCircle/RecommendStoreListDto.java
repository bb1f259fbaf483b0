/*
 * Two-string holder for one recommended store entry. No constructor sets the fields, so either one
 * may be null when the source lacked it.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

/**
 * 推荐店铺：id 为店铺 id，recommendImg 为推荐图。
 */
public class RecommendStoreListDto {
    private String id;
    private String recommendImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecommendImg() {
        return recommendImg;
    }

    public void setRecommendImg(String recommendImg) {
        this.recommendImg = recommendImg;
    }
}
