/*
 * Groups a topic's comment list and its liker list with a separate like total, all set from
 * outside with no logic of its own.
 */
package com.telmetro.model.customer.domain.Zone;

import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;

import java.util.List;

/**
 * 话题的评论与点赞。
 */
public class UserComment {
    /**
     * Stored independently of userPraiselist; nothing here ties this count to that list's size.
     */
    private int praiseCount;
    private List<UserCommentlistDto> userCommentlist;
    private List<UserPraiselistDto> userPraiselist;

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

    public List<UserPraiselistDto> getUserPraiselist() {
        return userPraiselist;
    }

    public void setUserPraiselist(List<UserPraiselistDto> userPraiselist) {
        this.userPraiselist = userPraiselist;
    }
}
