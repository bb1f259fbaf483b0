// Stand-in for Hyphenate's chat manager (com.hyphenate.chat.EMChatManager). Conversations are kept
// in memory per logged-in user for the life of the process; a sent message goes into the
// sender's conversation with the receiver.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /** user -> (other user -> conversation), in order of the latest message, oldest first */
    private final Map<String, LinkedHashMap<String, EMConversation>> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** Conversations are in memory already; there is nothing to load. */
    public void loadAllConversations() {
    }

    /** Fails (status FAIL) when no user is logged in. */
    public synchronized void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            message.failed();
            return;
        }
        LinkedHashMap<String, EMConversation> mine = conversations.get(me);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(me, mine);
        }
        EMConversation conversation = mine.remove(message.getTo());
        if (conversation == null) conversation = new EMConversation(message.getTo());
        mine.put(message.getTo(), conversation);
        message.sent(me, System.currentTimeMillis());
        conversation.append(message);
    }

    /** The logged-in user's conversation with username, null if there is none. */
    public synchronized EMConversation getConversation(String username) {
        Map<String, EMConversation> mine = conversations.get(EMClient.getInstance().getCurrentUser());
        return mine == null ? null : mine.get(username);
    }

    /** The logged-in user's conversations, the latest first. */
    public synchronized List<EMConversation> getAllConversations() {
        List<EMConversation> list = new ArrayList<>();
        Map<String, EMConversation> mine = conversations.get(EMClient.getInstance().getCurrentUser());
        if (mine != null) {
            for (EMConversation conversation : mine.values()) list.add(0, conversation);
        }
        return list;
    }
}
