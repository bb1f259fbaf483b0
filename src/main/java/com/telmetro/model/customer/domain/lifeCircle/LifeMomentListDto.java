/*
 * Holds one posted moment with its text, place, time, image string, poster, view, comment and
 * praise counts, and comment list, and lets Android move it between components as a Parcelable.
 * writeToParcel writes the fields one after another, and the protected Parcel constructor reads
 * them back in the same sequence, so the two must always change together. The poster and the
 * comments travel through the Parcelable code of ConsumerUserDto and UserCommentlistDto. Android
 * finds the rebuilding constructor through the static CREATOR field.
 */
package com.telmetro.model.customer.domain.lifeCircle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LifeMomentListDto implements Parcelable {
    /**
     * id : null
     * isNewRecord : true
     * remarks : null
     * createDate : null
     * updateDate : null
     * consumerMoodId : null
     * moodLocation : null
     * moodContent : null
     * moodTime : null
     * consumerUser : null
     * imgs : null
     * viewCount : 0
     * isPraise : null
     * commentCount : 0
     * praiseCount : 0
     * userCommentlist : []
     */

    private String id;
    /**
     * A primitive boolean, so it is false until set; in a parcel it travels as a single byte.
     */
    private boolean isNewRecord;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String consumerMoodId;
    private String moodLocation;
    private String moodContent;
    private String moodTime;
    /**
     * Nested Parcelable that may be null; it is written and read through the parcel's generic
     * Parcelable calls rather than field by field.
     */
    private ConsumerUserDto consumerUser;
    private String imgs;
    /**
     * The three counts are primitive ints, so they are 0 when never set, and the setters accept
     * any int, negative included.
     */
    private int viewCount;
    /**
     * Kept as a String, not a boolean, and passed through the parcel as text unchanged.
     */
    private String isPraise;
    private int commentCount;
    private int praiseCount;
    private String videoCover;

    /**
     * May be null or empty; the typed-list parcel calls below keep null apart from empty.
     */
    private List<UserCommentlistDto> userCommentlist;

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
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

    @Override
    public int describeContents() {
        // Returning 0 tells the platform that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the whole parcel format: each value must be read back by the
        // constructor with the matching type at the same position, or every later field is read
        // from the wrong offset.
        dest.writeString(this.id);
        // True is sent as byte 1 and false as byte 0; the constructor turns any nonzero byte back
        // into true.
        dest.writeByte(this.isNewRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.remarks);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.consumerMoodId);
        dest.writeString(this.moodLocation);
        dest.writeString(this.moodContent);
        dest.writeString(this.moodTime);
        // writeParcelable stores the object's class name before its fields, so a null consumerUser
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.consumerUser, flags);
        dest.writeString(this.imgs);
        dest.writeInt(this.viewCount);
        dest.writeString(this.isPraise);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.praiseCount);
        // writeTypedList writes a count and then each element; a null list writes -1, which
        // createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(this.userCommentlist);
    }

    /**
     * Leaves every field at its default (null references, false, zero counts) for filling through
     * the setters.
     */
    public LifeMomentListDto() {
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with the same types; a
     * missing or extra read shifts all later fields.
     */
    protected LifeMomentListDto(Parcel in) {
        this.id = in.readString();
        this.isNewRecord = in.readByte() != 0;
        this.remarks = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.consumerMoodId = in.readString();
        this.moodLocation = in.readString();
        this.moodContent = in.readString();
        this.moodTime = in.readString();
        // The class loader of ConsumerUserDto lets the platform load the class named in the parcel
        // for this nested object.
        this.consumerUser = in.readParcelable(ConsumerUserDto.class.getClassLoader());
        this.imgs = in.readString();
        this.viewCount = in.readInt();
        this.isPraise = in.readString();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        // Rebuilds each comment through UserCommentlistDto.CREATOR, so that class must expose a
        // matching public static creator.
        this.userCommentlist = in.createTypedArrayList(UserCommentlistDto.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild instances: createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array whose slots are
     * all null.
     */
    public static final Creator<LifeMomentListDto> CREATOR = new Creator<LifeMomentListDto>() {
        @Override
        public LifeMomentListDto createFromParcel(Parcel source) {
            return new LifeMomentListDto(source);
        }

        @Override
        public LifeMomentListDto[] newArray(int size) {
            return new LifeMomentListDto[size];
        }
    };
}
