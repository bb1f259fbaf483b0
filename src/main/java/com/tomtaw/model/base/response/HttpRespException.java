/*
 * Unchecked exception that carries a numeric code beside the user-facing message. It can pass
 * through Rx streams, and ErrorTrans gives it -1 when no server code exists.
 */
package com.tomtaw.model.base.response;

import com.tomtaw.model.base.response.base.ApiDataResult;

/**
 * 接口返回失败码（或网络失败）时的异常，message 为给用户看的提示。
 */
public class HttpRespException extends RuntimeException {

    private final int code;

    public HttpRespException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public HttpRespException(ApiDataResult<?> result) {
        this(result.getCode(), result.getMsg());
    }

    public int getCode() {
        return code;
    }
}
