/*
 * Forwards each business-circle request to the HTTP service from ServerCustomer.I.getHttpService()
 * and returns its raw ApiDataResult or ApiPageListResult observable, leaving the unwrapping and
 * error messages to BusinessManager. It extends IndexSource and overrides its index request. Most
 * methods pass their arguments straight through, sometimes in a different order. The store-moment
 * and store-function requests instead build a parameter map for the service.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageADynamicTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageAGoodsTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageBDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageCDto;
import com.telmetro.model.customer.domain.BusinessCircle.PageDListDto;
import com.telmetro.model.customer.domain.BusinessCircle.PageEDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreDynamicDto;
import com.telmetro.model.customer.domain.HomeIndexDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.telmetro.model.customer.domain.store.CouponsCustomerPkgDto;
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.telmetro.model.customer.domain.store.CouponsStoreTypeDto;
import com.telmetro.model.customer.domain.store.CouponsUseTypeDto;
import com.telmetro.model.customer.domain.store.StoreFunctionDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.ray.common.lang.Strings;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 业务圈模块源提供器
 */
public class BusinessSource extends IndexSource {


    /**
     * 请求首页的数据内容
     *
     * @param token    令牌
     * @param pageNo   分页信息-页码
     * @param pageSize 分页信息-页大小
     */
    @Override
    public Observable<ApiDataResult<HomeIndexDto>> getIndexApiData(String token, int pageNo, int pageSize) {
        // Overrides the IndexSource index request by calling getIndexData with the same three
        // arguments in the same order.
        return ServerCustomer.I.getHttpService().getIndexData(token, pageNo, pageSize);
    }

    /**
     * 请求商品分类的列类别
     *
     * @param token 令牌
     */
    public Observable<ApiDataResult<List<StoreGoodsTypeDto>>> getStoreGoodsTypeList(String token) {
        return ServerCustomer.I.getHttpService().getStoreGoodsTypeList(token);
    }

    /**
     * 请求商品A子页面数据
     * storeId        店铺ID
     * storeGoodsType 商品类型（子）
     * orderBy        排序标准
     * pageNo         页码
     * pageSize       页面大小
     */
    public Observable<ApiDataResult<BusinessPageAGoodsTypeDto>> getGoodsTypeAIndex(String token, String storeId, String storeGoodsType, String orderBy, int pageNo, int pageSize) {
        // Keeps the argument order unchanged: token, store id, goods type, order, page number,
        // page size.
        return ServerCustomer.I.getHttpService().getGoodsTypeA(token, storeId, storeGoodsType, orderBy, pageNo, pageSize);
    }

    /**
     * 请求动态A的页面数据
     */
    public Observable<ApiDataResult<BusinessPageADynamicTypeDto>> getPageADynamicDataList(String token, String storeId, String systemDynamicTypeId, String orderBy, int pageNo, int pageSize) {
        // Uses the same argument layout as getGoodsTypeAIndex, with the dynamic-type id in the
        // position that the goods type holds there.
        return ServerCustomer.I.getHttpService().getDynamicTypeA(token, storeId, systemDynamicTypeId, orderBy, pageNo, pageSize);
    }

    /**
     * 请求商品B子页面数据
     * storeId        店铺ID
     * pageNo         页码
     * pageSize       页面大小
     */
    public Observable<ApiDataResult<BusinessPageBDto>> getGoodsTypeBIndex(String token, String storeId, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().getGoodsTypeB(token, storeId, pageNo, pageSize);
    }

    /**
     * 请求商品C子页面数据
     * storeId        店铺ID
     * pageNo         页码
     * pageSize       页面大小
     */
    public Observable<ApiDataResult<BusinessPageCDto>> getGoodsTypeCIndex(String token, String storeId, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().getGoodsTypeC(token, storeId, pageNo, pageSize);
    }

    /**
     * 请求店铺信息
     *
     * @param storeId
     */
    public Observable<ApiDataResult<StoreInfoDto>> getStoreInfoById(String storeId, String userId) {
        // Takes no token; the store id and user id are the only values sent.
        return ServerCustomer.I.getHttpService().getStoreInfo(storeId, userId);
    }

    /**
     * 请求店铺下的Moment列表数据
     *
     * @param storeId
     * @param businesscircle_defined 排序
     * @param pageNo
     * @param pageSize
     */
    public Observable<ApiPageListResult<StoreDynamicDto>> getStoreMomentList(String token, String storeId, String businesscircle_defined, int pageNo, int pageSize) {
        // A map is built here instead of passing positional arguments, so that the token key can
        // be left out when needed.
        Map<String, Object> params = new HashMap<>();
        // The token key is added only when Strings.isBlank reports it as not blank, so a blank
        // token is omitted entirely rather than sent empty, while the other four keys are always
        // present.
        if (!Strings.isBlank(token)) {
            params.put("token", token);
        }
        params.put("store_id", storeId);
        // The ordering value is stored under orderBy, even though the parameter that carries it is
        // named businesscircle_defined.
        params.put("orderBy", businesscircle_defined);
        // pageNo and pageSize are autoboxed to Integer because the map holds Object values.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return ServerCustomer.I.getHttpService().storemomentList(params);
    }

