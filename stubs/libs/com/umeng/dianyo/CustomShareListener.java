// Stands in for the app's share-result listener (com.umeng.dianyo.CustomShareListener, missing
// from the tree): shows the result of a share to the activity it was made for.
package com.umeng.dianyo;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class CustomShareListener<T extends Activity> implements UMShareListener {

    private final WeakReference<T> activity;

    public CustomShareListener(T activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        T a = activity.get();
        if (a == null) return;
        Toast.makeText(a, platform.getShowWord() + " 分享失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
