/*
 * Lifecycle callbacks to register on the Application. Both creation and resuming push the activity
 * to the top of ActivityManager's stack. Destruction removes it and lets Dialogs close a loading
 * dialog that activity showed.
 */
package com.ray.common.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ray.common.dialogs.Dialogs;

/**
 * 在 Application 中注册，把 Activity 的创建、回到前台和销毁记入 ActivityManager，销毁时关掉它显示的加载对话框
 */
public class DefaultActivityCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // addActivity removes before it adds, so the resume that follows creation does not make a
        // duplicate entry.
        ActivityManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 回到前台的界面移到栈顶
        ActivityManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.getInstance().removeActivity(activity);
        // Dialogs acts only if this exact activity showed the dialog; a dialog shown by another
        // activity stays open.
        Dialogs.onActivityDestroyed(activity);
    }
}
