/*
 * Turns the raw HTTP observables from BusinessSource into ready-to-use data for the
 * business-circle screens. Most methods read the current token, and often the user id, from
 * ServerCustomer.I and call the matching source request. They then compose ApiDataErrorTrans,
 * which unwraps an ApiDataResult into its payload type, or ApiPageListErrorTrans, which unwraps an
 * ApiPageListResult into a List. Several methods map the payload further, either pulling a page's
 * data list out with an empty-list fallback or putting a synthetic 全部 entry at the front of a type
 * list. requestBusinessCircleApiData chains two requests into one result.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageADynamicTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageAGoodsTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageBDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageCDto;
import com.telmetro.model.customer.domain.BusinessCircle.PageDListDto;
import com.telmetro.model.customer.domain.BusinessCircle.PageEDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreDynamicDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserPageListDto;
import com.telmetro.model.customer.domain.BusinessCircleIndexDto;
import com.telmetro.model.customer.domain.HomeIndexDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.telmetro.model.customer.domain.store.CouponsCustomerPkgDto;
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.telmetro.model.customer.domain.store.CouponsStoreTypeDto;
import com.telmetro.model.customer.domain.store.CouponsUseTypeDto;
import com.telmetro.model.customer.domain.store.StoreFunctionDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 业务圈模块管理器
 */
public class BusinessManager extends IndexManager {

    /**
     * Typed as BusinessSource so that the business-specific requests are reachable; the
     * constructor also passes the same instance to the IndexManager constructor.
     */
    BusinessSource source;

    public BusinessManager(BusinessSource source) {
        super(source);
        this.source = source;
    }


