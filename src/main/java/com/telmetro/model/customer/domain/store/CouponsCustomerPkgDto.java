/*
 * Plain holder for one coupon in the user's card pack. It pairs the user's own coupon record with
 * the issuing store and the coupon definition, through getters and setters only.
 */
package com.telmetro.model.customer.domain.store;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;

/**
 * 卡包中的一张券：usedFlag 0 待使用，1 已使用，2 已过期；qrcode 为核销二维码图片地址。
 */
public class CouponsCustomerPkgDto {
    private String id;
    private String qrcode;
    /**
     * Defaults to 0 before setUsedFlag is called, which is the pending state, so an unset flag
     * reads as not yet used.
     */
    private int usedFlag;
    private StoreUserIdDto storeUser;
    private CouponsDto storecoupon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getUsedFlag() {
        return usedFlag;
    }

    public void setUsedFlag(int usedFlag) {
        this.usedFlag = usedFlag;
    }

    public StoreUserIdDto getStoreUser() {
        return storeUser;
    }

    public void setStoreUser(StoreUserIdDto storeUser) {
        this.storeUser = storeUser;
    }

    public CouponsDto getStorecoupon() {
        return storecoupon;
    }

    public void setStorecoupon(CouponsDto storecoupon) {
        this.storecoupon = storecoupon;
    }
}
