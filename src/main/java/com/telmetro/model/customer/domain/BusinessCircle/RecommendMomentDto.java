/*
 * Carries one recommended post: its text, linked store and goods ids, media string, view count and
 * the posting store's user record. Every field is filled only through setters.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

/**
 * 推荐动态。imgs 为逗号分隔的图片地址；含 ".mp4" 时整串作为一个视频地址，videoCover 为封面。
 */
public class RecommendMomentDto {
    private String id;
    private String detail;
    private String storeGoodId;
    private String storeId;
    /**
     * For example, "a.jpg,b.jpg" gives two images, while any value containing ".mp4" is used whole
     * as a single video URL, with videoCover supplying its still image.
     */
    private String imgs;
    private String videoCover;
    /**
     * An int, so it reads 0 when never set.
     */
    private int viewCount;
    /**
     * Null until set; the nested store details come from StoreUserDto.
     */
    private StoreUserDto storeUser;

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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public StoreUserDto getStoreUser() {
        return storeUser;
    }

    public void setStoreUser(StoreUserDto storeUser) {
        this.storeUser = storeUser;
    }
}
