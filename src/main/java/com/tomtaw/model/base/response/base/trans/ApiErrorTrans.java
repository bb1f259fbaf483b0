/*
 * Transformer for calls whose data is ignored. Once ErrorTrans has checked the code it emits true,
 * and failures arrive as HttpRespException.
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.base.ApiDataResult;

/**
 * 只关心是否成功的接口：成功时发出 true。
 */
public class ApiErrorTrans extends ErrorTrans<ApiDataResult<?>, Boolean> {

    public ApiErrorTrans(String fallbackMsg) {
        super(fallbackMsg);
    }

    @Override
    Boolean onSuccess(ApiDataResult<?> result) {
        return true;
    }
}
