/*
 * Transformer that emits the result's data once ErrorTrans has checked the code; that data may
 * itself be null.
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.base.ApiDataResult;

/**
 * 成功时发出应答中的 data。
 */
public class ApiDataErrorTrans<T> extends ErrorTrans<ApiDataResult<T>, T> {

    public ApiDataErrorTrans(String fallbackMsg) {
        super(fallbackMsg);
    }

    @Override
    T onSuccess(ApiDataResult<T> result) {
        return result.getData();
    }
}
