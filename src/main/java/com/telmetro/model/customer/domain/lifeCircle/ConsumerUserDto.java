/*
 * Holds the publisher of a post, which mood entries nest, and implements Parcelable so it can also
 * be passed between screens on its own. writeToParcel writes its four strings in a fixed order,
 * and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.telmetro.model.customer.domain.lifeCircle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发布者（消费者用户）。
 */
public class ConsumerUserDto implements Parcelable {
    private String id;
    private String userName;
    private String userLevel;
    private String userHead;

    public ConsumerUserDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    /**
     * Must read id, userName, userLevel and userHead in exactly the order writeToParcel writes
     * them. Since all four are strings, a mismatch would not fail; it would put values in the
     * wrong fields.
     */
    protected ConsumerUserDto(Parcel in) {
        id = in.readString();
        userName = in.readString();
        userLevel = in.readString();
        userHead = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userName);
        dest.writeString(userLevel);
        dest.writeString(userHead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static field by name to unmarshal the class.
     */
    public static final Creator<ConsumerUserDto> CREATOR = new Creator<ConsumerUserDto>() {
        @Override
        public ConsumerUserDto createFromParcel(Parcel in) {
            return new ConsumerUserDto(in);
        }

        @Override
        public ConsumerUserDto[] newArray(int size) {
            return new ConsumerUserDto[size];
        }
    };
}