    /**
     * 请求首页的Api接口数据
     *
     * @param pageNo
     * @param pageSize
     */
    @Override
    public Observable<HomeIndexDto> requestIndexApiData(int pageNo, int pageSize) {
        // The token is read when this method is called, not when the returned Observable is
        // subscribed, so a token that changes in between is not seen by the request; the same
        // holds for every method here that reads ServerCustomer.I.
        String token = ServerCustomer.I.getToken();
        return source.getIndexApiData(token, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络连接异常"));
    }

    /**
     * 请求首页的Api接口数据
     *
     * @param pageNo
     * @param pageSize
     */
    public Observable<BusinessCircleIndexDto> requestIndexApiData4Business(int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        // Sends the same index request as requestIndexApiData. The map then copies only the
        // banner, recommended-moment and recommended-store lists into a new
        // BusinessCircleIndexDto, drops the rest of HomeIndexDto, and leaves the goods-type list
        // unset for requestBusinessCircleApiData to fill.
        return source.getIndexApiData(token, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络连接异常"))
                .map(new Func1<HomeIndexDto, BusinessCircleIndexDto>() {
                    @Override
                    public BusinessCircleIndexDto call(HomeIndexDto homeIndexDto) {
                        BusinessCircleIndexDto businessCircleIndexDto = new BusinessCircleIndexDto();
                        businessCircleIndexDto.setBannerList(homeIndexDto.getBannerList());
                        businessCircleIndexDto.setRecommendMomentList(homeIndexDto.getRecommendMomentList());
                        businessCircleIndexDto.setRecommendStoreList(homeIndexDto.getRecommendStoreList());
                        return businessCircleIndexDto;
                    }
                });
    }

    /**
     * Runs the index request first and starts the goods-type request only after the index result
     * arrives, so the two calls are sequential rather than parallel. The goods types are set on
     * that same BusinessCircleIndexDto, which is then emitted. An error from either request ends
     * the stream with that error and no result.
     */
    public Observable<BusinessCircleIndexDto> requestBusinessCircleApiData(int pageNo, int pageSize) {
        return requestIndexApiData4Business(pageNo, pageSize)
                .flatMap(new Func1<BusinessCircleIndexDto, Observable<BusinessCircleIndexDto>>() {
                    @Override
                    public Observable<BusinessCircleIndexDto> call(BusinessCircleIndexDto businessCircleIndexDto) {
                        return requestStoreGoodsTypes().flatMap(new Func1<List<StoreGoodsTypeDto>, Observable<BusinessCircleIndexDto>>() {
                            @Override
                            public Observable<BusinessCircleIndexDto> call(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {

                                // This mutates the dto built by requestIndexApiData4Business.
                                // Because the inner Observable.just emits exactly one value, this
                                // flatMap acts as a plain map.
                                businessCircleIndexDto.setStoreGoodsTypeDtos(storeGoodsTypeDtos);

                                return Observable.just(businessCircleIndexDto);
                            }
                        });
                    }
                });
    }

    /**
     * Uses the same source call as requestStoreGoodsTypeList. The two differ only in the message
     * string handed to ApiDataErrorTrans, and this is the variant that
     * requestBusinessCircleApiData chains onto the index request.
     */
    public Observable<List<StoreGoodsTypeDto>> requestStoreGoodsTypes() {
        return source.getStoreGoodsTypeList(ServerCustomer.I.getToken())
                .compose(new ApiDataErrorTrans<>(""));
    }

    /**
     * 请求商品分类的列类别
     */
    public Observable<List<StoreGoodsTypeDto>> requestStoreGoodsTypeList() {
        return source.getStoreGoodsTypeList(ServerCustomer.I.getToken())
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求商品A子页面数据
     * storeId        店铺ID
     * storeGoodsType 商品类型（子）
     * orderBy        排序标准
     * pageNo         页码
     * pageSize       页面大小
     */
    public Observable<List<StoreGoodsStaticDto>> requestPageAGoodsList(final String storeId, final String storeGoodsType, String orderBy, int pageNo, int pageSize) {
        // Uses the same endpoint as requestPageAGoodsListData and requestPageAGoodsTypeList. This
        // variant keeps only the data list of the goods page. When the payload or its goods page
        // is null, a new empty ArrayList is emitted, so subscribers receive a list object in place
        // of a missing page.
        return source.getGoodsTypeAIndex(ServerCustomer.I.getToken(), storeId, storeGoodsType, orderBy, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"))
                .map(new Func1<BusinessPageAGoodsTypeDto, List<StoreGoodsStaticDto>>() {
                    @Override
                    public List<StoreGoodsStaticDto> call(BusinessPageAGoodsTypeDto businessPageAGoodsTypeDto) {
                        if (businessPageAGoodsTypeDto != null && businessPageAGoodsTypeDto.getStoreGoodsStaticPage() != null) {
                            return businessPageAGoodsTypeDto.getStoreGoodsStaticPage().getDataList();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 请求商品A子页面数据
     * storeId        店铺ID
     * storeGoodsType 商品类型（子）
     * orderBy        排序标准
     * pageNo         页码
     * pageSize       页面大小
     */
    public Observable<BusinessPageAGoodsTypeDto> requestPageAGoodsListData(String storeId, String storeGoodsType, String orderBy, int pageNo, int pageSize) {
        // Emits the whole page-A payload, for callers that need both the goods page and the type
        // list from one request.
        return source.getGoodsTypeAIndex(ServerCustomer.I.getToken(), storeId, storeGoodsType, orderBy, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求商品A的下拉列表类型
     */
    public Observable<List<StoreGoodsTypeDto>> requestPageAGoodsTypeList(String storeId, String storeGoodsType, String orderBy, int pageNo, int pageSize) {
        // Reuses the page-A goods request but keeps only its type list. A synthetic entry named
        // 全部, with an empty id, is placed at the front of that list.
        return source.getGoodsTypeAIndex(ServerCustomer.I.getToken(), storeId, storeGoodsType, orderBy, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"))
                .map(new Func1<BusinessPageAGoodsTypeDto, List<StoreGoodsTypeDto>>() {
                    @Override
                    public List<StoreGoodsTypeDto> call(BusinessPageAGoodsTypeDto businessPageAGoodsTypeDto) {
                        StoreGoodsTypeDto allTypes = new StoreGoodsTypeDto();
                        allTypes.setName("全部");
                        allTypes.setId("");
                        if (businessPageAGoodsTypeDto != null) {
                            List<StoreGoodsTypeDto> list = businessPageAGoodsTypeDto.getStoreGoodsTypeList();
                            // When CollectionVerify.isEffective rejects the server list, a fresh
                            // list replaces it, so the insert below always has a list to work on.
                            if (!CollectionVerify.isEffective(list)) {
                                list = new ArrayList<>();
                            }
                            // Inserts at index 0 of the list that is returned. For example, server
                            // types [Shoes, Bags] become [全部, Shoes, Bags], and a rejected list
                            // becomes [全部].
                            list.add(0, allTypes);
                            return list;
                        }
                        // A null payload still yields a one-item list that holds only the 全部
                        // entry.
                        List<StoreGoodsTypeDto> list = new ArrayList<>();
                        list.add(allTypes);
                        return list;
                    }
                });
    }

    /**
     * 请求商品B的首页数据
     */
    public Observable<BusinessPageBDto> requestPageBIndex(String storeId, int pageNo, int pageSize) {
        // The page-B payload is passed on unchanged once ApiDataErrorTrans has unwrapped it.
        return source.getGoodsTypeBIndex(ServerCustomer.I.getToken(), storeId, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求商品C的首页数据
     */
    public Observable<BusinessPageCDto> requestGoodsCIndex(String storeId, int pageNo, int pageSize) {
        return source.getGoodsTypeCIndex(ServerCustomer.I.getToken(), storeId, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求店铺信息
     *
     * @param storeId
     */
    public Observable<StoreInfoDto> requestStoreInfo(String storeId) {
        // Unlike the other requests, this one sends the current user id from ServerCustomer.I
        // rather than the token, with the store id as the first argument.
        return source.getStoreInfoById(storeId, ServerCustomer.I.getId())
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求店铺功能信息
     *
     * @param storeUserId
     */
    public Observable<List<StoreFunctionDto>> requestFunctionInfo(String storeUserId) {
        // ApiPageListErrorTrans turns the source's ApiPageListResult into a plain List, which is
        // why the declared type is a List rather than a page object.
        return source.getStoreFunction(ServerCustomer.I.getToken(), storeUserId)
                .compose(new ApiPageListErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求店铺下的Moment列表数据
     *
     * @param storeId
     * @param businesscircle_defined 排序
     * @param pageNo
     * @param pageSize
     */
    public Observable<List<StoreDynamicDto>> requestStoreMomentList(String storeId, String businesscircle_defined, int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        // businesscircle_defined is forwarded as the ordering value; the source stores it under
        // the orderBy key of its parameter map.
        return source.getStoreMomentList(token, storeId, businesscircle_defined, pageNo, pageSize)
                .compose(new ApiPageListErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求店铺下的商品列表类型
     *
     * @param storeId
     */
    public Observable<List<StoreGoodsTypeDto>> requestStoreGoodsTypeChildList(String storeId) {
        String token = ServerCustomer.I.getToken();
        // Follows the same 全部-prefix pattern as requestPageAGoodsTypeList, but applies it to the
        // child-type list of one store.
        return source.getStoreGoodsTypeChildList(token, storeId)
                .compose(new ApiDataErrorTrans<>("网络请求失败"))
                .map(new Func1<List<StoreGoodsTypeDto>, List<StoreGoodsTypeDto>>() {
                    @Override
                    public List<StoreGoodsTypeDto> call(List<StoreGoodsTypeDto> storeGoodsTypeDtos) {
                        StoreGoodsTypeDto allTypes = new StoreGoodsTypeDto();
                        allTypes.setName("全部");
                        allTypes.setId("");
                        // An accepted list gets the synthetic entry inserted in place at index 0;
                        // otherwise a new single-item list is emitted. Either way, callers always
                        // see at least the 全部 entry at position 0.
                        if (CollectionVerify.isEffective(storeGoodsTypeDtos)) {
                            storeGoodsTypeDtos.add(0, allTypes);
                            return storeGoodsTypeDtos;
                        } else {
                            List<StoreGoodsTypeDto> list = new ArrayList<>();
                            list.add(allTypes);
                            return list;
                        }
                    }
                });
    }

    /**
     * 请求店铺下的商品list类别
     *
     * @param storeId
     * @param orderBy  排序
     * @param pageNo
     * @param pageSize
     */
    public Observable<List<StoreGoodsStaticDto>> requestStoreGoodsList(String storeId, String orderBy, int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        // orderBy reaches the source through the parameter it calls businesscircle_defined, and
        // the paged result is unwrapped into a plain List.
        return source.getStoreGoodsList(token, storeId, orderBy, pageNo, pageSize)
                .compose(new ApiPageListErrorTrans<>("网络请求失败"));
    }

    /**
     * 收藏店铺
     *
     * @param storeId
     */
    public Observable<String> requestCollectStoreById(String storeId) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // Collecting and uncollecting send the same three values in the same order (token, user
        // id, store id) and differ only in the source method they call.
        return source.collectStoreById(token, userId, storeId)
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 取消收藏店铺
     *
     * @param storeId
     */
    public Observable<String> requestCancelCollectStoreById(String storeId) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        return source.uncollectStoreById(token, userId, storeId)
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求动态A的动态列表
     */
    public Observable<List<RecommendMomentDto>> requestPageADynamicTypeList(String storeId, String systemDynamicTypeId, String orderBy, int pageNo, int pageSize) {
        // Uses the same endpoint as requestPageADynamicData. Here only the moment page's data list
        // is kept, and an empty list is emitted when the payload or its page is null.
        return source.getPageADynamicDataList(ServerCustomer.I.getToken(), storeId, systemDynamicTypeId, orderBy, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"))
                .map(new Func1<BusinessPageADynamicTypeDto, List<RecommendMomentDto>>() {
                    @Override
                    public List<RecommendMomentDto> call(BusinessPageADynamicTypeDto pageADynamicIndexDto) {
                        if (pageADynamicIndexDto != null && pageADynamicIndexDto.getStoreMomentPage() != null) {
                            return pageADynamicIndexDto.getStoreMomentPage().getDataList();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 请求动态A的页面数据
     */
    public Observable<BusinessPageADynamicTypeDto> requestPageADynamicData(String storeId, String systemDynamicTypeId, String orderBy, int pageNo, int pageSize) {
        return source.getPageADynamicDataList(ServerCustomer.I.getToken(), storeId, systemDynamicTypeId, orderBy, pageNo, pageSize)
                .compose(new ApiDataErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求动态E数据
     */
    public Observable<List<RecommendMomentDto>> requestPageEDynamicData(String storeId, String orderBy, int pageNo, int pageSize) {
        // The source method takes orderBy after the paging values, unlike this method's own
        // parameter order, so the arguments are rearranged here.
        return source.getPageEDynamicDataList(ServerCustomer.I.getToken(), storeId, pageNo, pageSize, orderBy)
                .compose(new ApiDataErrorTrans<>("网络请求失败"))
                .map(new Func1<PageEDto, List<RecommendMomentDto>>() {
                    @Override
                    public List<RecommendMomentDto> call(PageEDto pageEDto) {
                        if (pageEDto != null && pageEDto.getStoreMomentPage() != null) {
                            return pageEDto.getStoreMomentPage().getDataList();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 请求店铺E数据
     */
    public Observable<List<StoreUserPageListDto>> requestPageEStoreData(String storeId, String orderBy, int pageNo, int pageSize) {
        // Shares the page-E request with requestPageEDynamicData, since both source methods call
        // getPageEData. This one reads the store-user page instead of the moment page, and a null
        // payload or page yields an empty list.
        return source.getPageEStoreDataList(ServerCustomer.I.getToken(), storeId, pageNo, pageSize, orderBy)
                .compose(new ApiDataErrorTrans<>("网络请求失败"))
                .map(new Func1<PageEDto, List<StoreUserPageListDto>>() {
                    @Override
                    public List<StoreUserPageListDto> call(PageEDto pageEDto) {
                        if (null != pageEDto && null != pageEDto.getStoreUserPage()) {
                            return pageEDto.getStoreUserPage().getDataList();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * 请求D页面的列表数据
     */
    public Observable<List<PageDListDto>> requestPageDIndexData(String storeId, int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        return source.getPageDIndexData(token, storeId, pageNo, pageSize)
                .compose(new ApiPageListErrorTrans<>("网络请求失败"));
    }

    /**
     * 请求商铺优惠券列表
     *
     * @param pageNo
     * @param pageSize
     */
    public Observable<? extends Collection> requestCouponsList(String storeId, int pageNo, int pageSize) {
        // The declared type is a wildcard Collection, so callers receive the coupon list without
        // its element type.
        String token = ServerCustomer.I.getToken();
        return source.loadCouponsList(token, storeId, pageNo, pageSize)
                .compose(new ApiPageListErrorTrans<>("网络链接异常"));
    }

    /**
     * 请求优惠券列表
     *
     * @param status   状态
     * @param pageNo
     * @param pageSize
     */
    public Observable<List<CouponsCustomerPkgDto>> requestCustomerCouponsList(String status, int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // The current user id is passed to the source as the customer id, together with the status
        // filter and paging values.
        return source.loadCustomerCouponsList(token, userId, status, pageNo, pageSize)
                .compose(new ApiPageListErrorTrans<>("网络链接异常"));
    }

    /**
     * 请求优惠券类型信息
     */
    public Observable<List<CouponsStoreTypeDto>> requestCustomerTypeList() {
        // Sends neither a token nor a user id, because the source method takes no arguments.
        return source.loadCouponsTypeList()
                .compose(new ApiDataErrorTrans<>("网络链接异常"));
    }

    /**
     * 根据类型信息，获取优惠券列表信息
     *
     * @param typeId
     * @param pageNo
     * @param pageSize
     */
    public Observable<List<CouponsDto>> requestStoreCouponsListByType(String typeId, int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // Sends the token, user id, type id and paging values; the page-list transformer unwraps
        // the result into a plain list of CouponsDto.
        return source.loadStoreCouponsListByTypeId(token, userId, typeId, pageNo, pageSize)
                .compose(new ApiPageListErrorTrans<>("网络链接异常"));
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券ID
     */
    public Observable<Object> requestGetCoupons(String couponId) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // The claim result is typed only as Object, so this signature gives callers no specific
        // payload type.
        return source.getCouponsById(token, userId, couponId)
                .compose(new ApiDataErrorTrans<>("网络链接异常"));
    }

    /**
     * 请求用户优惠券的类型信息
     */
    public Observable<List<CouponsUseTypeDto>> requestCustomerCouponsUserType() {
        // Only the token is sent; no user id is passed for this lookup.
        String token = ServerCustomer.I.getToken();
        return source.loadCustomerCouponsUserType(token)
                .compose(new ApiDataErrorTrans<>("网络链接异常"));
    }
}
