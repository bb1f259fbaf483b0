/*
 * Checks the main screen's tabs and Me rows, first for a logged-out user and then for a logged-in
 * one. For the logged-in user it covers the update dialog offered when the server reports a higher
 * version code, the name and points on the Me tab, and a refreshed name after a pause and resume.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.telmetro.customer.ui.activity.AboutTelmetroActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.MyIntegralActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the tabs, the Me tab's rows, the version check and the profile refresh on resume. */
public class MainShellTest extends AppTestBase {

    @Test
    public void loggedOutUserIsSentToLoginFromMessagesFavouritesAndPrivateMeRows() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_message);
        // Messages and favourites need a login, so each of these clicks starts LoginActivity,
        // while the mood tab starts nothing.
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        click(main, R.id.tab_collect);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        click(main, R.id.tab_mood);
        assertNull(nextStartedName());

        click(main, R.id.tab_me);
        assertTrue(texts(main).contains("登录/注册"));
        click(main, R.id.tv_about);
        assertEquals(AboutTelmetroActivity.class.getName(), nextStartedName());
        idleFor(1000);
        // My points is a private row: logged out, it leads to login instead of the points screen.
        click(main, R.id.tv_my_integral);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
    }

    @Test
    public void loggedInUserSeesProfileRefreshedOnResumeAndTheUpdateDialog() {
        // Setting the company versionCode to 2 before the start is what makes the version check
        // offer an update.
        server.data().getAsJsonObject("company").addProperty("versionCode", 2);
        loginAsXiaoming();
        // A controller is kept, rather than using start, so the same activity can be paused and
        // resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor("version dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新版本", ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(dialog)).getTitle().toString());

        click(main, R.id.tab_me);
        assertTrue(texts(main).contains("小明"));
        assertTrue(texts(main).contains("积分：100"));
        click(main, R.id.tv_my_integral);
        assertEquals(MyIntegralActivity.class.getName(), nextStartedName());

        // The name changes only in the server data, so it can reach the screen only through the
        // refresh that the resume triggers.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("userName", "明明");
        controller.pause().resume();
        waitFor("refreshed name", () -> texts(main).contains("明明"));
    }
}
