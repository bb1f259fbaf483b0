// Stand-in for Hyphenate's (Easemob IM) client (com.hyphenate.chat.EMClient). The Easemob server
// is an outside service; this is a small in-process chat: login takes any non-blank user id, and
// messages are kept in memory for the life of the process (see EMChatManager).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    /** 用户名为空 */
    public static final int ERROR_INVALID_USER_NAME = 101;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** Calls back at once: onSuccess for a non-blank id, onError for a blank one. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.trim().isEmpty()) {
            callback.onError(ERROR_INVALID_USER_NAME, "用户名不能为空");
            return;
        }
        synchronized (this) {
            currentUser = userName;
        }
        callback.onSuccess();
    }

    /** unbindToken: there is no push token to unbind here. */
    public synchronized void logout(boolean unbindToken) {
        currentUser = null;
    }

    /** The logged-in user id, null when logged out. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
