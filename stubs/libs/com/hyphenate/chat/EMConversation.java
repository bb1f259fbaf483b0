// Stand-in for Hyphenate's conversation (com.hyphenate.chat.EMConversation): the messages with one
// other user, plus an extra field the chat screen uses for that user's display name.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /** the other user's id */
    public String conversationId() {
        return conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized String getExtField() {
        return extField;
    }

    public synchronized void setExtField(String extField) {
        this.extField = extField;
    }

    synchronized void append(EMMessage message) {
        messages.add(message);
    }
}
