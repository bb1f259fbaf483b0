/*
 * Plain holder for one user who liked a topic, the liker's id and head image value, with getters
 * and setters only.
 */
package com.telmetro.model.customer.domain.Zone;

/**
 * 点赞的用户。
 */
public class UserPraiselistDto {
    private String praiseUserId;
    private String userHead;

    public String getPraiseUserId() {
        return praiseUserId;
    }

    public void setPraiseUserId(String praiseUserId) {
        this.praiseUserId = praiseUserId;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }
}
