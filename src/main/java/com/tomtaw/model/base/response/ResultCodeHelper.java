/*
 * Decides whether an API result succeeded: only a non-null result whose code is 0 counts.
 */
package com.tomtaw.model.base.response;

import com.tomtaw.model.base.response.base.ApiDataResult;

public class ResultCodeHelper {

    public static final int CODE_SUCCESS = 0;

    public static boolean success(ApiDataResult<?> result) {
        return result != null && result.getCode() == CODE_SUCCESS;
    }
}
