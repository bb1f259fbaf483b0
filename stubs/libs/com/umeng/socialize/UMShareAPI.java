// Stand-in for Umeng's share/sign-in entry (com.umeng.socialize.UMShareAPI). WeChat sign-in is an
// outside service: getPlatformInfo reports an error, unless a test has handed over a WeChat
// account with setWeixinAccount, which it then returns through onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** action passed to UMAuthListener for a profile request */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> weixinAccount;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /**
     * The WeChat account the next sign-ins return: keys uid, name, iconurl, gender, unionid.
     * null means sign-in fails, as it does without WeChat.
     */
    public static synchronized void setWeixinAccount(Map<String, String> account) {
        weixinAccount = account == null ? null : new HashMap<>(account);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account;
        synchronized (UMShareAPI.class) {
            account = weixinAccount == null ? null : new HashMap<>(weixinAccount);
        }
        if (account == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有可用的" + platform.getShowWord() + "客户端"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, account);
        }
    }

    /** Results of outside apps come back here; none come on this machine. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is kept for an activity, so there is nothing to release or save. */
    public void release() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
