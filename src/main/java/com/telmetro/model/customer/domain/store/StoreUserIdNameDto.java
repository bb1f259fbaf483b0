/*
 * Plain data holder for a store user record, with one private field per property and a matching
 * getter and setter, and no validation or conversion. Only id and nickName are String and
 * isNewRecord is a primitive boolean; every other field is Object, so readers must check or cast
 * the runtime type of whatever was stored.
 */
package com.telmetro.model.customer.domain.store;

public class StoreUserIdNameDto {
    /**
     * Only id and nickName are typed String; the other text-like fields are Object.
     */
    private String id;//用户 ID
    /**
     * A primitive, so it reads false when never set, while the Object fields read null.
     */
    private boolean isNewRecord;
    private Object remarks;
    /**
     * Object rather than a date type, so the stored value keeps whatever type the caller supplied.
     */
    private Object createDate;
    private Object updateDate;
    private Object storeTelephone;//个人用户 电话
    private Object storePwd;//个人用户 密码
    private Object storeNumber;//个人用户 个人 编号
    /**
     * Stored as Object, so any check against the listed codes needs to know whether a number or a
     * string was set.
     */
    private Object loginType;//登录类型 0安卓 1 ios 2微信
    private Object openid;//微信的openId
    private String nickName;
    /**
     * Also Object, so there is no boolean here; callers decide how to read the stored value.
     */
    private Object isVip;//是否会员 判断是否 能够 投放广告 必须是VIP 才能 广告接商家，
    private Object isCertification;//是否认证 0否 1是   商家上传了 身份证之后就显示 已认证
    private Object storeIndustryInvolved;//商家 行业
    private Object storeHead;//头像图片地址
    private Object storeBackground;//商家 信息展示页 背景图片
    private Object area;//商家所在区域
    private Object legalPerson;
    private Object userName;//法人 姓名
    private Object idCard;//法人 身份证号
    private Object idCardCmg;
    private Object storeAddress;//商家 地址
    private Object token;
    private Object businessLicenceName;//营业执照 名称
    private Object businessLicenceNumber;//营业执照号码
    private Object businessLicenceImg;
    private Object uuid;
    /**
     * Nothing in this class limits the value to the two codes in the comment; any object can be
     * stored.
     */
    private Object checkFlag;//0为不计入商周榜 1为计入该周
    private Object huanxinId;//环信
    private Object marqueeContent;//跑马灯内容
    /**
     * Holds a reference to whatever object was set, so later changes to a mutable value show
     * through this DTO.
     */
    private Object storeGoodsStaticList;//查询用户静态配置对象
    private Object oneOrTwoRelase;//接手单还是抢单1为接手单 2为抢单
    private Object goodsTypeId;//商家主营商品
    private Object unionid;//微信的unionid
    private Object isRegister;//是否完成注册（用户信息）
    private Object isCollect;//商家当日是否已打分
    /**
     * A count kept as Object, so arithmetic needs a cast or parse first.
     */
    private Object refreshNum;//刷新次数
    private Object collectSpread;
    private Object allSpread;
    private Object isSpread;
    private Object storeGoodsType;//商家主营类型
    private Object qrCode;//不使用
    private Object vipTime;//会员到期时间
    private Object recommendImg;//推荐大图


    /**
     * Returns null until setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The doubled "Is" comes from putting the getter prefix in front of the field name
     * isNewRecord. Bean tools that read getter names see a property called isNewRecord.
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

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getStoreTelephone() {
        return storeTelephone;
    }

    /**
     * Stores the given reference as it is, with no trimming or format check.
     */
    public void setStoreTelephone(Object storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public Object getStorePwd() {
        return storePwd;
    }

    /**
     * Accepts any object and keeps it unchanged; nothing here hashes or hides the value.
     */
    public void setStorePwd(Object storePwd) {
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
     * Returns null until setNickName is called.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getIsVip() {
        return isVip;
    }

    public void setIsVip(Object isVip) {
        this.isVip = isVip;
    }

    public Object getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(Object isCertification) {
        this.isCertification = isCertification;
    }

    public Object getStoreIndustryInvolved() {
        return storeIndustryInvolved;
    }

    public void setStoreIndustryInvolved(Object storeIndustryInvolved) {
        this.storeIndustryInvolved = storeIndustryInvolved;
    }

    public Object getStoreHead() {
        return storeHead;
    }

    public void setStoreHead(Object storeHead) {
        this.storeHead = storeHead;
    }

    public Object getStoreBackground() {
        return storeBackground;
    }

    public void setStoreBackground(Object storeBackground) {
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

    public Object getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(Object storeAddress) {
        this.storeAddress = storeAddress;
    }

    public Object getToken() {
        return token;
    }

    /**
     * Holds the token as a plain Object. This class does not compare it with any other stored
     * token.
     */
    public void setToken(Object token) {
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

    public Object getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Object checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Object getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(Object huanxinId) {
        this.huanxinId = huanxinId;
    }

    public Object getMarqueeContent() {
        return marqueeContent;
    }

    public void setMarqueeContent(Object marqueeContent) {
        this.marqueeContent = marqueeContent;
    }

    /**
     * Returns the stored reference itself, not a copy, so a caller that changes a mutable list
     * changes this DTO too.
     */
    public Object getStoreGoodsStaticList() {
        return storeGoodsStaticList;
    }

    public void setStoreGoodsStaticList(Object storeGoodsStaticList) {
        this.storeGoodsStaticList = storeGoodsStaticList;
    }

    public Object getOneOrTwoRelase() {
        return oneOrTwoRelase;
    }

    /**
     * Any value is accepted, including ones outside the two codes in the field comment.
     */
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

    public Object getRefreshNum() {
        return refreshNum;
    }

    public void setRefreshNum(Object refreshNum) {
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

    public Object getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(Object storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public Object getQrCode() {
        return qrCode;
    }

    public void setQrCode(Object qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * The expiry is stored as it was given. Nothing here parses it or compares it with the current
     * time.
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

    /**
     * Replaces the previous reference; passing null clears it.
     */
    public void setRecommendImg(Object recommendImg) {
        this.recommendImg = recommendImg;
    }
}
