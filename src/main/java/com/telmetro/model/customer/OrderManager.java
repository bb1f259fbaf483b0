/*
 * Wraps OrderSource calls for listing, submitting, cancelling and deleting orders, reading the
 * token (and, for listing, the user id) from the ServerCustomer.I singleton at call time. Each
 * request returns an Rx Observable composed with an error transformer, so callers receive the
 * source's response only after that transformer has handled it.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.OrderDto;
import com.telmetro.model.customer.domain.goods.SubmitOrderQuery;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.List;

import rx.Observable;

public class OrderManager {
    private OrderSource source;

    public OrderManager(final OrderSource source) {
        this.source = source;
    }

    public Observable<List<OrderDto>> requestOrderList(int pageNo, int pageSize, String orderState) {
        return this.source.getOrder(ServerCustomer.I.getToken(), ServerCustomer.I.getId(), pageNo, pageSize, orderState)
                .compose(new ApiPageListErrorTrans<OrderDto>("获取订单失败"));
    }

    public Observable<String> requestSubmitOrder(SubmitOrderQuery query) {
        // Writes the current token into the caller's query object before submitting, because
        // OrderSource.submitOrder reads the token from the query rather than from ServerCustomer.
        query.setToken(ServerCustomer.I.getToken());
        return this.source.submitOrder(query)
                .compose(new ApiDataErrorTrans<>("获取订单失败"));
    }
    public Observable<String> requestCancelOrder(String goodsOrderId) {
        return this.source.cancelOrder(ServerCustomer.I.getToken(), goodsOrderId)
                .compose(new ApiDataErrorTrans<>("获取订单失败"));
    }


    public Observable<String> requestDelOrder(String goodsOrderId) {
        return this.source.delOrder(ServerCustomer.I.getToken(), goodsOrderId)
                .compose(new ApiDataErrorTrans<>("获取订单失败"));
    }

}
