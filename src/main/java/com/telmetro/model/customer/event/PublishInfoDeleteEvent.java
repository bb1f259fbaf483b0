/*
 * Immutable event that carries only the deleted topic's id, set once in the constructor.
 */
package com.telmetro.model.customer.event;

/**
 * 用户删除了自己发布的话题（心情、闲置或失物招领）。
 */
public class PublishInfoDeleteEvent {
    private final String topicId;

    public PublishInfoDeleteEvent(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }
}
