// Stand-in for Umeng share's result callback (com.umeng.socialize.UMShareListener). WeChat is an
// outside service, so a share can only fail here.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onError(SHARE_MEDIA platform, Throwable t);
}
