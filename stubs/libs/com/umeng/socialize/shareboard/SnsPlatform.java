// Stand-in for Umeng share's board entry (com.umeng.socialize.shareboard.SnsPlatform): the
// platform the user picked on the board and the name it was shown with.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public final SHARE_MEDIA platform;
    public final String showWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        this.showWord = platform.getShowWord();
    }
}
