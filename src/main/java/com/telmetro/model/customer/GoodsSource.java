package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.GoodsBrowseDto;
import com.telmetro.model.customer.domain.IntegralGoodsDto;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.telmetro.model.customer.domain.search.SearchResultDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Each method forwards directly to ServerCustomer.I.getHttpService() and does no caching or
 * retrying. Most calls put the token first, then the user id.
 */
public class GoodsSource {
    /**
     * 浏览记录列表
     *
     * @param token
     * @param userId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ApiPageListResult<GoodsBrowseDto>> getBrowseList(String token, String userId, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().browseList(token, userId, pageNo, pageSize);
    }

    /**
     * 商家列表
     *
     * @param token
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ApiPageListResult<IntegralGoodsListDto>> integralStoreList(String token, int pageNo, int pageSize) {
        // Unlike the other list calls here, no user id is sent.
        return ServerCustomer.I.getHttpService().integralStoreList(token, pageNo, pageSize);
    }

    /**
     * 积分商品兑换列表
     *
     * @param token
     * @param userId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<ApiPageListResult<IntegralGoodsDto>> integralExchangeRecord(String token, String userId, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().integralExchangeRecord(token, userId, pageNo, pageSize);
    }

    /**
     * 商品详情
     *
     * @param token
     * @param userId
     * @param goodsId 商品id
     * @return
     */
    public Observable<ApiDataResult<StoreGoodsStaticDto>> getGoodsDetailsInfoById(String token, String userId, String goodsId) {
        return ServerCustomer.I.getHttpService().getGoodsDetailsInfoById(token, userId, goodsId);
    }

    /**
     * 收藏商品
     *
     * @param token
     * @param userId
     * @param goodsId 商品id
     * @return
     */
    public Observable<ApiDataResult<String>> collectionGoodsById(String token, String userId, String goodsId) {
        return ServerCustomer.I.getHttpService().collectionGoods(token, userId, goodsId);
    }

    /**
     * 取消收藏商品
     *
     * @param token
     * @param userId
     * @param goodsId 商品id
     * @return
     */
    public Observable<ApiDataResult<String>> cancelCollectionGoodsById(String token, String userId, String goodsId) {
        return ServerCustomer.I.getHttpService().cancelCollectionGoods(token, userId, goodsId);
    }

    /**
     * 保存浏览记录
     *
     * @param token
     * @param userId
     * @param goodsId 商品id
     * @return
     */
    public Observable<ApiDataResult<String>> saveGoodsBrowseById(String token, String userId, String goodsId) {
        // Called in the background each time a goods detail loads (see
        // GoodsManager.requestGoodsDetailsInfo).
        return ServerCustomer.I.getHttpService().saveGoodsBrowseById(token, userId, goodsId);
    }

    /**
     * 清空浏览记录
     *
     * @param token
     * @param userId
     * @return
     */
    public Observable<ApiDataResult<String>> cleanGoodsBrowse(String token, String userId) {
        // Clears the whole browse history for the user; no goods id is involved.
        return ServerCustomer.I.getHttpService().clearGoodsBrowse(token, userId);
    }

    /**
     * 积分商品兑换
     *
     * @param token  token
     * @param userId 用户id
     * @param id     商品id
     * @return
     */
    public Observable<ApiDataResult<Object>> exchangeGoodsByIntegral(final String token, final String userId, final String id, final String addressId) {
        // Exchanging goods for points is sent as integralShopOrder. The id parameter is the goods
        // id.
        return ServerCustomer.I.getHttpService().integralShopOrder(token, userId, id, addressId);
    }

    /**
     * Search parameters go as a map rather than positional arguments. The key strings must match
     * the names the search endpoint reads.
     */
    public Observable<ApiDataResult<SearchResultDto>> searchConetnt(String token, String content, int type){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // Only token and content are put into the map.
        map.put("content",content);
        return ServerCustomer.I.getHttpService().search(map);
    }


    public Observable<ApiDataResult<StoreInfoDto>> getStoreInfoByGoods(String token,String goodsId){
        return ServerCustomer.I.getHttpService().getStoreByGoods(token,goodsId);

    }
}
