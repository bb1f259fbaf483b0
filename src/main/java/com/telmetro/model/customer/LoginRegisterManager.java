/*
 * Wraps the account calls of LoginRegisterSource in RxJava streams for phone checks, verification
 * codes, login, logout, profile updates and feedback, turning raw results into typed values or
 * errors. Successful logins and profile fetches pass through saveUserInfo, which copies the user
 * into ServerCustomer.I and writes the row to the local greenDAO table. autoLoginByDB later reads
 * that row back, and logout deletes it. Most authenticated calls read the token and id from
 * ServerCustomer.I when they are called, so they rely on an earlier login or autoLoginByDB.
 * Profile-changing calls then chain requestUserInfoById, so the stored copy follows each change.
 */
package com.telmetro.model.customer;

import android.content.Context;
import android.util.Log;

import com.telmetro.model.customer.dao.GreenDaoManager;
import com.telmetro.model.customer.dao.UserInfoDtoDao;
import com.telmetro.model.customer.domain.CompanyInfoDto;
import com.telmetro.model.customer.domain.JpushCheckLoginDto;
import com.telmetro.model.customer.domain.ProvinceDto;
import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.ray.common.lang.Strings;
import com.ray.common.util.CollectionVerify;
import com.ray.common.util.OS;
import com.tomtaw.model.base.response.HttpRespException;
import com.tomtaw.model.base.response.ResultCodeHelper;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginRegisterManager {
    private final Context                                      mContext;
    private final LoginRegisterSource                          mSource;
    /**
     * DAO for the locally stored user rows, taken from the GreenDaoManager session in the
     * constructor. saveUserInfo, getUserInfoDtoByDb and cleanUserInfoOnDb all go through it.
     */
    private       UserInfoDtoDao                               userInfoDtoDao;

    public LoginRegisterManager(Context context, LoginRegisterSource mSource) {
        this.mContext = context;
        this.mSource = mSource;
        userInfoDtoDao = GreenDaoManager.getInstance(context).getSession().getUserInfoDtoDao();
    }

    /**
     * 检测手机号是否注册
     */
    public Observable<String> requestCheckPhone(final String phone) {

        // Maps the check result to a label instead of an error. A null result fails with a network
        // error, and a success code emits "未注册". Code 4444 emits "已注册", and any other code fails
        // with an HttpRespException built from the result. For example, a response with code 4444
        // makes requestUpdateUserInfo treat the phone as taken.
        return mSource.checkPhone(phone).flatMap(new Func1<ApiDataResult<String>, Observable<String>>() {
            @Override
            public Observable<String> call(ApiDataResult<String> stringApiDataResult) {
                if (stringApiDataResult == null) {
                    return Observable.error(new HttpRespException(-1, "网络链接失败"));
                }
                if (ResultCodeHelper.success(stringApiDataResult)) {
                    return Observable.just("未注册");
                } else if (4444 == (stringApiDataResult.getCode())) {
                    return Observable.just("已注册");
                } else {
                    return Observable.error(new HttpRespException(stringApiDataResult));
                }
            }
        });

    }

    /**
     * Unlike requestCheckPhone, no code is mapped by hand here. The result goes straight through
     * ApiDataErrorTrans, which yields a plain String stream.
     */
    public Observable<String> requestRegistCheckPhone(final String phone) {
        return mSource.checkPhone(phone).compose(new ApiDataErrorTrans<String>("网络链接异常"));
    }

    /**
     * 注册时先检测
     */
    public Observable<String> registSendVCodeBeforeCheckPhone(final String phone, final int type) {
        // The value the check emits is ignored, and a code is requested only after the check
        // emits. An error from the check ends the chain before any code is sent.
        return requestRegistCheckPhone(phone).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                return requestSendVCode(phone, type);
            }
        });
    }

    public Observable<String> requestSendVCode(String phone, int type) {
        // LoginRegisterSource.sendVCode builds its own client with interceptors made from
        // mContext. The fixed "2" is passed as its type argument, and type is passed as the phone
        // type.
        return mSource.sendVCode(mContext, phone, "2", type).compose(new ApiDataErrorTrans<String>("网络请求失败"));
    }

    /**
     * 忘记密码前先检测手机号
     */
    public Observable<String> forgetPwdCheckPhone(String phone) {
        // Uses the same mapping as requestCheckPhone. forgetPwdSendVCode relies on the "已注册" label
        // to let a reset go ahead.
        return mSource.checkPhone(phone).flatMap(new Func1<ApiDataResult<String>, Observable<String>>() {
            @Override
            public Observable<String> call(ApiDataResult<String> stringApiDataResult) {
                if (stringApiDataResult == null) {
                    return Observable.error(new HttpRespException(-1, "网络链接失败"));
                }
                if (ResultCodeHelper.success(stringApiDataResult)) {
                    return Observable.just("未注册");
                } else if (4444 == (stringApiDataResult.getCode())) {
                    return Observable.just("已注册");
                } else {
                    return Observable.error(new HttpRespException(stringApiDataResult));
                }
            }
        });
    }

    /**
     * 忘记密码先检测
     */
    public Observable<String> forgetPwdSendVCode(final String phone, final int type) {
        // A code is sent only when the check emits "已注册"; any other value ends the stream with an
        // error.
        return forgetPwdCheckPhone(phone).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                // Compares against a fixed label with equalsIgnoreCase. "未注册" falls to the else
                // branch and fails with the not-registered message.
                if (("已注册").equalsIgnoreCase(s)) {
                    return requestSendVCode(phone, type).flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(String s) {
                            return Observable.just(s);
                        }
                    });
                } else {
                    return Observable.error(new HttpRespException(-1, "当前手机号未注册"));
                }
            }
        });
    }

    public Observable<Boolean> requestCheckVCode(String phone, String vCode, int type) {
        // ApiErrorTrans turns the raw result into a Boolean stream. mContext is passed so the
        // source can build its per-call client with cookie interceptors.
        return mSource.checkVCode(mContext, phone, vCode, type).compose(new ApiErrorTrans("网络请求失败"));
    }

    public Observable<Boolean> requestRegieterConumer(String phone, String pwd) {
        return mSource.registerConumer(phone, pwd).compose(new ApiErrorTrans("网络请求失败"));
    }

    /**
     * 密码登陆
     */
    public Observable<UserInfoDto> requestLoginByPwd(String phone, String pwd) {

        // Each user emitted after the transformer is stored by saveUserInfo before subscribers see
        // it. So on success, ServerCustomer.I already holds the new token and id when onNext runs.
        return mSource.loginByPwd(phone, pwd).compose(new ApiDataErrorTrans<UserInfoDto>("网络请求失败")).doOnNext(new Action1<UserInfoDto>() {
            @Override
            public void call(UserInfoDto userInfoDto) {
                saveUserInfo(userInfoDto);
            }
        });
    }

    /**
     * 微信登陆
     */
    public Observable<UserInfoDto> requestLoginByWechart(String code) {
        // Works like requestLoginByPwd, with a null check before saving.
        return mSource.loginByWechart(code).compose(new ApiDataErrorTrans<UserInfoDto>("网络请求失败")).doOnNext(new Action1<UserInfoDto>() {
            @Override
            public void call(UserInfoDto userInfoDto) {
                if (userInfoDto != null) {
                    saveUserInfo(userInfoDto);
                }
            }
        });
    }

    /**
     * Returns early for a null user or one with a blank id, so such input changes nothing in
     * ServerCustomer.I or the table. Otherwise the nine fields are copied into ServerCustomer.I.
     * Then the save time is stamped and the row is written with insertOrReplace, which overwrites
     * a row with the same key instead of failing on a duplicate.
     */
    public void saveUserInfo(UserInfoDto userInfoDto) {
        if (userInfoDto == null || Strings.isBlank(userInfoDto.getId())) {
            return;
        }
        ServerCustomer.I.setAccountUuid(userInfoDto.getUuid());
        ServerCustomer.I.setId(userInfoDto.getId());
        ServerCustomer.I.setAccountName(userInfoDto.getUserName());
        ServerCustomer.I.setToken(userInfoDto.getToken());
        ServerCustomer.I.setHuanXinId(userInfoDto.getHuanxinId());
        ServerCustomer.I.setHeadUrl(userInfoDto.getUserHead());
        ServerCustomer.I.setHeadBgUrl(userInfoDto.getUserBackground());
        ServerCustomer.I.setIntegralNum(userInfoDto.getUserIntegral());
        ServerCustomer.I.setPhone(userInfoDto.getUserTelephone());

        // 将用户信息存储本地数据库
        userInfoDto.setSaveTime(System.currentTimeMillis());
        userInfoDtoDao.insertOrReplace(userInfoDto);
    }

    public UserInfoDto getUserInfoDtoByDb() {
        // Loads every stored row and returns the last element of the list that loadAll gives back.
        // It returns null when CollectionVerify.isEffective rejects that list.
        List<UserInfoDto> list = userInfoDtoDao.loadAll();
        if (CollectionVerify.isEffective(list)) {
            return list.get(list.size()-1);
        } else {
            return null;
        }
    }

    /**
     * Restores the same nine fields that saveUserInfo sets, taken from the stored row, and does
     * nothing when no row exists. Unlike saveUserInfo, it has no blank-id check and writes nothing
     * back to the table.
     */
    public void autoLoginByDB() {
        UserInfoDto userInfoDto = getUserInfoDtoByDb();
        if (userInfoDto == null) {
            return;
        }
        ServerCustomer.I.setAccountUuid(userInfoDto.getUuid());
        ServerCustomer.I.setId(userInfoDto.getId());
        ServerCustomer.I.setAccountName(userInfoDto.getUserName());
        ServerCustomer.I.setToken(userInfoDto.getToken());
        ServerCustomer.I.setHuanXinId(userInfoDto.getHuanxinId());
        ServerCustomer.I.setHeadUrl(userInfoDto.getUserHead());
        ServerCustomer.I.setHeadBgUrl(userInfoDto.getUserBackground());
        ServerCustomer.I.setIntegralNum(userInfoDto.getUserIntegral());
        ServerCustomer.I.setPhone(userInfoDto.getUserTelephone());
    }

    /**
     * 退出登录
     */
    public Observable<Boolean> logout() {
        // The token is read from ServerCustomer.I when logout is called. Local cleanup runs in
        // doOnNext, so the table is emptied and ServerCustomer.I.loginOut is called only when the
        // server call emits. If the call errors, the stored user and session stay in place.
        return mSource.logout(ServerCustomer.I.getToken()).compose(new ApiErrorTrans("网络请求失败")).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                cleanUserInfoOnDb();
                ServerCustomer.I.loginOut();
            }
        });
    }

    /**
     * 清除本地的用户信息缓存
     */
    void cleanUserInfoOnDb() {
        // Guards the DAO field, which is otherwise set once in the constructor.
        if (userInfoDtoDao != null ) {
            userInfoDtoDao.deleteAll();
        }
    }

    /**
     * jpush 第一次登录
     */
    public static Subscription requestJpushLogin(Context context, final String jpushId) {
        // Subscribes at once and returns the Subscription so the caller can cancel it. Success and
        // failure are only logged, so the caller gets no result. The id comes from
        // ServerCustomer.I at call time, so this call belongs after a login has set it.
        String imei = OS.getImei(context);
        return LoginRegisterSource.jpushLogin(jpushId, ServerCustomer.I.getId(), imei).compose(new ApiDataErrorTrans<String>("")).compose(new UITransformer<String>()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("LoginRegisterManager", "onNext: 登录注册jpush id 到自己服务器失败 = " + e.getMessage());
            }

            @Override
            public void onNext(String s) {
                Log.i("LoginRegisterManager", "onNext: 登录注册jpush id 到自己服务器成功");
            }
        });
    }

    /**
     * jpush 检测登录uuid
     */
    public static Observable<JpushCheckLoginDto> requestCheckUuid() {
        // Static like requestJpushLogin, so it needs no instance. The id is read from
        // ServerCustomer.I when the method is called.
        return LoginRegisterSource.jpushCheckUuid(ServerCustomer.I.getId()).compose(new ApiDataErrorTrans<JpushCheckLoginDto>(""));
    }

    public Observable<String> requestUpdateUserInfo(final UpdateUserInfoQuery query) {
        // Changes the caller's query: the token and user id from ServerCustomer.I overwrite
        // whatever it held. LoginRegisterSource.updateUserInfo then sends only the fields that are
        // not blank.
        query.setToken(ServerCustomer.I.getToken());
        query.setConsumerUserId(ServerCustomer.I.getId());
        //更新手机号前先调用检测手机号接口
        return requestCheckPhone(query.getUserTelephone()).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                // A phone already registered stops the chain before any update is sent, while any
                // other label lets the update go ahead. Errors from requestCheckPhone also end the
                // chain.
                if (("已注册").equalsIgnoreCase(s)) {
                    return Observable.error(new HttpRespException(-1, "手机号已注册，请更换手机号再试"));
                } else {
                    return LoginRegisterSource.updateUserInfo(query).compose(new ApiDataErrorTrans<String>("网络请求失败"))
                            .flatMap(new Func1<String, Observable<String>>() {
                                @Override
                                public Observable<String> call(final String s) {
                                    // After the update succeeds, the user is fetched again so that
                                    // requestUserInfoById saves the new profile. The caller
                                    // finally receives the update's own result string, once per
                                    // fetched user.
                                    return requestUserInfoById().flatMap(new Func1<UserInfoDto, Observable<String>>() {
                                        @Override
                                        public Observable<String> call(UserInfoDto userInfoDto) {
                                            return Observable.just(s);
                                        }
                                    });
                                }
                            });
                }
            }
        });
    }

    /**
     * 注册是修改信息无需判断
     */
    public Observable<String> requestRegistUpdateUserInfo(final UpdateUserInfoQuery query) {
        // Runs the same update-and-refetch chain as requestUpdateUserInfo, but no phone check
        // happens before the update.
        query.setToken(ServerCustomer.I.getToken());
        query.setConsumerUserId(ServerCustomer.I.getId());
        return LoginRegisterSource.updateUserInfo(query).compose(new ApiDataErrorTrans<String>("网络请求失败"))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String s) {
                        return requestUserInfoById().flatMap(new Func1<UserInfoDto, Observable<String>>() {
                            @Override
                            public Observable<String> call(UserInfoDto userInfoDto) {
                                return Observable.just(s);
                            }
                        });
                    }
                });
    }

    public Observable<String> requestResetUserPwd(String phone, String pwd) {
        return mSource.resetUserPwd(phone, pwd).compose(new ApiDataErrorTrans<String>("网络请求失败"));
    }

    public Observable<String> requestSign() {
        // After the sign call succeeds, the profile is fetched and saved again through
        // requestUserInfoById, so fields such as the integral count in ServerCustomer.I are
        // refreshed. The sign result string is what gets emitted.
        return mSource.userSign(ServerCustomer.I.getToken(), ServerCustomer.I.getId()).compose(new ApiDataErrorTrans<String>("")).flatMap(
                new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String s) {
                        return requestUserInfoById().flatMap(new Func1<UserInfoDto, Observable<String>>() {
                            @Override
                            public Observable<String> call(UserInfoDto userInfoDto) {
                                return Observable.just(s);
                            }
                        });
                    }
                });
    }

    public Observable<UserInfoDto> requestUserInfoById() {
        // Each non-null user is saved, which refreshes ServerCustomer.I and the local row.
        // requestUpdateUserInfo, requestRegistUpdateUserInfo and requestSign depend on this side
        // effect.
        return mSource.getUserInfoByUserId(ServerCustomer.I.getToken(), ServerCustomer.I.getId()).compose(new ApiDataErrorTrans<UserInfoDto>("")).doOnNext(new Action1<UserInfoDto>() {
            @Override
            public void call(UserInfoDto userInfoDto) {
                if (userInfoDto != null) {
                    saveUserInfo(userInfoDto);
                }
            }
        });
    }

    public Observable<String> requestSaveUserSuggest(String content) {
        String token = ServerCustomer.I.getToken();
        String consumerId = ServerCustomer.I.getId();

        // The feedback type is fixed to "1". The token and id come from ServerCustomer.I at call
        // time.
        return mSource.saveSuggest(token, consumerId, content, "1").compose(new ApiDataErrorTrans<String>("网络请求失败"));
    }

    public Observable<List<ProvinceDto>> requestProvincesData() {
        return mSource.getProvinceData().compose(new ApiDataErrorTrans<List<ProvinceDto>>("网络请求失败"));
    }

    public Observable<ApiDataResult<List<ProvinceDto>>> requestCitysData(String code) {
        // Returns the raw ApiDataResult with no transformer, so callers check the result code
        // themselves.
        return mSource.getCitysData(code);
    }

    public Observable<CompanyInfoDto> requestTelmetroInfo(){
        // Applies the same transform as requestProvincesData, here for the company info object.
        return mSource.getTelmetroInfo().compose(new ApiDataErrorTrans<CompanyInfoDto>("网络请求失败"));
    }
}
