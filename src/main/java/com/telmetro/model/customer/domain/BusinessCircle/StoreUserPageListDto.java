/*
 * Holds one entry of a paged store-user listing, with more fields than the Parcelable sibling in
 * this package and a nested list of StoreGoodsStaticListDto. It is a plain mutable bean: every
 * field is private and exposed only through a matching getter and setter, with no validation,
 * conversion or derived values. Many fields are typed Object rather than String, so they keep
 * whatever value was assigned. The class is not Parcelable and has no CREATOR, so it cannot be
 * written to a Parcel as is.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import java.util.List;

/**
 * Only Java's implicit no-argument constructor exists. A new instance has every reference field
 * null, isNewRecord false and refreshNum 0.
 */
public class StoreUserPageListDto {

    private String id;
    /**
     * The getter is isIsNewRecord() and the setter is setIsNewRecord(). JavaBeans-style
     * introspection therefore reports the property as "isNewRecord", unlike StoreUserIdDto, where
     * it is "newRecord".
     */
    private boolean isNewRecord;
    /**
     * Typed Object here but String in StoreUserIdDto. Copying it across needs an instanceof check
     * or a conversion, because casting a non-String value to String throws ClassCastException.
     */
    private Object remarks;
    private String createDate;
    private String updateDate;
    private String storeTelephone;
    private String storePwd;
    private Object storeNumber;
    private Object loginType;
    private Object openid;
    private String nickName;
    /**
     * A String, not a boolean, so callers compare its content with equals. A null value needs a
     * null-safe comparison, such as calling equals on a constant.
     */
    private String isVip;
    private String isCertification;
    private Object storeIndustryInvolved;
    private String storeHead;
    private String storeBackground;
    private Object area;
    private Object legalPerson;
    private String userName;
    private String idCard;
    private Object idCardCmg;
    private String storeAddress;
    private String token;
    private String businessLicenceName;
    private String businessLicenceNumber;
    private String businessLicenceImg;
    /**
     * uuid, checkFlag, unionid, legalPerson and idCardCmg are Object here but String in
     * StoreUserIdDto. Passing getUuid() to StoreUserIdDto.setUuid needs an explicit cast or
     * conversion; String.valueOf on a null Object yields the text "null", not null.
     */
    private Object uuid;
    private Object checkFlag;
    private String huanxinId;
    private String marqueeContent;
    private Object oneOrTwoRelase;
    private Object goodsTypeId;
    private Object unionid;
    private Object isRegister;
    private Object isCollect;
    /**
     * As a primitive int it cannot hold an absent value. An instance never given a value reports
     * 0, which is indistinguishable from an explicit zero.
     */
    private int refreshNum;
    private Object collectSpread;
    private Object allSpread;
    /**
     * A String flag like isVip and isCertification. Its meaning depends on values set by callers;
     * nothing here checks them.
     */
    private String isSpread;
    private Object storeGoodsType;
    private String qrCode;
    private Object vipTime;
    private Object recommendImg;
    /**
     * Null until setStoreGoodsStaticList is called. Code that iterates getStoreGoodsStaticList()
     * must guard against null.
     */
    private List<StoreGoodsStaticListDto> storeGoodsStaticList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the primitive field, so it is never null; it is false unless set.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public Object getRemarks() {
        return remarks;
    }

