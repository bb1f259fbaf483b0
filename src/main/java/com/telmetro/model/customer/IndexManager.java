/*
 * Loads the home and classification pages (index data, recommended moments, banners, recommended
 * stores and goods types) and bumps a moment's view count. Each method reads the session token
 * from ServerCustomer.I, adding the user id for the moment and goods-list pages, and delegates to
 * IndexSource. Responses that arrive as a whole list inside a data envelope go through
 * ApiDataErrorTrans, while paged envelopes go through ApiPageListErrorTrans.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.HomeIndexDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.List;

import rx.Observable;

public class IndexManager {
    private IndexSource source;

    public IndexManager(IndexSource source) {
        this.source = source;
    }

    /**
     * Sends paging values with the token only; the whole home payload comes back as one
     * HomeIndexDto.
     */
    public Observable<HomeIndexDto> requestIndexApiData(int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        return source.getIndexApiData(token, pageNo, pageSize).compose(new ApiDataErrorTrans<HomeIndexDto>("网络连接异常"));
    }

    /**
     * 推荐商圈
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<RecommendMomentDto>> requestRecommendMoment(int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // Although paging values are sent, this endpoint returns the list inside a plain data
        // envelope, so ApiDataErrorTrans is used and no page metadata reaches the caller; compare
        // requestPageBRecommendMoment.
        return source.loadRecommendMoment(token, userId, pageNo, pageSize).compose(new ApiDataErrorTrans<List<RecommendMomentDto>>("网络连接异常"));
    }

    /**
     * 浏览记录加一
     *
     * @param momentId
     * @return
     */
    public Observable<String> requestAddBrowes(final String momentId) {
        String token = ServerCustomer.I.getToken();
        // Sends only the token and moment id; the emitted string is whatever the envelope's data
        // holds.
        return source.addBrowes(token, momentId).compose(new ApiDataErrorTrans<String>("网络连接异常"));
    }

    public Observable<List<BannerListDto>> requestBannerList(){
        String token = ServerCustomer.I.getToken();
        return  source.loadBannerList(token).compose(new ApiDataErrorTrans<List<BannerListDto>>("网络连接异常"));
    }

    public Observable<List<RecommendStoreListDto>> requestRecommendStore(){
        String token = ServerCustomer.I.getToken();
        return  source.loadRecommendStore(token).compose(new ApiDataErrorTrans<List<RecommendStoreListDto>>("网络连接异常"));
    }

    public Observable<List<StoreGoodsTypeDto>> requestGoodsTypeList(String storeId){
        String token = ServerCustomer.I.getToken();
        // The store id is passed through unchanged as the second argument in this and the next two
        // methods.
        return  source.loadGoodsTypes(token,storeId).compose(new ApiDataErrorTrans<List<StoreGoodsTypeDto>>("网络连接异常"));
    }

    public Observable<List<BannerListDto>> requestAbcBannerList(String storeId){
        String token = ServerCustomer.I.getToken();
        return  source.loadAbcBannerList(token,storeId).compose(new ApiDataErrorTrans<List<BannerListDto>>("网络连接异常"));
    }

    public Observable<List<RecommendStoreListDto>> requestBCrecommendstore(String storeId){
        String token = ServerCustomer.I.getToken();
        return  source.loadBCrecommendstore(token,storeId).compose(new ApiDataErrorTrans<List<RecommendStoreListDto>>("网络连接异常"));
    }

    /**
     * 推荐商圈
     * @param classificationId 类型id
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<RecommendMomentDto>> requestPageBRecommendMoment(String classificationId,int pageNo, int pageSize){
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // This paged variant adds a classification id and unwraps a page envelope, so subscribers
        // get only the items of the requested page.
        return  source.loadPageBRecommendMoment(token, userId,classificationId,pageNo,pageSize).compose(new ApiPageListErrorTrans<RecommendMomentDto>("网络连接异常"));
    }

    /**
     *
     * @param classificationId 类型id
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<StoreGoodsStaticDto>> requestPageCIndexListData(String classificationId,int pageNo, int pageSize){
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // Same paged shape as above but yields goods items; token, user id and classification id
        // are forwarded in that order.
        return  source.loadPageCIndexListData(token, userId,classificationId,pageNo,pageSize).compose(new ApiPageListErrorTrans<StoreGoodsStaticDto>("网络连接异常"));
    }

}
