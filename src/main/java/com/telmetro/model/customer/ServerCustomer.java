/*
 * Holds the logged-in customer's session and profile fields in one shared instance, I, and lazily
 * builds the IHttpService that OrderSource calls. Login state depends on id alone: isLogin is true
 * when id is non-blank, and loginOut resets the profile fields to empty strings and zero, which
 * makes it false. Changing the API address discards the cached service, so the next getHttpService
 * call creates a fresh one.
 */
package com.telmetro.model.customer;

import android.text.TextUtils;

import com.telmetro.model.customer.repository.IHttpService;
import com.ray.common.lang.Strings;
import com.tomtaw.model.base.IServer;

public class ServerCustomer implements IServer {

    public static final ServerCustomer I = new ServerCustomer();

    /**
     * Cached service; it is null until the first getHttpService call, and it returns to null after
     * setApiAddress changes the address.
     */
    IHttpService consultationHttpService;

    String apiAddress = "http://203.0.113.10:8080/dy/";

    String id;
    String token;
    String accountUuid;
    String accountName;
    String huanXinId;
    int integralNum;
    String phone;
    String headUrl;
    String headBgUrl;
    boolean huanxinLogin =  false;

    public boolean isHuanxinLogin() {
        return huanxinLogin;
    }

    public void setHuanxinLogin(boolean huanxinLogin) {
        this.huanxinLogin = huanxinLogin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public String getHuanXinId() {
        return huanXinId;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public String getId() {
        // Returns "" instead of null or a blank value, so request maps that put the id never
        // receive null.
        return Strings.isBlank(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getAccountUuid() {
        return accountUuid;
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadBgUrl() {
        return headBgUrl;
    }

    public void setHeadBgUrl(String headBgUrl) {
        this.headBgUrl = headBgUrl;
    }

    @Override
    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    @Override
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getApiAddress() {
        return apiAddress;
    }

    public void setApiAddress(String apiAddress) {
        // TextUtils.equals treats two nulls as equal, so only a real change clears the cache;
        // setting the same address keeps the existing service.
        if (!TextUtils.equals(this.apiAddress, apiAddress) && consultationHttpService != null)
            consultationHttpService = null;
        this.apiAddress = apiAddress;
    }

    public IHttpService getHttpService() {
        if (consultationHttpService == null) consultationHttpService = IHttpService.Factory.create();
        return consultationHttpService;
    }



    public boolean isLogin() {
        return !Strings.isBlank(id);
    }

    public void loginOut() {
        // huanxinLogin and apiAddress are not reset here, so they carry over to the next login.
        id = "";
        accountUuid = "";
        accountName = "";
        token = "";
        huanXinId= "";
        integralNum = 0;
        phone = "";
        headUrl = "";
        headBgUrl = "";
    }
}
