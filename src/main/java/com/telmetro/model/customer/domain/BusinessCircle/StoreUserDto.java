/*
 * Carries one store user's profile and licence details as String fields and lets Android pass it
 * between components by implementing Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same sequence, so the two lists must stay aligned field for field. The boolean
 * isNewRecord travels as a single byte and every other field as a string, and Parcel preserves
 * null strings.
 */
package com.telmetro.model.customer.domain.BusinessCircle;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreUserDto implements Parcelable {
    private String id;
    /**
     * The only non-String field, so it is parcelled as a byte rather than a string.
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String storeTelephone; // 联系电话
    private String storePwd;
    private String nickName;
    private String isCertification;
    private String storeHead; // 头像
    private String storeBackground; // 背景图片
    private String legalPerson;
    private String userName;
    private String idCard;
    private String idCardCmg;
    private String storeAddress;
    private String token;
    private String businessLicenceName;
    private String businessLicenceNumber;
    private String businessLicenceImg; // 营业执照
    private String uuid;
    private String checkFlag;
    private String oneOrTwoRelase;
    private String huanxinId;
    private String marqueeContent;
    private String unionid;

    public String getOneOrTwoRelase() {
        return oneOrTwoRelase;
    }

    public void setOneOrTwoRelase(String oneOrTwoRelase) {
        this.oneOrTwoRelase = oneOrTwoRelase;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Under JavaBeans naming this pair exposes the property as newRecord, not isNewRecord.
     */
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

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
    /**
     * Public no-argument constructor for building an empty instance directly; the Parcel
     * constructor below is protected and is reached through CREATOR.
     */
    public StoreUserDto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel data carries no
     * field names, so inserting, removing or reordering a read without the matching write shifts
     * every later value into the wrong field.
     */
    protected StoreUserDto(Parcel in) {
        id = in.readString();
        // Decodes the boolean from one byte: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        isNewRecord = in.readByte() != 0;
        remarks = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        storeTelephone = in.readString();
        storePwd = in.readString();
        nickName = in.readString();
        isCertification = in.readString();
        storeHead = in.readString();
        storeBackground = in.readString();
        legalPerson = in.readString();
        userName = in.readString();
        idCard = in.readString();
        idCardCmg = in.readString();
        storeAddress = in.readString();
        token = in.readString();
        businessLicenceName = in.readString();
        businessLicenceNumber = in.readString();
        businessLicenceImg = in.readString();
        uuid = in.readString();
        checkFlag = in.readString();
        oneOrTwoRelase = in.readString();
        huanxinId = in.readString();
        marqueeContent = in.readString();
        unionid = in.readString();
    }

    /**
     * The flags argument is not consulted, so the same data is written whether the object is
     * returned from a call or passed into one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Writes true as byte 1 and false as byte 0; for example, a record with isNewRecord true
        // produces 1, which the constructor reads back as true.
        dest.writeByte((byte) (isNewRecord ? 1 : 0));
        dest.writeString(remarks);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(storeTelephone);
        dest.writeString(storePwd);
        dest.writeString(nickName);
        dest.writeString(isCertification);
        dest.writeString(storeHead);
        dest.writeString(storeBackground);
        dest.writeString(legalPerson);
        dest.writeString(userName);
        dest.writeString(idCard);
        dest.writeString(idCardCmg);
        dest.writeString(storeAddress);
        dest.writeString(token);
        dest.writeString(businessLicenceName);
        dest.writeString(businessLicenceNumber);
        dest.writeString(businessLicenceImg);
        dest.writeString(uuid);
        dest.writeString(checkFlag);
        // oneOrTwoRelase, huanxinId, marqueeContent and unionid are written last, after checkFlag,
        // and the constructor reads them in the same tail order; a new field must be added at the
        // same position in both methods.
        dest.writeString(oneOrTwoRelase);
        dest.writeString(huanxinId);
        dest.writeString(marqueeContent);
        dest.writeString(unionid);
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so renaming it or making it non-static stops unparcelling.
     */
    public static final Creator<StoreUserDto> CREATOR = new Creator<StoreUserDto>() {
        @Override
        public StoreUserDto createFromParcel(Parcel in) {
            return new StoreUserDto(in);
        }

        @Override
        public StoreUserDto[] newArray(int size) {
            return new StoreUserDto[size];
        }
    };

}
