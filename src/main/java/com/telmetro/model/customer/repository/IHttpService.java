/*
 * Declares the consumer app's HTTP API as a Retrofit interface and builds clients for it. Each
 * method is one server endpoint, and each returns an RxJava 1 Observable of an ApiDataResult or
 * ApiPageListResult wrapper that Gson fills from the response body. Most calls send a token and
 * IDs as query parameters, while larger payloads go as form fields from a map or as multipart
 * parts. The nested Factory connects the pieces: it builds an OkHttp client with an auth-header
 * interceptor, a silent logging interceptor and a network-error interceptor, points Retrofit at
 * the address read from ServerCustomer.I, and returns a proxy whose methods issue the requests.
 * Callers should get a service from Factory.create() and then subscribe to the Observable that
 * each method returns.
 */
package com.telmetro.model.customer.repository;

import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageADynamicTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageAGoodsTypeDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageBDto;
import com.telmetro.model.customer.domain.BusinessCircle.BusinessPageCDto;
import com.telmetro.model.customer.domain.BusinessCircle.PageDListDto;
import com.telmetro.model.customer.domain.BusinessCircle.PageEDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendStoreListDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreDynamicDto;
import com.telmetro.model.customer.domain.CollectGoodsDto;
import com.telmetro.model.customer.domain.CollectStoreDto;
import com.telmetro.model.customer.domain.CompanyInfoDto;
import com.telmetro.model.customer.domain.CustomerZone;
import com.telmetro.model.customer.domain.GoodsBrowseDto;
import com.telmetro.model.customer.domain.HomeIndexDto;
import com.telmetro.model.customer.domain.IdleListDto;
import com.telmetro.model.customer.domain.IntegralGoodsDto;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.telmetro.model.customer.domain.JpushCheckLoginDto;
import com.telmetro.model.customer.domain.LandfListDto;
import com.telmetro.model.customer.domain.OrderDto;
import com.telmetro.model.customer.domain.ProvinceDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.telmetro.model.customer.domain.Zone.MyPublishMoodDto;
import com.telmetro.model.customer.domain.Zone.UserComment;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.telmetro.model.customer.domain.lifeCircle.LifeMomentListDto;
import com.telmetro.model.customer.domain.search.SearchResultDto;
import com.telmetro.model.customer.domain.store.CouponsCustomerPkgDto;
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.telmetro.model.customer.domain.store.CouponsStoreTypeDto;
import com.telmetro.model.customer.domain.store.CouponsUseTypeDto;
import com.telmetro.model.customer.domain.store.StoreFunctionDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tomtaw.model.base.http.AccountAuthHeaderInterceptor;
import com.tomtaw.model.base.http.EmptyGsonConverterFactory;
import com.tomtaw.model.base.http.NetworkErrorInterceptor;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;
import com.tomtaw.model.base.utils.RetrofitHttpUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 功能：    service 定义
 */
public interface IHttpService {

    /**
     * The timeout is in milliseconds, so 5 * 1000 gives 5000 ms, which is five seconds. As a field
     * of an interface it is implicitly public static final, and both factory methods pass it to
     * connectTimeout, so changing it changes the connect timeout of every client built here. It
     * limits only the TCP/TLS connect phase. Reads and writes keep OkHttp's own defaults, so a
     * slow server response is not cut off at five seconds.
     */
    long API_TIMEOUT = 5 * 1000;//Api接口超时时间


