/*
 * Declares getter and setter pairs for token, account uuid and account name, and leaves storage to
 * implementations.
 */
package com.tomtaw.model.base;

/**
 * 当前登录账号的信息，供请求拦截器读取。
 */
public interface IServer {

    String getToken();

    void setToken(String token);

    String getAccountUuid();

    void setAccountUuid(String accountUuid);

    String getAccountName();

    void setAccountName(String accountName);
}
