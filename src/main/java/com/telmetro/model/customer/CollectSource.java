/*
 * Passes collect-list and cancel-collect requests straight to the HTTP service held by
 * ServerCustomer.I and returns its raw response envelopes unchanged. CollectManager supplies the
 * session values and unwraps the envelopes.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.CollectGoodsDto;
import com.telmetro.model.customer.domain.CollectGoodsListRqt;
import com.telmetro.model.customer.domain.CollectStoreDto;
import com.telmetro.model.customer.domain.CollectStoreListRqt;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import rx.Observable;

public class CollectSource {
    /**
     * The service takes the consumer user id before the token, while the cancel calls below take
     * the token first; since all are Strings, swapping them would still compile but send the wrong
     * values.
     */
    public Observable<ApiPageListResult<CollectStoreDto>> getCollectStoreList(CollectStoreListRqt rqt) {
        return ServerCustomer.I.getHttpService().getCollectStoreList(
                rqt.getConsumerUserId(), rqt.getToken(), rqt.getPageNo(), rqt.getPageSize());
    }

    public Observable<ApiPageListResult<CollectGoodsDto>> getCollectGoodsList(CollectGoodsListRqt rqt) {
        return ServerCustomer.I.getHttpService().getCollectGoodsList(
                rqt.getConsumerUserId(), rqt.getToken(), rqt.getPageNo(), rqt.getPageSize());
    }


    public Observable<ApiDataResult<String>> cancelCollectStore(String token,String userId, String storeId) {
        return ServerCustomer.I.getHttpService().cancelCollectStoreById(token,userId, storeId);
    }

    public Observable<ApiDataResult<String>> cancelCollectionGoodsById(String token,String userId,String goodsId) {
        return ServerCustomer.I.getHttpService().cancelCollectionGoods(token,userId, goodsId);
    }

}
