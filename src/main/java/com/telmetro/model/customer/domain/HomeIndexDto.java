/*
 * Holds the main home screen data: banners, recommended stores and recommended moments.
 * BusinessCircleIndexDto extends it and adds goods types. Getters and setters store and return the
 * caller's lists without copying, so an unset list stays null.
 */
package com.telmetro.model.customer.domain;

import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;

import java.util.List;

/**
 * 主页信息
 */
public class HomeIndexDto {

    /**
     * 轮播列表
     */
    private List<BannerListDto> bannerList;
    /**
     * 推荐店铺列表
     */
    private List<RecommendStoreListDto> recommendStoreList;

    /**
     * 附近动（按距离）
     */
    private List<RecommendMomentDto> recommendMomentList;

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<BannerListDto> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListDto> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * The element type is RecommendStoreListDto, the same as in BusinessPageCDto.
     */
    public List<RecommendStoreListDto> getRecommendStoreList() {
        return recommendStoreList;
    }

    public void setRecommendStoreList(List<RecommendStoreListDto> recommendStoreList) {
        this.recommendStoreList = recommendStoreList;
    }

    public List<RecommendMomentDto> getRecommendMomentList() {
        return recommendMomentList;
    }

    public void setRecommendMomentList(List<RecommendMomentDto> recommendMomentList) {
        this.recommendMomentList = recommendMomentList;
    }
}
