/*
 * One item in the points shop. It is Parcelable so it can travel inside IntegralGoodsDto or on its
 * own. writeToParcel writes id, name, integral and imgs as strings, and the Parcel constructor
 * reads them back in that same order.
 */
package com.telmetro.model.customer.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分商城的商品；integral 为所需积分（数字串）。
 */
public class IntegralGoodsListDto implements Parcelable {
    private String id;
    private String name;
    /**
     * Kept as text, so any arithmetic needs parsing first, and Integer.parseInt throws on null or
     * on input that is not digits.
     */
    private String integral;
    private String imgs;

    public IntegralGoodsListDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    protected IntegralGoodsListDto(Parcel in) {
        id = in.readString();
        name = in.readString();
        integral = in.readString();
        // Four strings in a fixed order. readString and writeString both carry nulls, so an unset
        // field survives the round trip as null.
        imgs = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(integral);
        dest.writeString(imgs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntegralGoodsListDto> CREATOR = new Creator<IntegralGoodsListDto>() {
        @Override
        public IntegralGoodsListDto createFromParcel(Parcel in) {
            return new IntegralGoodsListDto(in);
        }

        @Override
        public IntegralGoodsListDto[] newArray(int size) {
            return new IntegralGoodsListDto[size];
        }
    };
}
