/*
 * Request object for saving a user post. It carries the login token, the poster's user id, the
 * image data, the location and the text. Values are only stored and returned; nothing is checked
 * or defaulted, so unset fields stay null.
 */
package com.telmetro.model.customer.domain;

public class SaveMoodRqt {
    /**
     * 保存动态
     */

    private String token;//用户登录token

    /**
     * All images travel in one string; its format is set by whoever fills it, not here.
     */
    private String imgs; //上传图片用户动态

    private String moodLocation;// 用户动态位置

    private String moodContent;// 用户动态内容

    /**
     * Sent together with token; nothing here checks that the two belong to the same user.
     */
    private String consumerUserId;//	所属客户

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getMoodContent() {
        return moodContent;
    }

    public void setMoodContent(String moodContent) {
        this.moodContent = moodContent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMoodLocation() {
        return moodLocation;
    }

    public void setMoodLocation(String moodLocation) {
        this.moodLocation = moodLocation;
    }

    public String getConsumerUserId() {
        return consumerUserId;
    }

    public void setConsumerUserId(String consumerUserId) {
        this.consumerUserId = consumerUserId;
    }
}
