/*
 * Provides the customer's favourite-store and favourite-goods lists and removes single favourites,
 * each as an RxJava Observable. Every method reads the token and user id from ServerCustomer.I and
 * forwards them to the injected CollectSource. It then composes the raw response through an error
 * transformer, so subscribers receive the unwrapped list or string payload.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.CollectGoodsDto;
import com.telmetro.model.customer.domain.CollectGoodsListRqt;
import com.telmetro.model.customer.domain.CollectStoreDto;
import com.telmetro.model.customer.domain.CollectStoreListRqt;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.List;

import rx.Observable;

public class CollectManager {
    private CollectSource source;

    public CollectManager(CollectSource source) {
        this.source = source;
    }

    /**
     * 收藏商家
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<CollectStoreDto>> requestCollectStoreList(int pageNo, int pageSize) {
        // The request object is built with the paging values and then filled with the session
        // token and user id; CollectSource unpacks these same fields again, so both setters must
        // run before the source call.
        final CollectStoreListRqt rqt = new CollectStoreListRqt(pageNo, pageSize);
        rqt.setToken(ServerCustomer.I.getToken());
        rqt.setConsumerUserId(ServerCustomer.I.getId());
        return source.getCollectStoreList(rqt).compose(new ApiPageListErrorTrans<CollectStoreDto>("网络连接失败"));
    }

    /**
     * 收藏商品
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<CollectGoodsDto>> requestCollectGoodsList(int pageNo, int pageSize) {
        final CollectGoodsListRqt rqt = new CollectGoodsListRqt(pageNo, pageSize);
        rqt.setToken(ServerCustomer.I.getToken());
        rqt.setConsumerUserId(ServerCustomer.I.getId());
        return source.getCollectGoodsList(rqt).compose(new ApiPageListErrorTrans<CollectGoodsDto>("网络连接失败"));
    }

    /**
     * 取消收藏商家
     *
     * @param storeId
     * @return
     */
    public Observable<String> requestCancelCollectStore(String storeId) {
        // Token and user id are read when this method is called, not when the Observable is
        // subscribed, so a delayed subscription still sends the session that was current at call
        // time.
        return source.cancelCollectStore(ServerCustomer.I.getToken(), ServerCustomer.I.getId(), storeId).compose(new ApiDataErrorTrans<String>("网络连接失败"));
    }

    /**
     * 取消收藏商品
     *
     * @param goodsId
     * @return
     */
    public Observable<String> requestCancelCollectionGoodsById(String goodsId) {
        return source.cancelCollectionGoodsById(ServerCustomer.I.getToken(),ServerCustomer.I.getId(), goodsId).compose(new ApiDataErrorTrans<String>("网络连接错误"));
    }
}
