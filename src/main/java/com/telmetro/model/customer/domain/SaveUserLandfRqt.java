/*
 * Request object for saving a lost-and-found entry. It has the same identity, location, content
 * and attachment fields as SaveUserIdleRqt, plus an int type code. The two-argument constructor
 * sets token and user id. Everything else is set by setters without any checks.
 */
package com.telmetro.model.customer.domain;

/**
 * 保存失物招领信息
 */
public class SaveUserLandfRqt {

    private String token;

    private String consumerUserId;

    private String landflocation;//位置

    private String landfcontent;//内容

    /**
     * A primitive int, so an entry whose type was never set is sent as 0 rather than null. The
     * valid codes are not defined here.
     */
    private int landftype;//失物招领类型

    /**
     * All attachments travel in a single string.
     */
    private String consumerLandfAttachments;//附件信息

    public SaveUserLandfRqt() {
    }

    /**
     * Leaves location, content and attachments null and landftype at 0.
     */
    public SaveUserLandfRqt(String token, String consumerUserId) {
        this.token = token;
        this.consumerUserId = consumerUserId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getConsumerUserId() {
        return consumerUserId;
    }

    public void setConsumerUserId(String consumerUserId) {
        this.consumerUserId = consumerUserId;
    }

    public String getLandflocation() {
        return landflocation;
    }

    public void setLandflocation(String landflocation) {
        this.landflocation = landflocation;
    }

    public String getLandfcontent() {
        return landfcontent;
    }

    public void setLandfcontent(String landfcontent) {
        this.landfcontent = landfcontent;
    }

    public int getLandftype() {
        return landftype;
    }

    public void setLandftype(int landftype) {
        this.landftype = landftype;
    }

    public String getConsumerLandfAttachments() {
        return consumerLandfAttachments;
    }

    public void setConsumerLandfAttachments(String consumerLandfAttachments) {
        this.consumerLandfAttachments = consumerLandfAttachments;
    }
}
