/*
 * One order, Parcelable so it can be handed between Android components. writeToParcel writes nine
 * fields, and the Parcel constructor reads them back in the same order. The store's StoreUserDto
 * and the goods' StoreGoodsStaticDto are nested as parcelables, so both of those types implement
 * Parcelable. CREATOR is how Android rebuilds instances.
 */
package com.telmetro.model.customer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;

/**
 * 订单；orderState："1" 待付款，"2" 已付款，"3" 已取消，"4" 已关闭，"5" 已完成。
 */
public class OrderDto implements Parcelable {
    private String id;
    private String orderNumber;
    /**
     * Compared as text against the codes listed above, so use equals rather than ==. An unset
     * state is null and matches none of them.
     */
    private String orderState;
    private String createDate;
    private String payTime;
    private int goodsNum;
    /**
     * A binary double, so a value such as 0.1 + 0.2 prints as 0.30000000000000004 unless it is
     * formatted to two decimals before display.
     */
    private double goodsPriceSum;
    private StoreUserDto storeUser;
    private StoreGoodsStaticDto storeGoodsStatic;

    public OrderDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsPriceSum() {
        return goodsPriceSum;
    }

    public void setGoodsPriceSum(double goodsPriceSum) {
        this.goodsPriceSum = goodsPriceSum;
    }

    public StoreUserDto getStoreUser() {
        return storeUser;
    }

    public void setStoreUser(StoreUserDto storeUser) {
        this.storeUser = storeUser;
    }

    public StoreGoodsStaticDto getStoreGoodsStatic() {
        return storeGoodsStatic;
    }

    public void setStoreGoodsStatic(StoreGoodsStaticDto storeGoodsStatic) {
        this.storeGoodsStatic = storeGoodsStatic;
    }

    protected OrderDto(Parcel in) {
        // The field order here must mirror writeToParcel: five strings, an int, a double, then two
        // parcelables. Inserting a field in only one of the two methods shifts all later reads.
        id = in.readString();
        orderNumber = in.readString();
        orderState = in.readString();
        createDate = in.readString();
        payTime = in.readString();
        goodsNum = in.readInt();
        goodsPriceSum = in.readDouble();
        // Each nested read uses its own class's loader so that the nested type can be located. A
        // null nested object written by writeParcelable reads back as null.
        storeUser = in.readParcelable(StoreUserDto.class.getClassLoader());
        storeGoodsStatic = in.readParcelable(StoreGoodsStaticDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderNumber);
        dest.writeString(orderState);
        dest.writeString(createDate);
        dest.writeString(payTime);
        dest.writeInt(goodsNum);
        dest.writeDouble(goodsPriceSum);
        dest.writeParcelable(storeUser, flags);
        dest.writeParcelable(storeGoodsStatic, flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the flattened data holds no file descriptors.
        return 0;
    }

    public static final Creator<OrderDto> CREATOR = new Creator<OrderDto>() {
        @Override
        public OrderDto createFromParcel(Parcel in) {
            return new OrderDto(in);
        }

        @Override
        public OrderDto[] newArray(int size) {
            return new OrderDto[size];
        }
    };
}
