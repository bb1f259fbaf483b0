/*
 * One comment on a topic, kept as six strings with getters and setters and made Parcelable so a
 * comment can pass between screens. writeToParcel writes the strings in field order, and CREATOR
 * rebuilds the object through the protected Parcel constructor, which reads them in that same
 * order.
 */
package com.telmetro.model.customer.domain.lifeCircle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条评论：fromUid/fromUname 评论人，toUname 被回复人。
 */
public class UserCommentlistDto implements Parcelable {
    private String id;
    private String fromUid;
    private String fromUname;
    private String toUname;
    private String content;
    private String userHead;

    public UserCommentlistDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromUname() {
        return fromUname;
    }

    public void setFromUname(String fromUname) {
        this.fromUname = fromUname;
    }

    public String getToUname() {
        return toUname;
    }

    public void setToUname(String toUname) {
        this.toUname = toUname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    /**
     * Every field is a String, so if this order and writeToParcel's order drift apart nothing
     * throws. For example, swapping fromUname and toUname on one side alone would show the reply
     * target as the commenter.
     */
    protected UserCommentlistDto(Parcel in) {
        id = in.readString();
        fromUid = in.readString();
        fromUname = in.readString();
        toUname = in.readString();
        content = in.readString();
        userHead = in.readString();
    }

    /**
     * flags is unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fromUid);
        dest.writeString(fromUname);
        dest.writeString(toUname);
        dest.writeString(content);
        dest.writeString(userHead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up under this exact name; newArray only allocates.
     */
    public static final Creator<UserCommentlistDto> CREATOR = new Creator<UserCommentlistDto>() {
        @Override
        public UserCommentlistDto createFromParcel(Parcel in) {
            return new UserCommentlistDto(in);
        }

        @Override
        public UserCommentlistDto[] newArray(int size) {
            return new UserCommentlistDto[size];
        }
    };
}
