/*
 * Describes the logged-in user both as a data holder and as the greenDAO entity for the local
 * cache. Each instance field becomes a column of the table, and @Id marks the String primary key.
 * Callers change values through the setters and store the object through the DAO that a DaoSession
 * provides. The boolean, int and long fields default to false or 0 when no value arrives, while
 * the strings default to null.
 */
package com.telmetro.model.customer.domain;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户信息，也是本地数据库 USER_INFO_DTO 表的实体（见 UserInfoDtoDao，列顺序与全参构造一致）。
 * isRegister："yes" 为新注册的微信用户（需绑定手机），"no" 为资料未完善；userSex："1" 男，"2" 女。
 */
@Entity
public class UserInfoDto {

    /**
     * A String key cannot auto-increment, so a value must be set before the entity is inserted.
     * Storing another entity with the same id targets the same row.
     */
    @Id
    private String id;
    /**
     * Defaults to false. It is a persisted column like the rest, not a flag computed from whether
     * the row already exists.
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String userTelephone;
    /**
     * Persisted like every other field, so whatever value is set here is written to the local
     * table when the entity is saved.
     */
    private String userPwd;
    private String userName;
    private String userHead;
    private String userBackground;
    private String userLevel;
    /**
     * cityCode and cityCodeName are independent columns; updating one through its setter leaves
     * the other as it was.
     */
    private String cityCode;
    /**
     * Kept on the user record. The request classes in this package each carry their own token
     * field, which callers fill separately.
     */
    private String token;
    private String openId;
    private String loginType;
    private String uuid;
    private String alipayAccount;
    private String weixinAccount;
    private String bankAccout;
    /**
     * Defaults to false when no value arrives, and is stored as a column like the other fields.
     */
    private boolean isSign;
    private int userIntegral;
    private String userSex;
    private String userBirthday;
    private String huanxinId;
    private String cityCodeName;
    /**
     * Compared as text against the codes above. A null value, as when the field was never set,
     * matches neither "yes" nor "no".
     */
    private String isRegister;
    private String unionid;
    /**
     * A long that reads 0 when unset. It is a column like the others, so a saved entity keeps
     * whatever value was last set.
     */
    private long saveTime;

    /**
     * Leaves every field at its default, which is what a caller needs when values are filled in
     * one by one through setters.
     */
    public UserInfoDto() {
    }

    /**
     * Assigns each of the 28 fields from the parameter of the same name with no checks, so null
     * strings pass straight through. A new persisted field also adds a column that an existing
     * USER_INFO_DTO table lacks. DaoMaster.OpenHelper creates tables only for a new database file,
     * and DevOpenHelper rebuilds them only when SCHEMA_VERSION rises, so field changes go together
     * with a version increase.
     */
    public UserInfoDto(String id, boolean isNewRecord, String remarks, String createDate, String updateDate,
            String userTelephone, String userPwd, String userName, String userHead, String userBackground,
            String userLevel, String cityCode, String token, String openId, String loginType, String uuid,
            String alipayAccount, String weixinAccount, String bankAccout, boolean isSign, int userIntegral,
            String userSex, String userBirthday, String huanxinId, String cityCodeName, String isRegister,
            String unionid, long saveTime) {
        this.id = id;
        this.isNewRecord = isNewRecord;
        this.remarks = remarks;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.userTelephone = userTelephone;
        this.userPwd = userPwd;
        this.userName = userName;
        this.userHead = userHead;
        this.userBackground = userBackground;
        this.userLevel = userLevel;
        this.cityCode = cityCode;
        this.token = token;
        this.openId = openId;
        this.loginType = loginType;
        this.uuid = uuid;
        this.alipayAccount = alipayAccount;
        this.weixinAccount = weixinAccount;
        this.bankAccout = bankAccout;
        this.isSign = isSign;
        this.userIntegral = userIntegral;
        this.userSex = userSex;
        this.userBirthday = userBirthday;
        this.huanxinId = huanxinId;
        this.cityCodeName = cityCodeName;
        this.isRegister = isRegister;
        this.unionid = unionid;
        this.saveTime = saveTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    /**
     * Returns the same field as getIsNewRecord, so either name can be used.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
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

    public String getUserBackground() {
        return userBackground;
    }

    public void setUserBackground(String userBackground) {
        this.userBackground = userBackground;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public String getBankAccout() {
        return bankAccout;
    }

    public void setBankAccout(String bankAccout) {
        this.bankAccout = bankAccout;
    }

    public boolean getIsSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public int getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getCityCodeName() {
        return cityCodeName;
    }

    public void setCityCodeName(String cityCodeName) {
        this.cityCodeName = cityCodeName;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
