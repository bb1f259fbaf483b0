/*
 * Holds one store record as a flat set of fields plus a list of StoreGoodsStaticListDto items
 * attached to it, each reachable only through its own getter and setter. No method computes,
 * checks or converts anything: every getter returns the field as last set. Every field starts at
 * Java's default, so reference fields are null and the int counters are 0 until a setter runs.
 * Fields typed Object accept a value of any type, which leaves callers to test and cast before
 * use, while the String and int fields fix their types at compile time.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import java.util.List;

public class PageDListDto {

    /**
     * Reference fields such as id start as null, while isNewRecord is a primitive boolean and
     * starts as false.
     */
    private String id;
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String storeTelephone;//联系电话
    private String storePwd;
    /**
     * Declared as Object rather than a concrete type, so storeNumber and the other Object fields
     * below hold whatever value is set; reading one needs an instanceof check or a cast, and a
     * wrong cast fails with ClassCastException in the caller, not here.
     */
    private Object storeNumber;
    private Object loginType;
    private Object openid;
    private String nickName;
    /**
     * Flags such as isVip and isCertification are kept as Strings, not booleans, so their meaning
     * depends on the text values callers agree on; nothing here checks or restricts them.
     */
    private String isVip;
    private String isCertification;
    private Object storeIndustryInvolved;
    private String storeHead;//头像图片
    private String storeBackground;//背景图片
    private Object area;
    private Object legalPerson;
    private String userName;
    private String idCard;
    private Object idCardCmg;
    private String storeAddress;//地址
    private String token;
    private String businessLicenceName;
    private String businessLicenceNumber;
    private String businessLicenceImg;
    private Object uuid;
    private Object checkFlag;
    private String huanxinId;//环信ID
    private String marqueeContent;//跑马灯
    private Object oneOrTwoRelase;
    private Object goodsTypeId;
    private Object unionid;
    private Object isRegister;
    private Object isCollect;
    /**
     * The three counters are primitive ints, so they can never be null and read 0 when never set;
     * no range is enforced, so negative values are stored as given.
     */
    private int refreshNum; // 刷新次数
    private int collectSpread; // 收藏蹿顶次数
    private int allSpread; // 可蹿顶总次数
    /**
     * Unlike the int counters above, isSpread is a String and starts as null.
     */
    private String isSpread;
    private Object storeGoodsType;
    private String qrCode; // 二维码
    private Object vipTime;
    private Object recommendImg;
    private String areaId;

    /**
     * Getters return fields directly with no copying or defaulting, and setters overwrite without
     * checks, so a null passed to any setter is stored and later returned.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The doubled prefix follows the JavaBeans rule for boolean getters: stripping "is" from
     * isIsNewRecord yields the property name isNewRecord, which matches the field and
     * setIsNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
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

    /**
     * Returns the primitive value, so a record whose count was never set reports 0, the same as
     * one explicitly set to 0; the two cases cannot be told apart.
     */
    public int getRefreshNum() {
        return refreshNum;
    }

    public void setRefreshNum(int refreshNum) {
        this.refreshNum = refreshNum;
    }

    public int getCollectSpread() {
        return collectSpread;
    }

    public void setCollectSpread(int collectSpread) {
        this.collectSpread = collectSpread;
    }

    public int getAllSpread() {
        return allSpread;
    }

    public void setAllSpread(int allSpread) {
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

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * vipTime is Object-typed, so whatever representation was set is returned unchanged, with no
     * parsing into a date.
     */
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
     * areaId is a String kept separately from the Object-typed area field; setting one does not
     * change the other.
     */
    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Declared after the accessors but still an ordinary instance field starting as null, so code
     * iterating it must handle null until setStoreGoodsStaticList runs.
     */
    private List<StoreGoodsStaticListDto> storeGoodsStaticList;


    public List<StoreGoodsStaticListDto> getStoreGoodsStaticList() {
        return storeGoodsStaticList;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list are
     * visible through getStoreGoodsStaticList, and a null argument is stored as is.
     */
    public void setStoreGoodsStaticList(List<StoreGoodsStaticListDto> storeGoodsStaticList) {
        this.storeGoodsStaticList = storeGoodsStaticList;
    }
}
