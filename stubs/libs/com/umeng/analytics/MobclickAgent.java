// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). Statistics go to an outside
// service, so page visits are not recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }
}
