package com.tomtaw.model.base.response.base;

/**
 * 分页接口应答，data 为一页数据。
 */
public class ApiPageListResult<T> extends ApiDataResult<BasePageListData<T>> {
}
