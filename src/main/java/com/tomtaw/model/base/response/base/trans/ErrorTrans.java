/*
 * Base transformer for the API calls. Upstream errors first pass through onErrorResumeNext. Each
 * reply then goes through flatMap, where a null or failing reply becomes an error and a successful
 * one is mapped by the subclass's onSuccess.
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.HttpRespException;
import com.tomtaw.model.base.response.ResultCodeHelper;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * 三个 *ErrorTrans 共用：非成功码变为带服务端 msg 的 HttpRespException；
 * 空应答或网络/解析失败变为带 fallbackMsg 的 HttpRespException。
 */
abstract class ErrorTrans<R extends ApiDataResult<?>, T> implements Observable.Transformer<R, T> {

    private final String fallbackMsg;

    ErrorTrans(String fallbackMsg) {
        this.fallbackMsg = fallbackMsg;
    }

    /** 成功应答的取值 */
    abstract T onSuccess(R result);

    @Override
    public Observable<T> call(Observable<R> observable) {
        return observable
                .onErrorResumeNext(new Func1<Throwable, Observable<R>>() {
                    @Override
                    public Observable<R> call(Throwable throwable) {
                        // An HttpRespException raised upstream keeps its own code and message
                        // instead of getting the fallback.
                        if (throwable instanceof HttpRespException) {
                            return Observable.error(throwable);
                        }
                        // Anything else becomes code -1 with fallbackMsg. This covers a parse
                        // error or the "HTTP 500" IOException from NetworkErrorInterceptor.
                        return Observable.error(new HttpRespException(-1, fallbackMsg));
                    }
                })
                .flatMap(new Func1<R, Observable<T>>() {
                    @Override
                    public Observable<T> call(R result) {
                        // A null reply, as EmptyGsonConverterFactory gives for an empty body, is
                        // treated like a network failure.
                        if (result == null) {
                            return Observable.error(new HttpRespException(-1, fallbackMsg));
                        }
                        // Errors raised here come after onErrorResumeNext, so they reach the
                        // subscriber unchanged. For example, code 3 with msg "x" becomes
                        // HttpRespException(3, "x").
                        if (!ResultCodeHelper.success(result)) {
                            return Observable.error(new HttpRespException(result));
                        }
                        return Observable.just(onSuccess(result));
                    }
                });
    }
}
