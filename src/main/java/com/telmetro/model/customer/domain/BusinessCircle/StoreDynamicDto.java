/*
 * Carries one post shown on a store's home page: its text, linked goods id, media string, video
 * cover and view count, each set only through setters.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

/**
 * 店铺主页的动态，imgs 与 videoCover 同 RecommendMomentDto。
 */
public class StoreDynamicDto {
    private String id;
    private String detail;
    private String storeGoodId;
    /**
     * Follows the same rule as RecommendMomentDto.imgs. Unlike that class, no store id or store
     * user travels with the post.
     */
    private String imgs;
    private String videoCover;
    /**
     * Reads 0 when never set, because an int cannot be null.
     */
    private int viewCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStoreGoodId() {
        return storeGoodId;
    }

    public void setStoreGoodId(String storeGoodId) {
        this.storeGoodId = storeGoodId;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
