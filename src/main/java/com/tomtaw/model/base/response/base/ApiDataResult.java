/*
 * Generic holder for the server's code, msg and data, read and written through plain getters and
 * setters.
 */
package com.tomtaw.model.base.response.base;

/**
 * 接口应答：{"code":0,"msg":"...","data":...}，code 为 0 表示成功。
 */
public class ApiDataResult<T> {

    /**
     * An int that is never set stays 0, which ResultCodeHelper counts as success.
     */
    private int code;
    private String msg;
    private T data;

    public ApiDataResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
