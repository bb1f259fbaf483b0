// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig). WeChat is an
// outside service, so the keys are not used on this machine.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
