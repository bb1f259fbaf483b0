/*
 * Turns any HTTP status outside 200–299 into an IOException that carries the code, e.g. "HTTP 404"
 * for a 404 reply.
 */
package com.tomtaw.model.base.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 非 2xx 的 HTTP 应答按网络错误处理（抛出 IOException），由调用方给出统一的提示。
 */
public class NetworkErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            int code = response.code();
            // The response is closed before throwing so its body is released, since the caller
            // never receives it.
            response.close();
            throw new IOException("HTTP " + code);
        }
        return response;
    }
}
