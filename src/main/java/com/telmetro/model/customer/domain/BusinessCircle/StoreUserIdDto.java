/*
 * Holds one store user's profile as plain fields and carries it across Android process or
 * component boundaries through Parcelable. Callers fill it with the no-argument constructor and
 * setters. writeToParcel flattens it into a Parcel, and CREATOR rebuilds it through the protected
 * Parcel constructor. That constructor reads values back strictly by position, so both methods
 * must list the fields in the same order. There are twenty-five values: one byte for the flag and
 * twenty-four strings.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreUserIdDto implements Parcelable {

    private String id;
    /**
     * The accessors for this field are isNewRecord() and setNewRecord(), so JavaBeans-style
     * introspection sees the property as "newRecord", not "isNewRecord".
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String storeTelephone;
    private String storePwd;
    private String nickName;
    private String isCertification;
    private String storeHead;
    private String storeBackground;
    private String legalPerson;
    private String userName;
    private String idCard;
    private String idCardCmg;
    private String storeAddress;
    private String token;
    private String businessLicenceName;
    private String businessLicenceNumber;
    private String businessLicenceImg;
    private String uuid;
    private String checkFlag;
    private String huanxinId;
    private String marqueeContent;
    /**
     * Declared last, written last in writeToParcel and read last in the Parcel constructor. Any
     * new field has to be added at the same relative position in both methods.
     */
    private String unionid;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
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

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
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

    public String getIdCardCmg() {
        return idCardCmg;
    }

    public void setIdCardCmg(String idCardCmg) {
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

    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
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


    /**
     * Android's Parcelable contract looks up a public static field named exactly CREATOR to
     * rebuild instances. Renaming it or making it non-static breaks unparceling of this class.
     */
    public static final Creator<StoreUserIdDto> CREATOR = new Creator<StoreUserIdDto>() {
        @Override
        public StoreUserIdDto createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // read position.
            return new StoreUserIdDto(in);
        }

        @Override
        public StoreUserIdDto[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the framework fills
            // the slots afterwards.
            return new StoreUserIdDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors; only strings and a byte are
        // written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. Writing field A before B here while the constructor
        // reads B before A would swap their values silently, because nothing is tagged by name.
        dest.writeString(this.id);
        // Parcel has no boolean writer used here, so the flag goes out as a byte: true becomes 1
        // and false becomes 0.
        dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.remarks);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.storeTelephone);
        // storePwd is copied into the Parcel like every other string field.
        dest.writeString(this.storePwd);
        dest.writeString(this.nickName);
        dest.writeString(this.isCertification);
        dest.writeString(this.storeHead);
        dest.writeString(this.storeBackground);
        dest.writeString(this.legalPerson);
        dest.writeString(this.userName);
        dest.writeString(this.idCard);
        dest.writeString(this.idCardCmg);
        dest.writeString(this.storeAddress);
        dest.writeString(this.token);
        dest.writeString(this.businessLicenceName);
        dest.writeString(this.businessLicenceNumber);
        dest.writeString(this.businessLicenceImg);
        dest.writeString(this.uuid);
        dest.writeString(this.checkFlag);
        dest.writeString(this.huanxinId);
        dest.writeString(this.marqueeContent);
        // This is the last value written. The constructor's final readString must match it, or
        // unionid comes back with the wrong content.
        dest.writeString(this.unionid);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is needed for plain construction. Every String starts as null and isNewRecord starts as
     * false.
     */
    public StoreUserIdDto() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. It is protected, so outside the
     * package and subclasses instances come only from CREATOR.
     */
    protected StoreUserIdDto(Parcel in) {
        this.id = in.readString();
        // Any non-zero byte maps to true. For example, byte 1 gives 1 != 0, which is true, and
        // byte 0 gives false, mirroring the 1/0 encoding on the write side.
        this.isNewRecord = in.readByte() != 0;
        this.remarks = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.storeTelephone = in.readString();
        this.storePwd = in.readString();
        this.nickName = in.readString();
        this.isCertification = in.readString();
        this.storeHead = in.readString();
        this.storeBackground = in.readString();
        this.legalPerson = in.readString();
        this.userName = in.readString();
        this.idCard = in.readString();
        this.idCardCmg = in.readString();
        this.storeAddress = in.readString();
        this.token = in.readString();
        this.businessLicenceName = in.readString();
        this.businessLicenceNumber = in.readString();
        this.businessLicenceImg = in.readString();
        this.uuid = in.readString();
        this.checkFlag = in.readString();
        this.huanxinId = in.readString();
        this.marqueeContent = in.readString();
        // The last read; after it the Parcel's position sits just past this object's data.
        this.unionid = in.readString();
    }

    /**
     * unionid is still round-tripped by writeToParcel and the Parcel constructor, even though its
     * accessors are defined after them.
     */
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