    /**
     * Accepts any object, including null, with no type check; later readers of getRemarks() must
     * handle whatever was stored.
     */
    public void setRemarks(Object remarks) {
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

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getStorePwd() {
        return storePwd;
    }

    public void setStorePwd(String storePwd) {
        this.storePwd = storePwd;
    }

    /**
     * Like the other Object-typed getters, this returns the stored reference unchanged, and
     * callers decide how to interpret it.
     */
    public Object getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(Object storeNumber) {
        this.storeNumber = storeNumber;
    }

    public Object getLoginType() {
        return loginType;
    }

    public void setLoginType(Object loginType) {
        this.loginType = loginType;
    }

    public Object getOpenid() {
        return openid;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public Object getStoreIndustryInvolved() {
        return storeIndustryInvolved;
    }

    public void setStoreIndustryInvolved(Object storeIndustryInvolved) {
        this.storeIndustryInvolved = storeIndustryInvolved;
    }

    public String getStoreHead() {
        return storeHead;
    }

    public void setStoreHead(String storeHead) {
        this.storeHead = storeHead;
    }

    public String getStoreBackground() {
        return storeBackground;
    }

    public void setStoreBackground(String storeBackground) {
        this.storeBackground = storeBackground;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(Object legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Object getIdCardCmg() {
        return idCardCmg;
    }

    public void setIdCardCmg(Object idCardCmg) {
        this.idCardCmg = idCardCmg;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBusinessLicenceName() {
        return businessLicenceName;
    }

    public void setBusinessLicenceName(String businessLicenceName) {
        this.businessLicenceName = businessLicenceName;
    }

    public String getBusinessLicenceNumber() {
        return businessLicenceNumber;
    }

    public void setBusinessLicenceNumber(String businessLicenceNumber) {
        this.businessLicenceNumber = businessLicenceNumber;
    }

    public String getBusinessLicenceImg() {
        return businessLicenceImg;
    }

    public void setBusinessLicenceImg(String businessLicenceImg) {
        this.businessLicenceImg = businessLicenceImg;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    public Object getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Object checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getMarqueeContent() {
        return marqueeContent;
    }

    public void setMarqueeContent(String marqueeContent) {
        this.marqueeContent = marqueeContent;
    }

    public Object getOneOrTwoRelase() {
        return oneOrTwoRelase;
    }

    public void setOneOrTwoRelase(Object oneOrTwoRelase) {
        this.oneOrTwoRelase = oneOrTwoRelase;
    }

    public Object getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(Object goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public Object getUnionid() {
        return unionid;
    }

    public void setUnionid(Object unionid) {
        this.unionid = unionid;
    }

    public Object getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(Object isRegister) {
        this.isRegister = isRegister;
    }

    public Object getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Object isCollect) {
        this.isCollect = isCollect;
    }

    public int getRefreshNum() {
        return refreshNum;
    }

    /**
     * Any int is accepted, negatives included, since the setter performs no range check.
     */
    public void setRefreshNum(int refreshNum) {
        this.refreshNum = refreshNum;
    }

    public Object getCollectSpread() {
        return collectSpread;
    }

    public void setCollectSpread(Object collectSpread) {
        this.collectSpread = collectSpread;
    }

    public Object getAllSpread() {
        return allSpread;
    }

    public void setAllSpread(Object allSpread) {
        this.allSpread = allSpread;
    }

    public String getIsSpread() {
        return isSpread;
    }

    public void setIsSpread(String isSpread) {
        this.isSpread = isSpread;
    }

    public Object getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(Object storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Stored as given; nothing here checks its content or length.
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public Object getVipTime() {
        return vipTime;
    }

    public void setVipTime(Object vipTime) {
        this.vipTime = vipTime;
    }

    public Object getRecommendImg() {
        return recommendImg;
    }

    public void setRecommendImg(Object recommendImg) {
        this.recommendImg = recommendImg;
    }

    /**
     * Returns the same list instance that was set, not a copy. Adding or removing elements through
     * it changes this object's list as well.
     */
    public List<StoreGoodsStaticListDto> getStoreGoodsStaticList() {
        return storeGoodsStaticList;
    }

    /**
     * Keeps the caller's reference. Later changes the caller makes to that list are visible here,
     * and passing null clears the field.
     */
    public void setStoreGoodsStaticList(List<StoreGoodsStaticListDto> storeGoodsStaticList) {
        this.storeGoodsStaticList = storeGoodsStaticList;
    }

}