    /**
     * Holds the construction code next to the interface it builds. Because it is declared inside
     * an interface, it is implicitly public and static, so callers use it as IHttpService.Factory
     * without any outer instance. Nothing is cached here: each call builds new objects, so a
     * caller that needs a single shared client must keep the returned value itself.
     */
    class Factory {
        /**
         * Builds a complete service in a fixed order. It creates the Gson converter, then the
         * interceptors, then the OkHttp client with the connect timeout, then Retrofit with the
         * base URL, the converter and the RxJava adapter, and finally the proxy. The base URL is
         * read from ServerCustomer.I only at this moment. If the API address changes later, a
         * service that already exists keeps sending to the old host until create() is called
         * again.
         */
        public static IHttpService create() {
            // Lenient mode lets Gson's reader accept JSON that strict parsing rejects, such as
            // unquoted names, single-quoted strings or a bare top-level value. A loosely formatted
            // server reply is then parsed into the DTO instead of failing the Observable with a
            // parse error.
            Gson gson = new GsonBuilder()
                    .setLenient()/*宽松解析*/
                    .create();
            // This is the only converter registered with Retrofit, so the wrapper decides the
            // conversion for every response type declared below, from ApiDataResult<String> to
            // ApiPageListResult<OrderDto>. The wrapped GsonConverterFactory uses the lenient Gson
            // built above, so all DTO parsing goes through that instance. Query values do not pass
            // through it; Retrofit turns those into strings with its built-in conversion.
            final EmptyGsonConverterFactory gsonConverterFactory = new EmptyGsonConverterFactory(GsonConverterFactory.create(gson));
            // The interceptor is still registered even though its level is NONE. At that level it
            // passes each request and response through without writing anything. Raising the level
            // would make it write the full URLs, including the query strings that hold tokens and
            // passwords.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Added as the last of the three interceptors in create(). It therefore sees a request
            // after the auth interceptor and the logging interceptor have handled it, and it gets
            // the response back first on the way out.
            NetworkErrorInterceptor netWorkErrorInterceptor = new NetworkErrorInterceptor();
            // 请求地址中带有密码和token，不输出到日志
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // A fresh builder creates its own dispatcher and connection pool. Every create() call
            // therefore yields a client that shares no connections or thread limits with clients
            // from earlier calls.
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // OkHttp runs application interceptors in the order they are added, so this one runs
            // first. Whatever it does to the request is already in place when the logging and
            // network-error interceptors run. It receives the ServerCustomer.I instance that also
            // supplies the base URL below.
            httpClient.addInterceptor(new AccountAuthHeaderInterceptor(ServerCustomer.I));
            // Registered second, so with a higher logging level it would record requests as
            // changed by the auth interceptor, including any headers that interceptor adds.
            httpClient.addInterceptor(interceptor);
            // Registered third and last, so it is the innermost of the three application
            // interceptors before OkHttp's own network stage runs.
            httpClient.addInterceptor(netWorkErrorInterceptor);
            // Only the connect phase is bounded here, using the 5000 ms from API_TIMEOUT. A server
            // that accepts the connection but answers slowly is governed by OkHttp's default read
            // timeout instead.
            httpClient.connectTimeout(API_TIMEOUT, TimeUnit.MILLISECONDS);
            // Retrofit throws IllegalArgumentException if the base URL does not end in "/". The
            // relative paths in the annotations, such as "consumerLogin/login", are resolved
            // against that URL, so any path segment in the configured address is kept in front of
            // them. RxJavaCallAdapterFactory is what makes the Observable return types legal. Each
            // subscription starts a separate HTTP call, no call happens until someone subscribes,
            // and a non-2xx status reaches onError as an HttpException because the methods return
            // the body type rather than Response.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitHttpUtil.safeUrl(ServerCustomer.I.getApiAddress()))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();

            // Returns a dynamic proxy that implements every method below. Retrofit reads each
            // method's annotations the first time that method is called and caches the result. An
            // invalid annotation combination therefore surfaces at that call, not here. The proxy
            // keeps the client built above, so holding one instance reuses its connection pool.
            return retrofit.create(IHttpService.class);
        }

        /**
         * Returns a partly configured OkHttp builder for callers that need a client outside this
         * interface. Unlike create(), it adds no AccountAuthHeaderInterceptor, sets no base URL
         * and builds no Retrofit, so requests made through it carry only what the caller adds.
         */
        public static OkHttpClient.Builder createHttpClient() {
            // As in create(), the logging interceptor stays silent at Level.NONE. Each call makes
            // a new instance, so returned builders never share interceptor objects.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // A separate NetworkErrorInterceptor is created for this builder, independent of the
            // one used by any service from create().
            NetworkErrorInterceptor netWorkErrorInterceptor = new NetworkErrorInterceptor();
            // 请求地址中带有密码和token，不输出到日志
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // A new builder with its own dispatcher and pool, so building it never reuses
            // connections from a service made by create().
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Registered first here, so it is the outermost application interceptor on clients
            // built from this builder.
            httpClient.addInterceptor(interceptor);
            // Registered after the logging interceptor, matching the relative order used in
            // create().
            httpClient.addInterceptor(netWorkErrorInterceptor);
            httpClient.addInterceptor(netWorkErrorInterceptor);
            // Uses the same 5000 ms connect-only timeout as create(), so both kinds of client give
            // up on a connection after the same time.
            httpClient.connectTimeout(API_TIMEOUT, TimeUnit.MILLISECONDS);
            // The builder is returned unbuilt, so the caller can still add interceptors or change
            // timeouts before calling build(). Interceptors the caller adds run after the ones
            // registered here.
            return httpClient;
        }
    }

