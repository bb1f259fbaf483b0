/*
 * Holds one mood post the current user has published, with getters and setters only and no logic.
 * The publisher is nested as a ConsumerUserDto object rather than kept as separate id or name
 * fields, so callers reach it through getConsumerUser.
 */
package com.telmetro.model.customer.domain.Zone;

import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;

/**
 * 我发布的心情。
 */
public class MyPublishMoodDto {
    private String id;
    private String moodTime;
    private String moodContent;
    private String imgs;
    private String videoCover;
    /**
     * Stays null until setConsumerUser is called; nothing here fills a default, so readers must
     * check it before using it.
     */
    private ConsumerUserDto consumerUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoodTime() {
        return moodTime;
    }

    public void setMoodTime(String moodTime) {
        this.moodTime = moodTime;
    }

    public String getMoodContent() {
        return moodContent;
    }

    public void setMoodContent(String moodContent) {
        this.moodContent = moodContent;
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

    public ConsumerUserDto getConsumerUser() {
        return consumerUser;
    }

    public void setConsumerUser(ConsumerUserDto consumerUser) {
        this.consumerUser = consumerUser;
    }
}
