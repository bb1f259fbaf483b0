// Stand-in for Baidu Mobstat (com.baidu.mobstat.StatService). Statistics go to an outside service,
// so nothing is traced here.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceWebView) {
    }
}
