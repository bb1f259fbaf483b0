/*
 * Receives JPush broadcasts and dispatches them by intent action. Registration and reconnection
 * events re-send the device registration through PushManager.login. Received messages and
 * notifications are matched by their text to show either a re-login dialog or an account-deleted
 * dialog over the current activity. Opening a notification clears it and starts MainActivity. Both
 * dialogs can end in logout, which uses the manager field that onReceive recreates on every
 * broadcast.
 */
package com.telmetro.customer.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.telmetro.customer.application.App;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.hyphenate.chat.EMClient;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.ActivityManager;
import com.ray.common.util.Toasts;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

/**
 * @desc 推送消息接收
 */

public class JushPushReceiver extends BroadcastReceiver {
    /**
     * Recreated at the start of each onReceive. logout reads it later from dialog callbacks, so it
     * holds the manager of the most recent broadcast.
     */
    LoginRegisterManager manager;
    @Override
    public void onReceive(Context context, Intent intent) {
        manager=new LoginRegisterManager(context,new LoginRegisterSource());
        // getExtras can return null; the two dispatch helpers check for that before reading it.
        Bundle bundle = intent.getExtras();
        Log.i("JushPushReceiver", "onReceive: 收到极光推送的信息");
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            //send the Registration Id to your server...
            savaPushId(regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.i("JushPushReceiver", "onReceive: 收到极光推送的信息 ------- ACTION_MESSAGE_RECEIVED");
            dispatchJPushCustomMsg(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.i("JushPushReceiver", "onReceive: 收到极光推送的信息 ------- ACTION_NOTIFICATION_RECEIVED");
            // Notification arrivals go through the same text matching as custom messages.
            dispatchJPushCustomMsg(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onClickNotificationMessage(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // 不处理
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            //监听长连接通道是否关闭
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);

            // Only a reconnect re-registers, and the id comes from JPush rather than from the
            // intent.
            if (connected) {
                String regId = JPushInterface.getRegistrationID(App.get());
                savaPushId(regId);
            }
        }
    }

    /**
     * 点击PUSH消息之后的处理
     */
    public void onClickNotificationMessage(Context context, Bundle bundle) {
        if (bundle == null) return;

        // getInt returns 0 when the extra is absent.
        int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        JPushInterface.clearNotificationById(context, notificationId);//清除掉通知栏

        // 打开自定义的Activity
        Intent i = new Intent(context, MainActivity.class);
        // NEW_TASK is required because a receiver's context is not an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * 分发处理消息
     */
    public void dispatchJPushCustomMsg(Context context, Bundle bundle) {
        if (bundle == null) return;
        int msgId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        // Takes the notification alert text first, then the custom message body, then an empty
        // string, so content is never null for the checks below.
        String content = bundle.getString(JPushInterface.EXTRA_ALERT, bundle.getString(JPushInterface.EXTRA_MESSAGE, ""));
        Log.i("JushPushReceiver", "dispatchJPushCustomMsg: content = " + content);

        // Matching is on message text: the login-conflict phrase may appear anywhere, while the
        // deleted-account text must start the message. Any other content is only logged.
        if (content.contains("您的账号在另一台")) {
            showAnotherPlaceLoginDialog(context, content, msgId);
        } else if (content.startsWith("您的账号存在违规行为已被管理员删除")) {

            showDelCountDialog(context, content, msgId);
        }
    }

    /**
     * 显示账号在另一台设备登录的对话框
     */
    public void showAnotherPlaceLoginDialog(final Context context, String content, int msgId) {
        // A dialog needs a live activity. If the tracker has none, the message is dropped and its
        // notification stays in the tray.
        final Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        JPushInterface.clearNotificationById(context, msgId);//清除掉通知栏
        // The dialog is not cancelable, so the user must choose re-login or exit.
        DialogHelp.getConfirmDialog(currentActivity, content, "重新登录", "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新登录
                LoginRegisterManager manager = new LoginRegisterManager(currentActivity, new LoginRegisterSource());

                // Re-login fetches the user info. On success the push registration is sent again
                // and a toast confirms the login.
                manager.requestUserInfoById().compose(new UITransformer<UserInfoDto>()).subscribe(new SubscribeWrap<UserInfoDto>() {
                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        //向极光推送发送账号登录id
                        PushManager.login(App.get());
                        Toasts.show("登录成功", App.get());
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout(currentActivity);
            }
        }).setCancelable(false).show();

    }

    /**
     * 显示您的账号存在违规行为已被管理员删除
     */
    public void showDelCountDialog(final Context context, String content, int msgId) {
        final Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        // Clears the notification before showing the dialog. Its only button logs out.
        JPushInterface.clearNotificationById(context, msgId);//清除掉通知栏
        DialogHelp.getMessageDialog(currentActivity, content, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout(currentActivity);
            }
        }).setCancelable(false).show();
    }

    /**
     * Delegates to PushManager.login, which fetches the registration id from JPush and sends it
     * only when a user id is present.
     */
    private void savaPushId(String regId) {
        //向极光推送发送账号登录id
        PushManager.login(App.get());

    }
    /**
     * 注销（删除本地登录信息）
     */
    private void logout(final Context currentActivity) {
        // Both outcomes log out of the chat client, close every open activity and start
        // LoginActivity from the captured activity. Only a successful local logout also clears the
        // Huanxin login flag on ServerCustomer.
        manager.logout().compose(new UITransformer<Boolean>()).subscribe(
                new SubscribeWrap<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                        Intent intent = new Intent(currentActivity, LoginActivity.class);
                        // 登出环信
                        EMClient.getInstance().logout(true);
                        // 关闭所有打开的页面
                        ActivityManager.getInstance().finishAllActivity();
                        currentActivity.startActivity(intent);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        Intent intent = new Intent(currentActivity, LoginActivity.class);

                        // 登出环信
                        EMClient.getInstance().logout(true);
                        ServerCustomer.I.setHuanxinLogin(false);
                        // 关闭所有打开的页面
                        ActivityManager.getInstance().finishAllActivity();
                        currentActivity.startActivity(intent);
                    }
                }
        );
    }

}
