/*
 * Transformer that reduces a paged reply to the list of rows on that page, dropping pageNo,
 * pageSize and count.
 */
package com.tomtaw.model.base.response.base.trans;

import com.tomtaw.model.base.response.base.ApiPageListResult;
import com.tomtaw.model.base.response.base.BasePageListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 成功时发出这一页的数据列表（没有数据时为空列表）。
 */
public class ApiPageListErrorTrans<T> extends ErrorTrans<ApiPageListResult<T>, List<T>> {

    public ApiPageListErrorTrans(String fallbackMsg) {
        super(fallbackMsg);
    }

    @Override
    List<T> onSuccess(ApiPageListResult<T> result) {
        BasePageListData<T> page = result.getData();
        // A missing page or list yields a new empty list. Subscribers therefore never get null and
        // can treat the reply as a page with no rows.
        if (page == null || page.getDataList() == null) {
            return new ArrayList<>();
        }
        return page.getDataList();
    }
}
