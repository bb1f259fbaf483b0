/*
 * Appends "/" to a base URL that lacks one; null and slash-ended values are returned unchanged.
 */
package com.tomtaw.model.base.utils;

public class RetrofitHttpUtil {

    /**
     * Retrofit 的 baseUrl 必须以 "/" 结尾。
     */
    public static String safeUrl(String url) {
        if (url != null && !url.endsWith("/")) {
            return url + "/";
        }
        return url;
    }
}
