/*
 * Describes one store item and implements Parcelable so it can pass between screens; search
 * responses also hold lists of it. writeToParcel flattens eight strings, two doubles, an int, a
 * boolean and a nested store object in a fixed order. CREATOR rebuilds the item through the
 * protected Parcel constructor, which must read them back in the same order.
 */
package com.telmetro.model.customer.domain.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;

/**
 * 商品；isNew/isHot/isClean 为 "true" 时显示对应标签，discountPrice 为 0 表示没有折扣价。
 */
public class StoreGoodsStaticDto implements Parcelable {
    private String id;
    private String title;
    private String detail;
    private String files;
    private String imgs;
    /**
     * Strings rather than booleans, so they default to null until set. writeString and readString
     * carry a null through the parcel unchanged.
     */
    private String isNew;
    private String isHot;
    private String isClean;
    private double referencePrice;
    /**
     * 0.0 is also the default before setDiscountPrice is called, so an unset price reads the same
     * as no discount.
     */
    private double discountPrice;
    private int remainNum;
    private boolean isCollect;
    private StoreUserIdDto storeUserId;

    public StoreGoodsStaticDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsClean() {
        return isClean;
    }

    public void setIsClean(String isClean) {
        this.isClean = isClean;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public StoreUserIdDto getStoreUserId() {
        return storeUserId;
    }

    public void setStoreUserId(StoreUserIdDto storeUserId) {
        this.storeUserId = storeUserId;
    }

    protected StoreGoodsStaticDto(Parcel in) {
        id = in.readString();
        title = in.readString();
        detail = in.readString();
        files = in.readString();
        imgs = in.readString();
        isNew = in.readString();
        isHot = in.readString();
        isClean = in.readString();
        referencePrice = in.readDouble();
        discountPrice = in.readDouble();
        remainNum = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isCollect = in.readByte() != 0;
        // The StoreUserIdDto class loader lets the nested object be found and rebuilt.
        // writeParcelable records a null as a marker, so a null storeUserId also comes back null.
        storeUserId = in.readParcelable(StoreUserIdDto.class.getClassLoader());
    }

    /**
     * The order here is the whole wire format. A new field has to be added at the same position
     * both here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(files);
        dest.writeString(imgs);
        dest.writeString(isNew);
        dest.writeString(isHot);
        dest.writeString(isClean);
        dest.writeDouble(referencePrice);
        dest.writeDouble(discountPrice);
        dest.writeInt(remainNum);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isCollect ? 1 : 0));
        // Passes flags on, so the nested object is written under the same flags as this one.
        dest.writeParcelable(storeUserId, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this exact public static name. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates.
     */
    public static final Creator<StoreGoodsStaticDto> CREATOR = new Creator<StoreGoodsStaticDto>() {
        @Override
        public StoreGoodsStaticDto createFromParcel(Parcel in) {
            return new StoreGoodsStaticDto(in);
        }

        @Override
        public StoreGoodsStaticDto[] newArray(int size) {
            return new StoreGoodsStaticDto[size];
        }
    };
}
