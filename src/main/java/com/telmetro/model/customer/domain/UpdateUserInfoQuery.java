/*
 * Collects the profile changes for one update request. There is no constructor with arguments, so
 * every field starts null, and only the fields a caller sets carry a value.
 */
package com.telmetro.model.customer.domain;

/**
 * 用户信息更新参数，只提交非空字段（见 LoginRegisterSource.updateUserInfo）。
 */
public class UpdateUserInfoQuery {
    /**
     * The query carries its own token and consumerUserId. Nothing in this class copies them from
     * UserInfoDto, so the caller fills both for each query.
     */
    private String token;
    private String userPwd;
    private String consumerUserId;
    private String userTelephone;
    private String userBackground;
    private String userBirthday;
    /**
     * Like every field here, the value is stored as given with no check, so any format rules for
     * sex, birthday or telephone lie outside this class.
     */
    private String userSex;
    private String userName;
    private String userHead;
    /**
     * cityCode and cityCodeName are separate fields with separate setters; setting one leaves the
     * other unchanged.
     */
    private String cityCode;
    private String cityCodeName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getConsumerUserId() {
        return consumerUserId;
    }

    public void setConsumerUserId(String consumerUserId) {
        this.consumerUserId = consumerUserId;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    public String getUserBackground() {
        return userBackground;
    }

    public void setUserBackground(String userBackground) {
        this.userBackground = userBackground;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    /** 与 setCityCode 是同一个字段（调用方以这两个名字读写城市编码） */
    public String getCitycode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCodeName() {
        return cityCodeName;
    }

    public void setCityCodeName(String cityCodeName) {
        this.cityCodeName = cityCodeName;
    }
}
