/*
 * Maps each home-page request one-to-one onto a call on the HTTP service from ServerCustomer.I and
 * returns the raw envelope, either ApiDataResult or ApiPageListResult, for IndexManager to unwrap.
 * No method checks or alters its arguments, so null ids or tokens reach the service as given.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.HomeIndexDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.List;

import rx.Observable;

public class IndexSource {
    /**
     * No user id is sent for index data, unlike the moment lists below.
     */
    public Observable<ApiDataResult<HomeIndexDto>> getIndexApiData(String token, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().getIndexData(token, pageNo, pageSize);
    }

    /**
     * 推荐商圈
     *
     * @param token
     * @param userId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ApiDataResult<List<RecommendMomentDto>>> loadRecommendMoment(String token, String userId, int pageNo, int pageSize) {
        // Returns the moment list in a data envelope even though paging is requested, which is why
        // IndexManager unwraps it with the data transformer.
        return ServerCustomer.I.getHttpService().getRecommendMoment(token, userId, pageNo, pageSize);
    }

    /**
     * 浏览记录加一
     *
     * @param momentId
     * @return
     */
    public Observable<ApiDataResult<String>> addBrowes(final String token, String momentId) {
        // Forwards to the service's view-count call; only the token and moment id are sent, no
        // user id.
        return ServerCustomer.I.getHttpService().addViewCount(token, momentId);
    }

    public Observable<ApiDataResult<List<BannerListDto>>> loadBannerList(final String token) {
        return ServerCustomer.I.getHttpService().getBannerList(token);
    }

    public Observable<ApiDataResult<List<RecommendStoreListDto>>> loadRecommendStore(final String token) {
        return ServerCustomer.I.getHttpService().getRecommendStore(token);
    }

    public Observable<ApiDataResult<List<StoreGoodsTypeDto>>> loadGoodsTypes(String token,String storeId) {
        // This and the next two methods pass the store id after the token and return list payloads
        // in data envelopes.
        return ServerCustomer.I.getHttpService().getGoodsTypes(token,storeId);
    }

    public Observable<ApiDataResult<List<BannerListDto>>> loadAbcBannerList(final String token,final String storeId) {
        return ServerCustomer.I.getHttpService().getAbcBannerList(token,storeId);
    }

    public Observable<ApiDataResult<List<RecommendStoreListDto>>> loadBCrecommendstore(String token,String storeId) {
        return ServerCustomer.I.getHttpService().getBCrecommendstore(token,storeId);
    }
    /**
     * 推荐商圈
     *
     * @param token
     * @param userId
     * @param classificationId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ApiPageListResult<RecommendMomentDto>> loadPageBRecommendMoment(String token, String userId, String classificationId, int pageNo, int pageSize) {
        // Unlike loadRecommendMoment, this returns a paged envelope and adds the classification id
        // between the user id and the paging values.
        return ServerCustomer.I.getHttpService().getPageBRecommendMoment(token, userId, classificationId, pageNo, pageSize);
    }

    /**
     * C端
     *
     * @param token
     * @param userId
     * @param classificationId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ApiPageListResult<StoreGoodsStaticDto>> loadPageCIndexListData(String token, String userId, String classificationId, int pageNo, int pageSize) {
        // Same argument order as the moment page call, returning goods items in a paged envelope.
        return ServerCustomer.I.getHttpService().getPageCIndexListData(token, userId,classificationId,pageNo,pageSize);
    }
}
