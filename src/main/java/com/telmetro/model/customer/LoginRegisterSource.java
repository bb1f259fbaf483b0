/*
 * Sends the account requests to the HTTP service and returns the raw ApiDataResult streams for
 * LoginRegisterManager to transform. Most methods forward their arguments to
 * ServerCustomer.I.getHttpService(). The two verification-code calls instead build a separate
 * Retrofit service on each call, with cookie interceptors made from the Context, a lenient Gson
 * converter and the RxJava call adapter. updateUserInfo and saveSuggest build form maps, and
 * updateUserInfo drops blank fields. Three methods are static and need no instance.
 */
package com.telmetro.model.customer;

import android.content.Context;

import com.telmetro.model.customer.domain.CompanyInfoDto;
import com.telmetro.model.customer.domain.JpushCheckLoginDto;
import com.telmetro.model.customer.domain.ProvinceDto;
import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.telmetro.model.customer.repository.IHttpService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ray.common.lang.Strings;
import com.tomtaw.model.base.http.AddCookiesInterceptor;
import com.tomtaw.model.base.http.EmptyGsonConverterFactory;
import com.tomtaw.model.base.http.ReceivedCookiesInterceptor;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.utils.RetrofitHttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class LoginRegisterSource {
    public Observable<ApiDataResult<String>> checkPhone(String phone) {
        return ServerCustomer.I.getHttpService().checkPhone(phone);
    }

    public Observable<ApiDataResult<String>> sendVCode(Context context, String phone, String type, int phoneType) {

        // A new client and service are built on every call instead of using the shared service.
        // This way these requests carry interceptors built from the passed Context.
        OkHttpClient.Builder builder = IHttpService.Factory.createHttpClient().addInterceptor(new ReceivedCookiesInterceptor(context))
                .addInterceptor(new AddCookiesInterceptor(context));
        // Lenient Gson accepts slightly malformed JSON. EmptyGsonConverterFactory wraps the
        // standard Gson converter built from it.
        Gson gson = new GsonBuilder().setLenient().create();
        EmptyGsonConverterFactory factory = new EmptyGsonConverterFactory(GsonConverterFactory.create(gson));

        IHttpService service = new Retrofit.Builder().baseUrl(RetrofitHttpUtil.safeUrl(ServerCustomer.I.getApiAddress())).addConverterFactory(factory).addCallAdapterFactory(
                RxJavaCallAdapterFactory.create()).client(builder.build()).build().create(IHttpService.class);

        // The int phone type is sent as a string, while type goes through unchanged.
        return service.sendVCode(phone, type, String.valueOf(phoneType));
    }

    public Observable<ApiDataResult<String>> checkVCode(Context context, String phone, String code, int phoneType) {

        // Repeats the per-call client setup of sendVCode.
        OkHttpClient.Builder builder = IHttpService.Factory.createHttpClient().addInterceptor(new ReceivedCookiesInterceptor(context))
                .addInterceptor(new AddCookiesInterceptor(context));
        Gson gson = new GsonBuilder().setLenient().create();
        EmptyGsonConverterFactory factory = new EmptyGsonConverterFactory(GsonConverterFactory.create(gson));

        IHttpService service = new Retrofit.Builder().baseUrl(RetrofitHttpUtil.safeUrl(ServerCustomer.I.getApiAddress())).addConverterFactory(factory).addCallAdapterFactory(
                RxJavaCallAdapterFactory.create()).client(builder.build()).build().create(IHttpService.class);
        // The arguments go in this order: phone, phone type as an int, the fixed 2, then the code.
        // This differs from the order in sendVCode.
        return service.checkVCode(phone, phoneType, 2, code);
    }


    public Observable<ApiDataResult<UserInfoDto>> loginByPwd(String phone, String pwd) {
        return ServerCustomer.I.getHttpService().login(phone, pwd);
    }

    public Observable<ApiDataResult<String>> resetUserPwd(String phone, String pwd) {
        return ServerCustomer.I.getHttpService().resetUserPwd(phone, pwd);
    }

    public Observable<ApiDataResult<UserInfoDto>> loginByWechart(String wechartNum) {
        return ServerCustomer.I.getHttpService().loginByWechart(wechartNum);
    }

    public Observable<ApiDataResult<String>> registerConumer(String phone, String pwd) {
        // The password is passed twice, as the second and the third argument of
        // registerConumerUser.
        return ServerCustomer.I.getHttpService().registerConumerUser(phone, pwd, pwd);
    }

    public Observable<ApiDataResult<String>> logout(String token) {
        return ServerCustomer.I.getHttpService().loginOut(token);
    }

    /**
     * jpush 登录注册
     */
    public static Observable<ApiDataResult<String>> jpushLogin(String jpushId, String customerId, String imei) {
        // Sends the push id together with the customer id and the IMEI, plus the fixed values "1"
        // and "android".
        return ServerCustomer.I.getHttpService().jpushLogin(jpushId, "1", customerId, imei, "android");
    }

    public static Observable<ApiDataResult<JpushCheckLoginDto>> jpushCheckUuid(String customId) {
        return ServerCustomer.I.getHttpService().jpushCheckUuid(customId);
    }

    /**
     * 用户信息更新，只提交非空字段
     */
    public static Observable<ApiDataResult<String>> updateUserInfo(UpdateUserInfoQuery args) {
        // Each field is added only when it is not blank, so unset fields are left out of the
        // request map. For example, a query with token "t", consumerUserId "5" and userName "A",
        // and every other field null or blank, gives a map with exactly those three keys.
        String token = args.getToken();
        String pwd = args.getUserPwd();
        String customId = args.getConsumerUserId();
        String phone = args.getUserTelephone();
        String cover = args.getUserBackground();
        String birth = args.getUserBirthday();
        String sex = args.getUserSex();

        Map<String, Object> optionMap = new HashMap<String, Object>();
        if (!Strings.isBlank(token)) {
            optionMap.put("token", token);
        }
        if (!Strings.isBlank(pwd)) {
            optionMap.put("userPwd", pwd);
        }
        if (!Strings.isBlank(customId)) {
            optionMap.put("consumerUserId", customId);
        }
        if (!Strings.isBlank(phone)) {
            optionMap.put("userTelephone", phone);
        }
        if (!Strings.isBlank(sex)) {
            optionMap.put("userSex", sex);
        }
        if (!Strings.isBlank(birth)) {
            optionMap.put("userBirthday", birth);
        }
        if (!Strings.isBlank(args.getUserName())) {
            optionMap.put("userName", args.getUserName());
        }
        if (!Strings.isBlank(args.getUserHead())) {
            optionMap.put("userHead", args.getUserHead());
        }

        if (!Strings.isBlank(cover)) {
            optionMap.put("userBackground", cover);
        }

        if (!Strings.isBlank(args.getCitycode())) {
            optionMap.put("cityCode", args.getCitycode());
        }
        if (!Strings.isBlank(args.getCityCodeName())) {
            optionMap.put("cityCodeName", args.getCityCodeName());
        }
        return ServerCustomer.I.getHttpService().updateUserInfo(optionMap);
    }

    public Observable<ApiDataResult<String>> userSign(String token, String consumerId) {
        return ServerCustomer.I.getHttpService().consumerSign(token, consumerId);
    }


    public Observable<ApiDataResult<UserInfoDto>> getUserInfoByUserId( String token,String uid) {
        // Only uid is forwarded to the service call.
        return ServerCustomer.I.getHttpService().getUserInfoByUserId(uid);
    }

    public Observable<ApiDataResult<String>> saveSuggest(String token, String consumerId, String content, String feedbackType) {
        // All four keys are always put, even when a value is null.
        Map<String, Object> optionMap = new HashMap<String, Object>();
        optionMap.put("token", token);
        optionMap.put("consumerUserId", consumerId);
        optionMap.put("feedbackContent", content);
        optionMap.put("feedbackType", feedbackType);

        return ServerCustomer.I.getHttpService().feedbackSuggestions(optionMap);
    }

    public Observable<ApiDataResult<List<ProvinceDto>>> getProvinceData() {
        return ServerCustomer.I.getHttpService().selectPro();
    }

    public Observable<ApiDataResult<List<ProvinceDto>>> getCitysData(String code) {
        return ServerCustomer.I.getHttpService().selectCity(code);
    }

    public Observable<ApiDataResult<CompanyInfoDto>>  getTelmetroInfo(){
        return ServerCustomer.I.getHttpService().getCompanyMessage();
    }
}
