// Stand-in for Hyphenate's group manager (com.hyphenate.chat.EMGroupManager). The in-process chat
// has no groups.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