    /**
     * 用户发送验证码
     */
    @POST("sendVCode")
    Observable<ApiDataResult<String>> sendVCode(@Query("userTelephone") String phone, @Query("userType") String userType,
                                                @Query("type") String type);

    /**
     * 检查验证码
     */
    @Headers({"Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8",
            "User-Agent: Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.98 Safari/537.36 LBBROWSER",
            "content-type:application/json;charset=UTF-8",
            "server:Apache-Coyote/1.1",
            "Cookie: "
    })
    @POST("checkVCode")
    Observable<ApiDataResult<String>> checkVCode(@Query("userTelephone") String userPhone,
                                                 @Query("type") int type,
                                                 @Query("userType") int userType,
                                                 @Query("code") String vcode);

    /**
     * 通过手机号对用户进行登录
     *
     * @param userTelephone 手机号
     * @param userPwd       登录密码
     */
    @GET("consumerLogin/login")
    Observable<ApiDataResult<UserInfoDto>> login(@Query("userTelephone") String userTelephone,
                                                 @Query("userPwd") String userPwd);

    /**
     * 通过微信方式登录
     *
     * @param unionid 微信唯一token
     */
    @POST("consumerLogin/thirdLogin")
    Observable<ApiDataResult<UserInfoDto>> loginByWechart(@Query("unionid") String unionid);

    /**
     * 通过手机号和密码进行注册
     *
     * @param conumerUserTelephone 手机号
     * @param consumerPwd          登录密码
     * @param consumerPwdcheck     确认密码
     */
    @GET("consumerLogin/registerConumerUser")
    Observable<ApiDataResult<String>> registerConumerUser(@Query("conumerUserTelephone") String conumerUserTelephone,
                                                          @Query("consumerPwd") String consumerPwd,
                                                          @Query("consumerPwdcheck") String consumerPwdcheck);

    /**
     * 通过登录token获取用户主页轮播图信息
     *
     * @return 返回轮播信息
     */
    @POST("consumerIndexAPI/index/loginbanner")
    Observable<ApiDataResult<List<BannerListDto>>> getBannerList(@Query("token") String token);

    /**
     * 通过用户token获取用户推荐门店
     */
    @POST("consumerIndexAPI/index/loginrecommendStore")
    Observable<ApiDataResult<List<RecommendStoreListDto>>> getRecommendStore(
            @Query("token") String token
    );

