// Stand-in for Hyphenate's EaseUI kit entry (com.hyphenate.easeui.EaseUI). The in-process chat
// (com.hyphenate.chat) needs no set-up, so init has nothing to do.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    public boolean init(Context context, EMOptions options) {
        return true;
    }
}
