package com.telmetro.customer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the stand-in server with the sample data, points the app at it, and drives screens as a
 * user would: start a screen, click, wait for the reply (RxJava's io threads, then the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        // A request of an earlier test that answered late may have logged its user in again.
        ServerCustomer.I.loginOut();
        server = new StandInServer(0, "stubs/server/sample-data.json");
        ServerCustomer.I.setApiAddress(server.getApiAddress());
    }

    @After
    public void stopServer() throws InterruptedException {
        // Replies to what the last screens asked for are handled in this test, not in the next one's start.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
        server.stop();
        ServerCustomer.I.loginOut();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the app's own manager, as the login screen does. */
    protected void login(String phone, String pwd) {
        new LoginRegisterManager(app(), new LoginRegisterSource()).requestLoginByPwd(phone, pwd).toBlocking().first();
    }

    protected void loginAsXiaoming() {
        login("13800000001", "123456");
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app(), cls), cls);
    }

    protected <T extends Activity> T start(Intent intent, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app asked to start next, started as Android would, and checked for its class. */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextScreen();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + cls.getName());
        }
        return start(intent, cls);
    }

    /** The class of the screen the app asked to start next, or null. */
    protected String nextStartedName() {
        Intent intent = nextScreen();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The next started intent that names a screen; a system request such as for permissions is passed over. */
    private Intent nextScreen() {
        Intent intent;
        do {
            intent = shadowOf(app()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper while the io threads answer, until the condition holds (10 s at most). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            // The server answers under its own lock, so a check of its state reads no half-made change.
            synchronized (server) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Every text the screen shows, in order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first shown view under root that shows exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last entry the server holds in a collection. */
    protected JsonObject last(String name) {
        JsonArray all = server.data().getAsJsonArray(name);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** Prints the screen reached: its class and the texts it shows. */
    protected static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }
}
