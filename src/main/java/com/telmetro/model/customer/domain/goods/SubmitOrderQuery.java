/*
 * Bundles store, goods and purchase details into one Parcelable so they can be handed to the next
 * screen in an Intent. Setters fill the fields. writeToParcel flattens eight strings, one double
 * and two ints in that fixed order, and CREATOR calls the protected Parcel constructor, which
 * reads them back in the same order.
 */
package com.telmetro.model.customer.domain.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 确认订单页的数据（商品详情页传入）。
 */
public class SubmitOrderQuery implements Parcelable {
    private String storeName;
    private String storeAddress;
    private String storePhone;
    private String goodsId;
    private String goodsDetail;
    private String goodsImgs;
    private String message;
    private String token;
    /**
     * Held as a double, so a price such as 0.1 is a binary approximation. Nothing here rounds it
     * or multiplies it by buyingNum.
     */
    private double goodsPrice;
    private int remainNums;
    /**
     * Both counts default to 0, and no setter here keeps buyingNum within remainNums or above
     * zero.
     */
    private int buyingNum;

    public SubmitOrderQuery() {
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getRemainNums() {
        return remainNums;
    }

    public void setRemainNums(int remainNums) {
        this.remainNums = remainNums;
    }

    public int getBuyingNum() {
        return buyingNum;
    }

    public void setBuyingNum(int buyingNum) {
        this.buyingNum = buyingNum;
    }

    /**
     * Reads eight strings, one double and two ints, mirroring writeToParcel. Because both counts
     * are ints, swapping remainNums and buyingNum on one side alone would silently exchange the
     * two values.
     */
    protected SubmitOrderQuery(Parcel in) {
        storeName = in.readString();
        storeAddress = in.readString();
        storePhone = in.readString();
        goodsId = in.readString();
        goodsDetail = in.readString();
        goodsImgs = in.readString();
        message = in.readString();
        token = in.readString();
        goodsPrice = in.readDouble();
        remainNums = in.readInt();
        buyingNum = in.readInt();
    }

    /**
     * Field order here is the only layout of the parcel; any new field must go at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeName);
        dest.writeString(storeAddress);
        dest.writeString(storePhone);
        dest.writeString(goodsId);
        dest.writeString(goodsDetail);
        dest.writeString(goodsImgs);
        dest.writeString(message);
        dest.writeString(token);
        dest.writeDouble(goodsPrice);
        dest.writeInt(remainNums);
        dest.writeInt(buyingNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name when it rebuilds the object from a parcel;
     * newArray only allocates.
     */
    public static final Creator<SubmitOrderQuery> CREATOR = new Creator<SubmitOrderQuery>() {
        @Override
        public SubmitOrderQuery createFromParcel(Parcel in) {
            return new SubmitOrderQuery(in);
        }

        @Override
        public SubmitOrderQuery[] newArray(int size) {
            return new SubmitOrderQuery[size];
        }
    };
}
