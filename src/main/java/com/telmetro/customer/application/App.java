/*
 * Sets up the application process on creation, in this order: the chat UI library, activity
 * tracking, automatic login, share and analytics SDKs, logging and the map SDK. A static reference
 * assigned in onCreate lets other code reach the instance through get().
 */
package com.telmetro.customer.application;

import android.app.ActivityManager;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.hyphenate.easeui.EaseUI;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.DefaultActivityCallback;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Iterator;
import java.util.List;

public class App extends BaseApplication {

    private static App mApp;
    private DefaultActivityCallback defaultActivityCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below, because autoLogin passes mApp and code run during
        // them may call get().
        mApp = this;
        initHuanxinIm();
        watchCurActivity();
        // 触发自动登陆
        autoLogin();
        //设置微信AppId
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        UMConfigure.setLogEnabled(true);
        UMShareAPI.get(this);

        //第二个参数是友盟appKey，也就是友盟创建的应用的Key
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 添加Logger日志
        Logger.addLogAdapter(new AndroidLogAdapter());

        // 在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(this);
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //统计
        StatService.autoTrace(this, true, false);

    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized App get() {
        return mApp;
    }

    protected void watchCurActivity() {

        defaultActivityCallback = new DefaultActivityCallback();
        registerActivityLifecycleCallbacks(defaultActivityCallback);
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Builds a new manager around the application context and asks it to log in from stored
        // data. This runs after the chat library has been initialised in onCreate.
        new LoginRegisterManager(mApp, new LoginRegisterSource()).autoLoginByDB();
    }

    /**
     * 环信IM初始化
     */
    private void initHuanxinIm() {
        EaseUI.getInstance().init(this, null);
    }

    /**
     * 检查当前进程名称
     */
    private String getAppName(int pID) {
        // Walks the running processes and returns the name of the first one whose pid matches, or
        // null when none matches.
        String processName = null;
        ActivityManager am = (ActivityManager) this
                .getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }
}
