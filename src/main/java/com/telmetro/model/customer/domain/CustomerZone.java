/*
 * Holds one user post with its author, counts and latest comments, and can be passed between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order. The
 * nested ConsumerUserDto and UserCommentlistDto objects must be Parcelable for this to work.
 * itemType holds one of the ITEM_ZONE_* codes and defaults to text; nothing here checks that a
 * value set later is one of them.
 */
package com.telmetro.model.customer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;

import java.util.List;

public class CustomerZone implements Parcelable {

    /**
     * The six ITEM_ZONE_* codes run from 0 to 5.
     */
    public static final int ITEM_ZONE_TEXT = 0; // zone text

    public static final int ITEM_ZONE_IMG_ONE = 1; // zone img one

    public static final int ITEM_ZONE_IMG_TWO = 2; // zone img two

    public static final int ITEM_ZONE_IMG_THREE = 3; // zone img three

    public static final int ITEM_ZONE_IMG_MULTIPLE = 4; // zone img item > 3

    public static final int ITEM_ZONE_IMG_VIDEO = 5; // zone img video

    /**
     * 类型
     */
    private int itemType = ITEM_ZONE_TEXT;

    /**
     * 自增主键id
     */
    private String id;

    /**
     * 是否为新记录
     */
    private  boolean isNewRecord;
    /**
     * 备注信息
     */
    private String remarks;
    /**
     * 创建时间
     */
    private String createDate;

    /**
     * 最后一次更新时间
     */
    private String updateDate;
    /**
     * 用户动态表的业务主键id
     */
    private String consumerMoodId;
    /**
     *  动态地址位置
     */
    private String moodLocation;
    /**
     * 动态文字
     */
    private String moodContent;
    /**
     * 动态时间
     */
    private String moodTime;
    /**
     *  用户信息
     */
    private ConsumerUserDto consumerUser;
    /**
     * 图文信息
     */
    private String imgs;
    /**
     * 访问量
     */
    private int viewCount;
    /**
     * 是否点赞
     */
    private String isPraise;
    /**
     * 评论量
     */
    private int commentCount;
    /**
     * 点赞量
     */
    private int praiseCount;
    /**
     * 最新评论列表
     */
    private List<UserCommentlistDto> userCommentlist;

    /**
     * Leaves itemType at ITEM_ZONE_TEXT, the ints at 0, isNewRecord false and every reference
     * null.
     */
    public CustomerZone() {
    }

    /**
     * Reads must keep exactly the order of the writes in writeToParcel. If a field is added or
     * moved on only one side, every later value is read into the wrong field or with the wrong
     * type.
     */
    protected CustomerZone(Parcel in) {
        itemType = in.readInt();
        id = in.readString();
        // Any non-zero byte becomes true. writeToParcel only ever writes 1 or 0.
        isNewRecord = in.readByte() != 0;
        remarks = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        consumerMoodId = in.readString();
        moodLocation = in.readString();
        moodContent = in.readString();
        moodTime = in.readString();
        // The class loader of ConsumerUserDto lets the parcel resolve the nested type; a user
        // written as null reads back as null.
        consumerUser = in.readParcelable(ConsumerUserDto.class.getClassLoader());
        imgs = in.readString();
        viewCount = in.readInt();
        isPraise = in.readString();
        commentCount = in.readInt();
        praiseCount = in.readInt();
        // Rebuilds each comment through UserCommentlistDto.CREATOR. A list written as null comes
        // back null, not empty.
        userCommentlist = in.createTypedArrayList(UserCommentlistDto.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances and to allocate
     * arrays of this type.
     */
    public static final Creator<CustomerZone> CREATOR = new Creator<CustomerZone>() {
        @Override
        public CustomerZone createFromParcel(Parcel in) {
            return new CustomerZone(in);
        }

        @Override
        public CustomerZone[] newArray(int size) {
            return new CustomerZone[size];
        }
    };

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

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

    public String getRemarks() {
        return remarks;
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

    public String getConsumerMoodId() {
        return consumerMoodId;
    }

    public void setConsumerMoodId(String consumerMoodId) {
        this.consumerMoodId = consumerMoodId;
    }

    public String getMoodLocation() {
        return moodLocation;
    }

    public void setMoodLocation(String moodLocation) {
        this.moodLocation = moodLocation;
    }

    public String getMoodContent() {
        return moodContent;
    }

    public void setMoodContent(String moodContent) {
        this.moodContent = moodContent;
    }

    public String getMoodTime() {
        return moodTime;
    }

    public void setMoodTime(String moodTime) {
        this.moodTime = moodTime;
    }

    public ConsumerUserDto getConsumerUser() {
        return consumerUser;
    }

    public void setConsumerUser(ConsumerUserDto consumerUser) {
        this.consumerUser = consumerUser;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public List<UserCommentlistDto> getUserCommentlist() {
        return userCommentlist;
    }

    public void setUserCommentlist(List<UserCommentlistDto> userCommentlist) {
        this.userCommentlist = userCommentlist;
    }

    /**
     * 0 means the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(id);
        // The boolean goes in as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isNewRecord ? 1 : 0));
        dest.writeString(remarks);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(consumerMoodId);
        dest.writeString(moodLocation);
        dest.writeString(moodContent);
        dest.writeString(moodTime);
        // The flags are passed on so the nested user is written under the same write conditions.
        dest.writeParcelable(consumerUser, flags);
        dest.writeString(imgs);
        dest.writeInt(viewCount);
        dest.writeString(isPraise);
        dest.writeInt(commentCount);
        dest.writeInt(praiseCount);
        // Each comment is written through its own writeToParcel; the Parcel constructor rebuilds
        // them with the matching CREATOR.
        dest.writeTypedList(userCommentlist);
    }
}
