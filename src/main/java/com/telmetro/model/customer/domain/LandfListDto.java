/*
 * Carries one lost-and-found post: its text, string timestamps, media, like and comment counts,
 * the posting user and its comments. Its fields match IdleListDto, except that the text is held in
 * landfcontent.
 */
package com.telmetro.model.customer.domain;

import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;

import java.util.List;

/**
 * 失物招领信息；isPraise 为 "true"/"false"（当前用户是否已点赞）。
 */
public class LandfListDto {
    private String id;
    private String landfcontent;
    private String createDate;
    /**
     * Dates are plain strings here, so ordering or formatting them needs parsing first.
     */
    private String updateDate;
    private String imgs;
    private String videoCover;
    /**
     * Text, not a boolean, so compare it as a string, as in "true".equals(isPraise). An unset
     * value is null and matches neither expected string.
     */
    private String isPraise;
    private int commentCount;
    /**
     * Both counts read 0 when never set and are kept apart from userCommentlist, so the list's
     * size need not equal commentCount.
     */
    private int praiseCount;
    private ConsumerUserDto consumerUser;
    /**
     * Null rather than empty when never set. The getter hands back this same list, so a caller's
     * edits change this object.
     */
    private List<UserCommentlistDto> userCommentlist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLandfcontent() {
        return landfcontent;
    }

    public void setLandfcontent(String landfcontent) {
        this.landfcontent = landfcontent;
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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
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

    public ConsumerUserDto getConsumerUser() {
        return consumerUser;
    }

    public void setConsumerUser(ConsumerUserDto consumerUser) {
        this.consumerUser = consumerUser;
    }

    public List<UserCommentlistDto> getUserCommentlist() {
        return userCommentlist;
    }

    public void setUserCommentlist(List<UserCommentlistDto> userCommentlist) {
        this.userCommentlist = userCommentlist;
    }
}
