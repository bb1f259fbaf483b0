/*
 * Builds request parameters for order operations and passes them to the HTTP service held by
 * ServerCustomer.I, returning that service's Observable unchanged. Listing and submitting send
 * parameter maps, while cancel and delete pass the token and order id straight through. Optional
 * fields are added only when non-blank, so the key is left out rather than sent empty.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.OrderDto;
import com.telmetro.model.customer.domain.goods.SubmitOrderQuery;
import com.ray.common.lang.Strings;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class OrderSource {
    public Observable<ApiPageListResult<OrderDto>> getOrder(String token, String consumerUserId, int pageNo, int pageSize, String orderState) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("consumerUserId", consumerUserId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // An orderState that is null or only whitespace means no orderState key is sent at all;
        // only a non-blank value is included.
        if (!Strings.isBlank(orderState)) map.put("orderState", orderState);
        return ServerCustomer.I.getHttpService().getOrder(map);
    }

    public Observable<ApiDataResult<String>> submitOrder(SubmitOrderQuery query) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", query.getToken());
        // User id, contact name and phone come from the ServerCustomer singleton rather than from
        // the query. goodsNum takes the query's buying count and orderTitle takes its goods
        // detail.
        map.put("consumerUserId", ServerCustomer.I.getId());
        map.put("goodsId", query.getGoodsId());
        map.put("goodsNum", query.getBuyingNum());
        map.put("linkUser", ServerCustomer.I.getAccountName());
        map.put("linkTel", ServerCustomer.I.getPhone());
        map.put("token", query.getToken());
        map.put("token", query.getToken());
        map.put("orderTitle", query.getGoodsDetail());
        if (!Strings.isBlank(query.getMessage())) map.put("leaveMessage", query.getMessage());
        return ServerCustomer.I.getHttpService().createOrder(map);
    }

    public Observable<ApiDataResult<String>> cancelOrder(String token, String goodsOrderId) {
        return ServerCustomer.I.getHttpService().cancelOrder(token, goodsOrderId);
    }

    public Observable<ApiDataResult<String>> delOrder(String token, String goodsOrderId) {
        return ServerCustomer.I.getHttpService().delOrder(token, goodsOrderId);
    }


}
