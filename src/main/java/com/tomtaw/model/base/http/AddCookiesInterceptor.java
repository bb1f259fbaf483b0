/*
 * Adds the cookies that ReceivedCookiesInterceptor stored to each outgoing request. It reads them
 * from the same private shared-preferences file and key that interceptor writes, so the two must
 * agree on both names.
 */
package com.tomtaw.model.base.http;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在请求头中带上 {@link ReceivedCookiesInterceptor} 保存的 cookie。
 */
public class AddCookiesInterceptor implements Interceptor {

    private final Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Set<String> cookies = context.getSharedPreferences(ReceivedCookiesInterceptor.PREFS_NAME, Context.MODE_PRIVATE)
                .getStringSet(ReceivedCookiesInterceptor.KEY_COOKIES, null);
        // With nothing stored, the request goes on unchanged, so no empty Cookie header is sent.
        if (cookies == null || cookies.isEmpty()) {
            return chain.proceed(chain.request());
        }
        // header() replaces any Cookie header already on the request. Stored entries a=1 and b=2
        // become "a=1; b=2", in the set's iteration order.
        Request request = chain.request().newBuilder().header("Cookie", TextUtils.join("; ", cookies)).build();
        return chain.proceed(request);
    }
}
