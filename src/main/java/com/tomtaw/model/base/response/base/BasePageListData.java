/*
 * One page of a paged reply: its rows plus the page number, page size and count the server sent.
 */
package com.tomtaw.model.base.response.base;

import java.util.List;

/**
 * 分页数据：{"dataList":[...],"pageNo":1,"pageSize":10,"count":37}，pageNo 从 1 开始。
 */
public class BasePageListData<T> {

    private List<T> dataList;
    /**
     * Only dataList has a setter, so pageNo, pageSize and count are read-only to other code.
     */
    private int pageNo;
    private int pageSize;
    private int count;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCount() {
        return count;
    }
}
