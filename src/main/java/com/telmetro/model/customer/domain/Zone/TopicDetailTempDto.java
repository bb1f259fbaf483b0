/*
 * Carries one topic from one screen to the next by implementing Parcelable, so it can travel in an
 * Intent or Bundle. Callers fill it through the setters. writeToParcel flattens the ten fields in
 * a fixed order, and CREATOR rebuilds a copy through the protected Parcel constructor, which reads
 * them back in that same order.
 */
package com.telmetro.model.customer.domain.Zone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打开话题详情时传递的数据；topicType：1 心情，2 闲置，3 失物招领。
 */
public class TopicDetailTempDto implements Parcelable {
    private String topicId;
    private String topicUserId;
    private String userHeadUrl;
    private String userNickName;
    private String topicTime;
    private String topicContent;
    private String files;
    private String videoCover;
    private String consumerUserId;
    /**
     * A new instance holds 0 here until setTopicType is called. 0 is none of the three documented
     * values, so the receiving side sees 0 if the sender never set the type.
     */
    private int topicType;

    public TopicDetailTempDto() {
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicUserId() {
        return topicUserId;
    }

    public void setTopicUserId(String topicUserId) {
        this.topicUserId = topicUserId;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getTopicTime() {
        return topicTime;
    }

    public void setTopicTime(String topicTime) {
        this.topicTime = topicTime;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getConsumerUserId() {
        return consumerUserId;
    }

    public void setConsumerUserId(String consumerUserId) {
        this.consumerUserId = consumerUserId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    /**
     * Reads nine strings and then one int, in exactly the order writeToParcel writes them. Adding,
     * removing or reordering a field on only one side shifts every later read and gives wrong
     * values. A null written by writeString comes back as null.
     */
    protected TopicDetailTempDto(Parcel in) {
        topicId = in.readString();
        topicUserId = in.readString();
        userHeadUrl = in.readString();
        userNickName = in.readString();
        topicTime = in.readString();
        topicContent = in.readString();
        files = in.readString();
        videoCover = in.readString();
        consumerUserId = in.readString();
        topicType = in.readInt();
    }

    /**
     * flags plays no part here because every field is a String or an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicUserId);
        dest.writeString(userHeadUrl);
        dest.writeString(userNickName);
        dest.writeString(topicTime);
        dest.writeString(topicContent);
        dest.writeString(files);
        dest.writeString(videoCover);
        dest.writeString(consumerUserId);
        dest.writeInt(topicType);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when unmarshalling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<TopicDetailTempDto> CREATOR = new Creator<TopicDetailTempDto>() {
        @Override
        public TopicDetailTempDto createFromParcel(Parcel in) {
            return new TopicDetailTempDto(in);
        }

        @Override
        public TopicDetailTempDto[] newArray(int size) {
            return new TopicDetailTempDto[size];
        }
    };
}