    /**
     * 请求店铺下的商品列表
     *
     * @param token
     * @param storeId
     * @param businesscircle_defined 排序
     * @param pageNo
     * @param pageSize
     */
    public Observable<ApiPageListResult<StoreGoodsStaticDto>> getStoreGoodsList(String token, String storeId, String businesscircle_defined, int pageNo, int pageSize) {
        // businesscircle_defined is passed by position as the ordering argument of
        // getStoreGoodsStaticList.
        return ServerCustomer.I.getHttpService().getStoreGoodsStaticList(token, storeId, businesscircle_defined, pageNo, pageSize);
    }

    /**
     * 请求店铺下的商品列表类型
     *
     * @param storeId
     */
    public Observable<ApiDataResult<List<StoreGoodsTypeDto>>> getStoreGoodsTypeChildList(String token, String storeId) {
        return ServerCustomer.I.getHttpService().getStoreGoodsTypeChildList(token, storeId);
    }

    /**
     * 收藏店铺
     *
     * @param storeId
     */
    public Observable<ApiDataResult<String>> collectStoreById(String token, String userId, String storeId) {
        // Sends token, user id and store id in that order; uncollectStoreById sends the same three
        // to a different service method.
        return ServerCustomer.I.getHttpService().collectionStore(token, userId, storeId);
    }

    /**
     * 取消收藏店铺
     *
     * @param storeId
     */
    public Observable<ApiDataResult<String>> uncollectStoreById(String token, String userId, String storeId) {
        return ServerCustomer.I.getHttpService().uncollectionStore(token, userId, storeId);
    }

    /**
     * 请求店铺功能信息
     *
     * @param storeUserId
     */
    public Observable<ApiPageListResult<StoreFunctionDto>> getStoreFunction(String token, String storeUserId) {
        // Unlike getStoreMomentList, the token is put into the map even when it is blank or null;
        // HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("store_user_id", storeUserId);
        return ServerCustomer.I.getHttpService().getStoreFunctionInfo(params);
    }

    /**
     * 请求动态E数据
     */
    public Observable<ApiDataResult<PageEDto>> getPageEDynamicDataList(String token, String storeId, int pageNo, int pageSize, String orderBy) {
        // Rearranges the arguments so that orderBy comes before pageNo and pageSize, as
        // getPageEData expects.
        return ServerCustomer.I.getHttpService().getPageEData(token, storeId, orderBy, pageNo, pageSize);
    }

    /**
     * 请求店铺E数据
     */
    public Observable<ApiDataResult<PageEDto>> getPageEStoreDataList(String token, String storeId, int pageNo, int pageSize, String orderBy) {
        // Sends a request identical to getPageEDynamicDataList; BusinessManager reads a different
        // page of the same PageEDto from each one.
        return ServerCustomer.I.getHttpService().getPageEData(token, storeId, orderBy, pageNo, pageSize);
    }

    /**
     * 请求D页面的列表数据
     */
    public Observable<ApiPageListResult<PageDListDto>> getPageDIndexData(String token, String storeId, int pageNo, int pageSize) {
        // The page-D list is served by the service method getGoodsTypeD and comes back as a
        // page-list result.
        return ServerCustomer.I.getHttpService().getGoodsTypeD(token, storeId, pageNo, pageSize);
    }

    /**
     * 请求商铺优惠券列表
     *
     * @param pageNo
     * @param pageSize
     */
    public Observable<ApiPageListResult<CouponsDto>> loadCouponsList(String token, String storeId, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().shopgetstoreCoupon(token, storeId, pageNo, pageSize);
    }

    /**
     * 请求优惠券列表
     *
     * @param status   状态
     * @param pageNo
     * @param pageSize
     */
    public Observable<ApiPageListResult<CouponsCustomerPkgDto>> loadCustomerCouponsList(String token, String customer_id, String status, int pageNo, int pageSize) {
        // customer_id receives the user id that BusinessManager reads from ServerCustomer.I.
        return ServerCustomer.I.getHttpService().getCustomerCoupons(token, customer_id, status, pageNo, pageSize);
    }

    /**
     * 请求优惠券类型信息
     */
    public Observable<ApiDataResult<List<CouponsStoreTypeDto>>> loadCouponsTypeList() {
        // No token or user id is sent to fetch the coupon type list.
        return ServerCustomer.I.getHttpService().getStoreCouponType();
    }

    /**
     * 根据类型信息，获取优惠券列表信息
     *
     * @param typeId
     * @param pageNo
     * @param pageSize
     */
    public Observable<ApiPageListResult<CouponsDto>> loadStoreCouponsListByTypeId(String token, String userId, String typeId, int pageNo, int pageSize) {
        return ServerCustomer.I.getHttpService().getStoreCouponList(token, userId, typeId, pageNo, pageSize);
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券ID
     */
    public Observable<ApiDataResult<Object>> getCouponsById(String token, String userId, String couponId) {
        // Sends the claim with token, user id and coupon id, in that order.
        return ServerCustomer.I.getHttpService().getSaveStoreCoupon(token, userId, couponId);
    }

    /**
     * 请求用户优惠券的类型信息
     */
    public Observable<ApiDataResult<List<CouponsUseTypeDto>>> loadCustomerCouponsUserType(String token) {
        // Only the token is sent to fetch the customer's coupon use types.
        return ServerCustomer.I.getHttpService().getconsumerCoupontype(token);
    }
}
