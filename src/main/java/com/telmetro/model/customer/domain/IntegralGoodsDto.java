/*
 * One points-redemption record that Android can pass between components as a Parcelable. The
 * Parcel constructor reads goodsNum, createDate and the nested IntegralGoodsListDto in the order
 * writeToParcel writes them, and CREATOR rebuilds single instances and arrays.
 */
package com.telmetro.model.customer.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分兑换记录。
 */
public class IntegralGoodsDto implements Parcelable {
    private int goodsNum;
    private String createDate;
    private IntegralGoodsListDto integralShop;

    public IntegralGoodsDto() {
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public IntegralGoodsListDto getIntegralShop() {
        return integralShop;
    }

    public void setIntegralShop(IntegralGoodsListDto integralShop) {
        this.integralShop = integralShop;
    }

    protected IntegralGoodsDto(Parcel in) {
        // These reads must match writeToParcel exactly: an int, a string, then a parcelable.
        // Swapping any two of them would shift every later value.
        goodsNum = in.readInt();
        createDate = in.readString();
        // Passing this class loader lets the nested item's class be found when the Parcel is read
        // back. A null item written by writeParcelable comes back as null.
        integralShop = in.readParcelable(IntegralGoodsListDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsNum);
        dest.writeString(createDate);
        dest.writeParcelable(integralShop, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntegralGoodsDto> CREATOR = new Creator<IntegralGoodsDto>() {
        @Override
        public IntegralGoodsDto createFromParcel(Parcel in) {
            return new IntegralGoodsDto(in);
        }

        @Override
        public IntegralGoodsDto[] newArray(int size) {
            return new IntegralGoodsDto[size];
        }
    };
}