    /**
     * 通过用户Token获取用户推荐动态
     */
    @POST("consumerIndexAPI/index/loginrecommendMoment")
    Observable<ApiDataResult<List<RecommendMomentDto>>> getRecommendMoment(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取首页数据
     */
    @POST("consumerIndexAPI/index")
    Observable<ApiDataResult<HomeIndexDto>> getIndexData(
            @Query("token") String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("consumerIndexAPI/search")
    Observable<ApiDataResult<SearchResultDto>> search(@FieldMap Map<String, Object> params);

    /**
     * 根据位置获取轮播图
     */
    @POST("banner/get")
    Observable<ApiDataResult<List<BannerListDto>>> getBannerData(
            @Query("position") int position
    );

    /**
     * 获取公司信息
     */
    @POST("companyMessage/get")
    Observable<ApiDataResult<CompanyInfoDto>> getCompanyMessage();

    /**
     * 重置用户密码
     *
     * @param userTelephone 手机号
     * @param userPwd       新密码
     */
    @GET("consumerAPI/resetPwd")
    Observable<ApiDataResult<String>> resetUserPwd(@Query("userTelephone") String userTelephone,
                                                   @Query("userPwd") String userPwd);

    /**
     * 自动检测手机号码是否被注册
     */
    @GET("consumerLogin/checkPhone")
    Observable<ApiDataResult<String>> checkPhone(@Query("userTelephone") String userTelephone);

    /**
     * 通过用户ID得到用户信息
     */
    @POST("consumerLogin/getConsumerById")
    Observable<ApiDataResult<UserInfoDto>> getUserInfoByUserId(@Query("conumerUserId") String conumerUserId);

    /**
     * 获取省份数据
     */
    @POST("city/selectPro")
    Observable<ApiDataResult<List<ProvinceDto>>> selectPro();

    /**
     * 获取城市数据
     */
    @POST("city/selectCity")
    Observable<ApiDataResult<List<ProvinceDto>>> selectCity(@Query("cityCode") String cityCode);

    /**
     * 上传IMG
     */
    @Multipart
    @POST("storeAPI/upload/img")
    Observable<ApiDataResult<String>> uploadFile(@Part("description") RequestBody description, @Part MultipartBody.Part img);

    /**
     * 上传VIDEO
     */
    @Multipart
    @POST("commonApi/upload/video")
    Observable<ApiDataResult<String>> uploadVideo(@Part("description") RequestBody description, @Part MultipartBody.Part video);

    /**
     * Sends the user's profile changes as an application/x-www-form-urlencoded body. Each map
     * entry becomes one form field, and each value is turned into text through its toString().
     * Retrofit throws IllegalArgumentException if the map itself is null, or if any key or value
     * in it is null, before a request is made. The server's reply is read as an
     * ApiDataResult<String>.
     */
    @FormUrlEncoded
    @POST("consumerAPI/updateUserInfo")
    Observable<ApiDataResult<String>> updateUserInfo(@FieldMap Map<String, Object> paramsMap);

    /**
     * 注册极光推送ID
     */
    @FormUrlEncoded
    @POST("commonApi/checkLogin")
    Observable<ApiDataResult<String>> registJpushId(@FieldMap Map<String, Object> params);

    /**
     * 极光推送登录校验
     */
    @POST("commonApi/checkLogin")
    Observable<ApiDataResult<String>> jpushLogin(
            @Query("registerId") String registerId,
            @Query("userType") String userType,
            @Query("userId") String userId,
            @Query("uuid") String uuid,
            @Query("platform") String platform
    );

    /**
     * 极光推送CHECKuuid
     */
    @POST("commonApi/checkUuid")
    Observable<ApiDataResult<JpushCheckLoginDto>> jpushCheckUuid(@Query("userId") String userId);

    /**
     * 退出登录
     */
    @POST("storeAPI/loginOut")
    Observable<ApiDataResult<String>> loginOut(@Query("token") String token);


    /**
     * 获取商品分类
     */
    @POST("shopAPI/gettype")
    Observable<ApiDataResult<List<StoreGoodsTypeDto>>> getGoodsTypes(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId
    );

    /**
     * 页面A：自定义动态实体
     */
    @POST("shopAPI/getA")
    Observable<ApiDataResult<BusinessPageADynamicTypeDto>> getDynamicTypeA(
            @Query("token") String token,
            @Query("type") String type,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("childGoodsTypeId") String childGoodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 页面A：商品实体
     */
    @POST("shopAPI/getA")
    Observable<ApiDataResult<BusinessPageAGoodsTypeDto>> getGoodsTypeA(
            @Query("token") String token,
            @Query("type") String type,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("childGoodsTypeId") String childGoodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取商圈-B
     */
    @POST("shopAPI/getB")
    Observable<ApiDataResult<BusinessPageBDto>> getGoodsTypeB(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取商圈-C
     */
    @POST("shopAPI/getC")
    Observable<ApiDataResult<BusinessPageCDto>> getGoodsTypeC(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取商圈-D
     */
    @POST("shopAPI/getD")
    Observable<ApiPageListResult<PageDListDto>> getGoodsTypeD(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 页面C下列表
     */
    @POST("shopAPI/getCgoods")
    Observable<ApiPageListResult<StoreGoodsStaticDto>> getPageCIndexListData(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * B 推荐的动态列表
     */
    @POST("shopAPI/getBmoment")
    Observable<ApiPageListResult<RecommendMomentDto>> getPageBRecommendMoment(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * B、C 推荐门店
     */
    @POST("shopAPI/getBCrecommendstore")
    Observable<ApiDataResult<List<RecommendStoreListDto>>> getBCrecommendstore(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId
    );

    /**
     * 获取商圈轮播图
     */
    @POST("shopAPI/getbanner")
    Observable<ApiDataResult<List<BannerListDto>>> getAbcBannerList(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId
    );

    /**
     * ..E页面..
     */
    @POST("shopAPI/getE")
    Observable<ApiDataResult<PageEDto>> getPageEData(
            @Query("token") String token,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("type") String type,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取门店信息
     */
    @POST("storeAPI/get")
    Observable<ApiDataResult<StoreInfoDto>> getStoreInfo(
            @Query("id") String id,
            @Query("consumerUserId") String consumerUserId
    );

    /**
     * (收藏)新 增加收藏
     */
    @POST("collectAPI/add/collect/store")
    Observable<ApiDataResult<String>> collectionStore(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("storeId") String storeId
    );

    /**
     * (收藏)新 取消收藏门店
     */
    @POST("collectAPI/del/collect/store")
    Observable<ApiDataResult<String>> uncollectionStore(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("storeId") String storeId
    );

    /**
     * 根据门店ID取消收藏门店
     */
    @POST("collectAPI/del/collect/store")
    Observable<ApiDataResult<String>> cancelCollectStoreById(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("storeId") String storeId
    );

    /**
     * (收藏)新 分页获取门店收藏列表
     */
    @POST("collectAPI/get/collect/store/list")
    Observable<ApiPageListResult<CollectStoreDto>> getCollectStoreList(
            @Query("consumerUserId") String consumerUserId,
            @Query("token") String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * (收藏)新 分页获取商品收藏列表
     */
    @POST("collectAPI/get/collect/goods/list")
    Observable<ApiPageListResult<CollectGoodsDto>> getCollectGoodsList(
            @Query("consumerUserId") String consumerUserId,
            @Query("token") String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 门店动态实体
     */
    @FormUrlEncoded
    @POST("api/storemoment/list")
    Observable<ApiPageListResult<StoreDynamicDto>> storemomentList(
            @FieldMap Map<String, Object> map
    );

    /**
     * 门店轮播图
     */
    @FormUrlEncoded
    @POST("api/storeFunctionMarquee/list")
    Observable<ApiPageListResult<StoreFunctionDto>> getStoreFunctionInfo(
            @FieldMap Map<String, Object> map
    );

    /**
     * 获取积分商城商品列表
     */
    @POST("integralShop/list")
    Observable<ApiPageListResult<IntegralGoodsListDto>> integralStoreList(
            @Query("token") String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取积分兑换记录
     */
    @POST("integralShop/record")
    Observable<ApiPageListResult<IntegralGoodsDto>> integralExchangeRecord(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 积分商城下单
     */
    @POST("integralShop/order")
    Observable<ApiDataResult<Object>> integralShopOrder(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("goodsId") String goodsId,
            @Query("goodsNum") String goodsNum
    );

    /**
     * 添加浏览量
     */
    @POST("api/storemoment/addViewCount")
    Observable<ApiDataResult<String>> addViewCount(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * 获取商品详情
     */
    @POST("api/storeGoodsStaticAPI/get")
    Observable<ApiDataResult<StoreGoodsStaticDto>> getGoodsDetailsInfoById(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("id") String id
    );

    /**
     * 获取门店商品列表
     */
    @POST("api/storeGoodsStaticAPI/getStoreGoodsStaticList")
    Observable<ApiPageListResult<StoreGoodsStaticDto>> getStoreGoodsStaticList(
            @Query("token") String token,
            @Query("storeUserId") String storeUserId,
            @Query("goodsTypeId") String goodsTypeId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取门店商品类型列表
     */
    @POST("storeGoodsType/getStoreGoodsTypeList")
    Observable<ApiDataResult<List<StoreGoodsTypeDto>>> getStoreGoodsTypeList(
            @Query("token") String token
    );

    /**
     * 获取门店商品子类型列表
     */
    @POST("storeGoodsType/getStoreGoodsTypeChildList")
    Observable<ApiDataResult<List<StoreGoodsTypeDto>>> getStoreGoodsTypeChildList(
            @Query("token") String token,
            @Query("parentId") String parentId
    );

    /**
     * 根据商品ID获取相关的商圈以及门店信息
     */
    @POST("orderAPI/getStoreByGoods")
    Observable<ApiDataResult<StoreInfoDto>> getStoreByGoods(
            @Query("token") String token,
            @Query("goodsId") String goodsId
    );

    /**
     * 下单接口
     */
    @FormUrlEncoded
    @POST("orderAPI/createOrder")
    Observable<ApiDataResult<String>> createOrder(
            @FieldMap Map<String, Object> map
    );

    /**
     * 删除订单
     */
    @POST("orderAPI/delOrder")
    Observable<ApiDataResult<String>> delOrder(
            @Query("token") String token,
            @Query("orderId") String orderId
    );

    /**
     * 取消订单
     */
    @POST("orderAPI/cancelOrder")
    Observable<ApiDataResult<String>> cancelOrder(
            @Query("token") String token,
            @Query("orderId") String orderId
    );

    /**
     * 消费者签到接口
     */
    @POST("consumerSign/save")
    Observable<ApiDataResult<String>> consumerSign(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId
    );

    /**
     * 获取客户的 商圈->优惠券
     */
    @POST("storeCouponAPI/getStoreCouponList")
    Observable<ApiPageListResult<CouponsDto>> getStoreCouponList(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("CouponType") String CouponType,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取优惠界面： 获取使用范围
     */
    @POST("storeCouponAPI/getconsumerCoupontype")
    Observable<ApiDataResult<List<CouponsUseTypeDto>>> getconsumerCoupontype(
            @Query("token") String token
    );

    /**
     * 门店优惠界面： 获取门店优惠
     */
    @POST("storeCouponAPI/shopgetstoreCoupon")
    Observable<ApiPageListResult<CouponsDto>> shopgetstoreCoupon(
            @Query("token") String token,
            @Query("storeUserId") String storeUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取优惠界面： 优惠领取接口
     */
    @POST("storeCouponAPI/saveStoreCoupon")
    Observable<ApiDataResult<Object>> getSaveStoreCoupon(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("couponId") String couponId
    );

    /**
     * 获取我的优惠卷
     */
    @POST("storeCouponAPI/getstoreCoupon1")
    Observable<ApiPageListResult<CouponsCustomerPkgDto>> getCustomerCoupons(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("usedFlag") String usedFlag,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取优惠券类型
     */
    @POST("storeCouponAPI/getStoreCouponType")
    Observable<ApiDataResult<List<CouponsStoreTypeDto>>> getStoreCouponType();

    /**
     * 添加商品收藏
     */
    @POST("collectAPI/add/collect/goods")
    Observable<ApiDataResult<String>> collectionGoods(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("goodsId") String goodsId
    );

    /**
     * 取消商品收藏
     */
    @POST("collectAPI/del/collect/goods")
    Observable<ApiDataResult<String>> cancelCollectionGoods(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("goodsId") String goodsId
    );

    /**
     * 我的圈子 moodAPI/getConsumerMood
     */
    @POST("moodAPI/getConsumerMood")
    Observable<ApiPageListResult<CustomerZone>> getZone(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("islife") int islife,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取生活圈动态列表
     */
    @POST("moodAPI/getConsumerMood")
    Observable<ApiPageListResult<LifeMomentListDto>> getConsumerMood(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("islife") boolean islife
    );

    /**
     * 获取进入平台后浏览的足记
     */
    @POST("browse/list")
    Observable<ApiPageListResult<GoodsBrowseDto>> browseList(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 进入商品详情.添加到足记
     */
    @POST("browse/save")
    Observable<ApiDataResult<String>> browseSave(
            @Query("consumerUserId") String consumerUserId,
            @Query("token") String token,
            @Query("goodsId") String goodsId
    );

    /**
     * 根据商品ID添加到足记
     */
    @POST("browse/save")
    Observable<ApiDataResult<String>> saveGoodsBrowseById(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("goodsId") String goodsId
    );

    /**
     * 清空足记
     */
    @POST("browse/clear")
    Observable<ApiDataResult<String>> clearGoodsBrowse(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId
    );

    /**
     * 添加点赞
     */
    @POST("userPraise/toPraise")
    Observable<ApiDataResult<Object>> dianzan(
            @Query("token") String token,
            @Query("topicId") String topicId,
            @Query("praiseUserId") String praiseUserId
    );

    /**
     * 取消点赞
     */
    @POST("userPraise/cancelPraise")
    Observable<ApiDataResult<Object>> cancelDianzan(
            @Query("token") String token,
            @Query("topicId") String topicId,
            @Query("praiseUserId") String praiseUserId
    );

    /**
     * 获取动态评论
     */
    @POST("userComment/getAllUserComment")
    Observable<ApiDataResult<UserComment>> getAllUserComment(
            @Query("token") String token,
            @Query("topicId") String topicId,
            @Query("topicType") int topicType
    );


    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("userComment/addUserComment")
    Observable<ApiDataResult<Object>> addComment(@FieldMap Map<String, Object> params);

    /**
     * 删除评论 delComment
     */
    @FormUrlEncoded
    @POST("userComment/delUserComment")
    Observable<ApiDataResult<Object>> delComment(@FieldMap Map<String, Object> params);

    /**
     * 我的圈子
     */
    @POST("moodAPI/getConsumerMood")
    Observable<ApiPageListResult<MyPublishMoodDto>> getMood(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("islife") boolean islife,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 添加我的圈子实体
     */
    @FormUrlEncoded
    @POST("moodAPI/saveConsumerMood")
    Observable<ApiDataResult<String>> saveMood(@FieldMap Map<String, Object> params);

    /**
     * 删除我的圈子ById delConsumerMood
     */
    @POST("moodAPI/delConsumerMood")
    Observable<ApiDataResult<String>> delConsumerMood(@Query("token") String token, @Query("id") String id);

    /**
     * 查询TabId下的失物
     */
    @POST("lifeAPI/getConsumerUserLandf")
    Observable<ApiPageListResult<LandfListDto>> getConsumerUserLandfList(
            @Query("token") String token,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("consumerUserId") String consumerUserId,
            @Query("landftype") int landftype,
            @Query("islife") boolean islife
    );

    /**
     * 失物招领添加
     */
    @FormUrlEncoded
    @POST("lifeAPI/saveConsumerUserLandf")
    Observable<ApiDataResult<String>> saveConsumerUserLandf(@FieldMap Map<String, Object> params);

    /**
     * 查询TabId下的闲置
     */
    @POST("lifeAPI/getConsumerUserIdle")
    Observable<ApiPageListResult<IdleListDto>> getConsumerUserIdle(
            @Query("token") String token,
            @Query("consumerUserId") String consumerUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("islife") boolean islife
    );

    /**
     * 闲置添加
     */
    @FormUrlEncoded
    @POST("lifeAPI/saveConsumerUserIdle")
    Observable<ApiDataResult<String>> saveConsumerUserIdle(@FieldMap Map<String, Object> params);

    /**
     * 失物招领 详情接口浏览量添加
     */
    @POST("lifeAPI/consumerUserLandfAddViewCount")
    Observable<ApiDataResult<String>> userLandfAddViewCount(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * 闲置 详情接口浏览量添加
     */
    @POST("lifeAPI/consumerUserIdleAddViewCount")
    Observable<ApiDataResult<String>> userIdleAddViewCount(
            @Query("token") String token,
            @Query("id") String id
    );

    /**
     * 失物招领删除
     */
    @POST("lifeAPI/delConsumerUserLandf")
    Observable<ApiDataResult<String>> delConsumerUserLandf(@Query("token") String token, @Query("id") String id);

    /**
     * 闲置删除
     */
    @POST("lifeAPI/delConsumerUserIdle")
    Observable<ApiDataResult<String>> delConsumerUserIdle(@Query("token") String token, @Query("id") String id);

    /**
     * 搜索失物招领
     */
    @FormUrlEncoded
    @POST("lifeAPI/searchConsumerUserLandf")
    Observable<ApiDataResult<List<LandfListDto>>> loadSearchLost(@FieldMap Map<String,Object> params);

    /**
     * 搜索闲置
     */
    @FormUrlEncoded
    @POST("lifeAPI/searchConsumerUserIdle")
    Observable<ApiDataResult<List<IdleListDto>>> loadSearchIdle(@FieldMap Map<String,Object> params);

    /**
     * 用户订单详情（明细）
     * orderAPI/getOrder
     */
    @FormUrlEncoded
    @POST("orderAPI/getOrder")
    Observable<ApiPageListResult<OrderDto>> getOrder(@FieldMap Map<String,Object> params);

    /**
     * 建议反馈 feedbackSuggestions/save
     */
    @FormUrlEncoded
    @POST("feedbackSuggestions/save")
    Observable<ApiDataResult<String>> feedbackSuggestions(@FieldMap Map<String,Object> params);
}
