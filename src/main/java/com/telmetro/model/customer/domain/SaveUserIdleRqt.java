/*
 * Request object for saving an idle item. It carries the token and user id, the location, the
 * content and the attachments as strings. The two-argument constructor fills in the identity
 * fields, and the others are set afterward through their setters. Nothing is validated or copied.
 */
package com.telmetro.model.customer.domain;

/**
 * 闲置物品信息类
 */
public class SaveUserIdleRqt {

    private String token;

    private String consumerUserId;

    private String idlelocation;//位置

    private String idlecontent;//内容

    /**
     * Attachments are one string, so any list form must be packed into it by the caller.
     */
    private String consumerIdleAttachments;//附件信息

    /**
     * Leaves all five fields null.
     */
    public SaveUserIdleRqt() {
    }

    /**
     * Fills only the identity fields; location, content and attachments stay null until set.
     */
    public SaveUserIdleRqt(String token, String consumerUserId) {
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

    public String getIdlelocation() {
        return idlelocation;
    }

    public void setIdlelocation(String idlelocation) {
        this.idlelocation = idlelocation;
    }

    public String getIdlecontent() {
        return idlecontent;
    }

    public void setIdlecontent(String idlecontent) {
        this.idlecontent = idlecontent;
    }

    public String getConsumerIdleAttachments() {
        return consumerIdleAttachments;
    }

    public void setConsumerIdleAttachments(String consumerIdleAttachments) {
        this.consumerIdleAttachments = consumerIdleAttachments;
    }
}
