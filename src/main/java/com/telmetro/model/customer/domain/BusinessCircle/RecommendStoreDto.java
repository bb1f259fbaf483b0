/*
 * Holds one recommended store record as plain fields with getters and setters and no other logic.
 * Compared with PageDListDto, more fields such as nickName, userName and storeAddress are typed
 * Object, while recommendImg is a String here. The boolean isNewRecord field has two accessor
 * pairs, isNewRecord/setNewRecord and isIsNewRecord/setIsNewRecord, and both read and write the
 * same field.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

public class RecommendStoreDto {

    private String id;
    /**
     * Primitive, so it starts as false and can never be null; whichever of its two setters runs
     * last decides the value.
     */
    private boolean isNewRecord;
    /**
     * remarks is Object here, although PageDListDto and StoreUserDto declare it as String, so code
     * copying values between these classes must convert or cast.
     */
    private Object remarks;
    private String createDate;
    private String updateDate;
    private String storeTelephone;
    private String storePwd;
    private Object storeNumber;
    private Object loginType;
    private Object openid;
    private Object nickName;
    private Object isVip;
    private String isCertification;
    private Object storeIndustryInvolved;
    private String storeHead;
    private String storeBackground;
    private Object area;
    private Object legalPerson;
    private Object userName;
    private Object idCard;
    private Object idCardCmg;
    private Object storeAddress;
    private String token;
    private Object businessLicenceName;
    private Object businessLicenceNumber;
    private Object businessLicenceImg;
    private Object uuid;
    private Object checkFlag;
    private String recommendImg;

    /**
     * Under JavaBeans naming this pair exposes a property called newRecord, while isIsNewRecord
     * and setIsNewRecord below expose isNewRecord, so a tool that lists bean properties sees two
     * properties backed by one field.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    /**
     * The parameter is named newRecord, so the unqualified assignment reaches the field
     * isNewRecord without needing this.
     */
    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    /**
     * recommendImg is declared last among the fields but its accessors come first; it is a String,
     * so passing in the Object returned by PageDListDto.getRecommendImg requires a cast.
     */
    public String getRecommendImg() {
        return recommendImg;
    }

    public void setRecommendImg(String recommendImg) {
        this.recommendImg = recommendImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same field as isNewRecord(), so the two getters always agree.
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

    /**
     * Object-typed, so a caller gets back exactly the object it set, with no conversion to String.
     */
    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public Object getIsVip() {
        return isVip;
    }

    public void setIsVip(Object isVip) {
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

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getIdCard() {
        return idCard;
    }

    public void setIdCard(Object idCard) {
        this.idCard = idCard;
    }

    public Object getIdCardCmg() {
        return idCardCmg;
    }

    public void setIdCardCmg(Object idCardCmg) {
        this.idCardCmg = idCardCmg;
    }

    /**
     * storeAddress is Object here but String in PageDListDto and StoreUserDto, so values moved
     * between them need a cast or toString.
     */
    public Object getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(Object storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getBusinessLicenceName() {
        return businessLicenceName;
    }

    public void setBusinessLicenceName(Object businessLicenceName) {
        this.businessLicenceName = businessLicenceName;
    }

    public Object getBusinessLicenceNumber() {
        return businessLicenceNumber;
    }

    public void setBusinessLicenceNumber(Object businessLicenceNumber) {
        this.businessLicenceNumber = businessLicenceNumber;
    }

    public Object getBusinessLicenceImg() {
        return businessLicenceImg;
    }

    public void setBusinessLicenceImg(Object businessLicenceImg) {
        this.businessLicenceImg = businessLicenceImg;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    /**
     * Like the other accessors, the setter stores any value including null, and the getter returns
     * it unchanged.
     */
    public Object getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Object checkFlag) {
        this.checkFlag = checkFlag;
    }


}
