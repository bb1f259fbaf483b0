/*
 * Holds a store's account and profile record: login and contact data, profile images, area,
 * identity and licence data, chat id, collection, spread and refresh state, goods type and
 * industry. Fields declared Object keep whatever value the setter receives, with no conversion or
 * checking. toString joins every field, including the nested industry bean, into one line. The
 * nested StoreIndustryInvolvedBean holds the industry entry and is stored in the
 * storeIndustryInvolved field.
 */
package com.telmetro.model.customer.domain.store;

import com.telmetro.model.customer.domain.StoreAreaDto;
import com.telmetro.model.customer.domain.StoreGoodsTypeDto;

public class StoreInfoDto {

    private String id;
    /**
     * A primitive boolean read through isIsNewRecord and written through setIsNewRecord.
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String storeTelephone;
    /**
     * storePwd is a plain String, and toString prints it in full, as it does with token and
     * idCard.
     */
    private String storePwd;
    private String storeNumber;
    /**
     * Declared Object, so any value the setter receives is stored as is, whether a String, a
     * number or a parsed map.
     */
    private Object loginType;
    private String openid;
    private String nickName;
    private String isVip;
    private String isCertification;
    private String storeHead;
    private String storeBackground;
    /**
     * area is a StoreAreaDto, yet toString wraps its text in single quotes like a String field.
     */
    private StoreAreaDto area;
    private Object legalPerson;
    private String userName;
    private String idCard;
    private Object idCardCmg;
    private String storeAddress;
    private String token;
    private String businessLicenceName;
    private String businessLicenceNumber;
    private String businessLicenceImg;
    private String uuid;
    /**
     * checkFlag and the other Object fields below have no fixed type here; callers must check the
     * runtime type before casting.
     */
    private Object checkFlag;
    private String huanxinId;
    private Object marqueeContent;
    private Object storeGoodsStaticList;
    private String oneOrTwoRelase;
    private Object goodsTypeId;
    private Object unionid;
    private Object isRegister;
    /**
     * A primitive boolean, false until set; its getter uses the get prefix (getIsCollect) rather
     * than is.
     */
    private boolean isCollect;
    /**
     * A primitive int, 0 until set, with no range check in the setter.
     */
    private int refreshNum;
    private Object collectSpread;
    private Object allSpread;
    private Object isSpread;
    /**
     * storeGoodsType and storeIndustryInvolved hold references to separate objects that are not
     * copied, so changes made through a shared reference show up here.
     */
    private StoreGoodsTypeDto storeGoodsType;
    private StoreIndustryInvolvedBean storeIndustryInvolved;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is the only getter for isNewRecord in this class.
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

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public Object getLoginType() {
        return loginType;
    }

    public void setLoginType(Object loginType) {
        this.loginType = loginType;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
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

    /**
     * Returns the nested bean reference itself, or null if none was set.
     */
    public StoreIndustryInvolvedBean getStoreIndustryInvolved() {
        return storeIndustryInvolved;
    }

    public void setStoreIndustryInvolved(StoreIndustryInvolvedBean storeIndustryInvolved) {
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

    public StoreAreaDto getArea() {
        return area;
    }

    public void setArea(StoreAreaDto area) {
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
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

    public Object getMarqueeContent() {
        return marqueeContent;
    }

    public void setMarqueeContent(Object marqueeContent) {
        this.marqueeContent = marqueeContent;
    }

    public Object getStoreGoodsStaticList() {
        return storeGoodsStaticList;
    }

    public void setStoreGoodsStaticList(Object storeGoodsStaticList) {
        this.storeGoodsStaticList = storeGoodsStaticList;
    }

    public String getOneOrTwoRelase() {
        return oneOrTwoRelase;
    }

    public void setOneOrTwoRelase(String oneOrTwoRelase) {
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

    /**
     * Returns the primitive, so an unset value reads as false rather than null.
     */
    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getRefreshNum() {
        return refreshNum;
    }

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

    public Object getIsSpread() {
        return isSpread;
    }

    public void setIsSpread(Object isSpread) {
        this.isSpread = isSpread;
    }

    public StoreGoodsTypeDto getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(StoreGoodsTypeDto storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field appears as null, and a quoted
        // field as 'null'. String fields other than storeAddress, plus area and isCollect, are
        // wrapped in single quotes; the others are not. Example: with id "7" and everything else
        // unset, the result starts StoreInfoDto{id='7', isNewRecord=false, remarks='null', and has
        // refreshNum=0 and isCollect='false'. Nested values use their own toString;
        // StoreIndustryInvolvedBean declares none, so it prints Object's default class name and
        // hash code.
        return "StoreInfoDto{" +
                "id='" + id + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", storeTelephone='" + storeTelephone + '\'' +
                ", storePwd='" + storePwd + '\'' +
                ", storeNumber='" + storeNumber + '\'' +
                ", loginType=" + loginType +
                ", openid='" + openid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isVip='" + isVip + '\'' +
                ", isCertification='" + isCertification + '\'' +
                ", storeHead='" + storeHead + '\'' +
                ", storeBackground='" + storeBackground + '\'' +
                ", area='" + area + '\'' +
                ", legalPerson=" + legalPerson +
                ", userName='" + userName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", idCardCmg=" + idCardCmg +
                ", storeAddress=" + storeAddress +
                ", token='" + token + '\'' +
                ", businessLicenceName='" + businessLicenceName + '\'' +
                ", businessLicenceNumber='" + businessLicenceNumber + '\'' +
                ", businessLicenceImg='" + businessLicenceImg + '\'' +
                ", uuid='" + uuid + '\'' +
                ", checkFlag=" + checkFlag +
                ", huanxinId='" + huanxinId + '\'' +
                ", marqueeContent=" + marqueeContent +
                ", storeGoodsStaticList=" + storeGoodsStaticList +
                ", oneOrTwoRelase='" + oneOrTwoRelase + '\'' +
                ", goodsTypeId=" + goodsTypeId +
                ", unionid=" + unionid +
                ", isRegister=" + isRegister +
                ", isCollect='" + isCollect + '\'' +
                ", refreshNum=" + refreshNum +
                ", collectSpread=" + collectSpread +
                ", allSpread=" + allSpread +
                ", isSpread=" + isSpread +
                ", storeGoodsType=" + storeGoodsType +
                ", storeIndustryInvolved=" + storeIndustryInvolved +
                '}';
    }

    /**
     * A static nested class, so it can be created and filled without any StoreInfoDto instance. It
     * holds an id, a new-record flag, remarks and two date strings, plus four Object fields whose
     * values are kept unchanged.
     */
    public static class StoreIndustryInvolvedBean {

        private String id;
        /**
         * A primitive boolean, false until set, read through isIsNewRecord.
         */
        private boolean isNewRecord;
        private String remarks;
        private String createDate;
        private String updateDate;
        /**
         * Declared Object, so the setter stores whatever it receives and the getter returns it
         * without conversion; the same holds for storeIntroduce, storeClass and sort.
         */
        private Object storeName;
        private Object storeIntroduce;
        private Object storeClass;
        /**
         * sort is Object, so any ordering based on it needs a cast to a known type first.
         */
        private Object sort;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public Object getStoreIntroduce() {
            return storeIntroduce;
        }

        public void setStoreIntroduce(Object storeIntroduce) {
            this.storeIntroduce = storeIntroduce;
        }

        public Object getStoreClass() {
            return storeClass;
        }

        public void setStoreClass(Object storeClass) {
            this.storeClass = storeClass;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }
    }
}
