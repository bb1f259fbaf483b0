/*
 * Plays the JPush server by sending broadcasts with JPush's actions, category and extras, then
 * checks what the app's receiver does with them. Registration and reconnect broadcasts must make
 * the app send its registration id to the test server, together with the device's ANDROID_ID. The
 * logged-in-elsewhere text, as an alert or a message, raises a dialog whose buttons re-log in or
 * leave for the login screen. The deleted-account alert logs out, other alert text raises nothing,
 * and an opened notification starts Main and clears that notification. The first user record in
 * the server's data is the logged-in account throughout.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.ServerCustomer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Job 28: the push receiver as JPush calls it (registration, the two account dialogs, an opened notification). */
public class PushTest extends AppTestBase {

    /**
     * Alert texts the receiver acts on. The deleted-account test sends DELETED with a clause
     * appended, so that alert does not have to match it exactly.
     */
    private static final String ELSEWHERE = "您的账号在另一台设备登录，如非本人操作，请修改密码";
    private static final String DELETED = "您的账号存在违规行为已被管理员删除";

    /** Sends a broadcast as JPush does: its action, the app's package and category, and the extras. */
    private void push(String action, String key, Object value) {
        Intent intent = new Intent(action).setPackage(app().getPackageName()).addCategory(app().getPackageName());
        // Extras are typed by the value: Integer and Boolean keep their types, and anything else
        // is cast to String, so any other type throws ClassCastException.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        app().sendBroadcast(intent);
        // Runs pending main-looper work so the receiver has handled the broadcast before the
        // caller checks anything.
        idle();
    }

    private JsonObject xiaoming() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static String message(AlertDialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void registrationIdIsSentWithTheUserId() {
        // A fixed ANDROID_ID, so the uploaded uuid can be compared.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        loginAsXiaoming();
        start(MainActivity.class);
        String regId = JPushInterface.getRegistrationID(app());
        waitFor("push id from Main", () -> xiaoming().has("registerId"));
        assertEquals(regId, xiaoming().get("registerId").getAsString());
        assertEquals("9774d56d682e549c", xiaoming().get("uuid").getAsString());

        // The id is removed before each broadcast, so each wait can pass only on a new upload
        // caused by that broadcast.
        xiaoming().remove("registerId");
        push(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, regId);
        waitFor("push id from the receiver", () -> xiaoming().has("registerId"));

        xiaoming().remove("registerId");
        push(JPushInterface.ACTION_CONNECTION_CHANGE, JPushInterface.EXTRA_CONNECTION_CHANGE, true);
        waitFor("push id after a reconnect", () -> xiaoming().has("registerId"));
    }

    @Test
    public void loggedInElsewhereDialogReLoginsOrExitsToLogin() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        // Renames the account on the server only. The session name after re-login then proves the
        // login went to the server.
        xiaoming().addProperty("userName", "明明");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_ALERT, ELSEWHERE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(dialog).contains(ELSEWHERE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("re-login toast", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("明明", ServerCustomer.I.getAccountName());

        // The same text sent as a custom message must raise a second dialog, separate from the
        // first.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, ELSEWHERE);
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(custom != dialog && custom.isShowing());
        custom.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("all screens closed", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
    }

    @Test
    public void accountDeletedDialogLogsOut() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_ALERT, DELETED + "，如有疑问请联系客服");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("all screens closed", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        // Logging out removes the token from the server record and empties it in the session.
        assertFalse(xiaoming().has("token"));
        assertEquals("", ServerCustomer.I.getToken());
    }

    @Test
    public void otherTextIsIgnoredAndOpeningTheNotificationOpensMain() {
        start(MainActivity.class);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts notification id 7, the id the opened broadcast names below.
        nm.notify(7, new Notification());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_ALERT, "新品上架，全场八折");
        // An alert matching neither known text must not raise a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        assertEquals(MainActivity.class.getName(), nextStartedName());
        // The opened notification, id 7, has been cancelled.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
