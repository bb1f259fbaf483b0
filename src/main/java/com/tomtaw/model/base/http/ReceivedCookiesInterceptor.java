/*
 * Gathers the Set-Cookie headers of each response into a string set kept in private shared
 * preferences. It keeps one name=value entry per cookie name, and AddCookiesInterceptor reads that
 * set back for later requests.
 */
package com.tomtaw.model.base.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存应答中的 Set-Cookie，供 {@link AddCookiesInterceptor} 在之后的请求中带上。
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    /**
     * Package-private so that AddCookiesInterceptor can read the same file and key.
     */
    static final String PREFS_NAME = "model_http_cookies";
    static final String KEY_COOKIES = "cookies";

    private final Context context;

    public ReceivedCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Copied into a new set, because the set returned by getStringSet must not be changed
            // in place.
            HashSet<String> cookies = new HashSet<>(prefs.getStringSet(KEY_COOKIES, new HashSet<String>()));
            for (String header : setCookies) {
                // 只保留 name=value 部分
                String cookie = header.split(";")[0].trim();
                // Any stored entry with the same name is removed so the newest value wins. For
                // example, "sid=abc; Path=/" is stored as "sid=abc", and any older "sid=..." entry
                // is dropped.
                String prefix = cookie.split("=")[0] + "=";
                for (Iterator<String> it = cookies.iterator(); it.hasNext(); ) {
                    if (it.next().startsWith(prefix)) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
            }
            // apply() updates the in-memory preferences at once and writes to disk later.
            prefs.edit().putStringSet(KEY_COOKIES, cookies).apply();
        }
        return response;
    }
}
