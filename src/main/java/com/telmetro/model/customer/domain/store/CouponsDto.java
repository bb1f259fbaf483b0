/*
 * Holds one store coupon: its total count, mode, value, rule text, validity dates, type, issuing
 * store, how many were received and used, and a received flag. It is a mutable bean with no logic
 * beyond field access. The meaning of the int and float codes comes from the code that fills and
 * reads it.
 */
package com.telmetro.model.customer.domain.store;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;

public class CouponsDto {

    private String id;
    /**
     * Two accessor pairs serve this one field, isIsNewRecord with setIsNewRecord and isNewRecord
     * with setNewRecord, so a write through either pair is seen by both getters.
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String unionid;
    private String storeTelephone;
    /**
     * Nothing here ties couponNumbers, receivedNumbers and usedNumbers together: the setters
     * accept any int, so received or used can exceed the total or be negative unless callers
     * check.
     */
    private int couponNumbers;
    /**
     * startDate and endDate are raw strings; this class never parses or compares them, so validity
     * checks must happen elsewhere.
     */
    private String startDate;
    private String endDate;

    /**
     * couponMode is an int code whose values this class does not interpret.
     */
    private int couponMode;
    /**
     * couponValue is a float, so a value such as 0.1 is stored as the nearest binary
     * approximation; compare with a tolerance rather than with ==.
     */
    private float couponValue;
    private String rule;
    private int receivedNumbers;
    private int usedNumbers;
    private String couponType;
    private String storeName;
    /**
     * storeUser references a separate StoreUserIdDto object, whose content is not copied here.
     */
    private StoreUserIdDto storeUser;
    /**
     * An int flag stored and returned as given, with no interpretation in this class.
     */
    private int recivedFlag;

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

    /**
     * Returns the String field typed as Object, so callers need a cast or toString to use it as
     * text, while setRemarks takes a String.
     */
    public Object getRemarks() {
        return remarks;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public int getCouponNumbers() {
        return couponNumbers;
    }

    public void setCouponNumbers(int couponNumbers) {
        this.couponNumbers = couponNumbers;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getCouponMode() {
        return couponMode;
    }

    public void setCouponMode(int couponMode) {
        this.couponMode = couponMode;
    }

    public float getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(float couponValue) {
        this.couponValue = couponValue;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getReceivedNumbers() {
        return receivedNumbers;
    }

    public void setReceivedNumbers(int receivedNumbers) {
        this.receivedNumbers = receivedNumbers;
    }

    public int getUsedNumbers() {
        return usedNumbers;
    }

    public void setUsedNumbers(int usedNumbers) {
        this.usedNumbers = usedNumbers;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public StoreUserIdDto getStoreUser() {
        return storeUser;
    }

    public void setStoreUser(StoreUserIdDto storeUser) {
        this.storeUser = storeUser;
    }

    public int getRecivedFlag() {
        return recivedFlag;
    }

    public void setRecivedFlag(int recivedFlag) {
        this.recivedFlag = recivedFlag;
    }
}
