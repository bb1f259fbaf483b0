/*
 * OkHttp interceptor that reads the token from IServer on every request. A token set or cleared
 * later therefore applies to the next call without rebuilding the client.
 */
package com.tomtaw.model.base.http;

import android.text.TextUtils;

import com.tomtaw.model.base.IServer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 已登录时在请求头中带上当前账号的 token。
 */
public class AccountAuthHeaderInterceptor implements Interceptor {

    private final IServer server;

    public AccountAuthHeaderInterceptor(IServer server) {
        this.server = server;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = server.getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        // header replaces any existing token header rather than adding a second one.
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}
