/*
 * Carries a banner list and a life-moment list together, each stored as the exact list reference
 * given, with no copy and no null check.
 */
package com.telmetro.model.customer.domain.lifeCircle;

import com.telmetro.model.customer.domain.banner.BannerListDto;

import java.util.List;

public class LifeIndexDto {
    private List<BannerListDto> bannerList;
    private List<LifeMomentListDto> lifeMomentList;

    public List<BannerListDto> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListDto> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * This accessor pair is named for recommended moments, but it reads and writes lifeMomentList.
     */
    public List<LifeMomentListDto> getRecommendMomentList() {
        return lifeMomentList;
    }

    public void setRecommendMomentList(List<LifeMomentListDto> recommendMomentList) {
        this.lifeMomentList = recommendMomentList;
    }
}
