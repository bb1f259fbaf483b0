/*
 * Exercises the profile screen, opened from the Me tab before every test, against the test server
 * and the in-memory session. One test changes birthday, sex and city through a date dialog, a
 * popup and a province dialog, then saves them with a single complete tap. One renames the account
 * and then changes the phone, which is refused until the number has eleven digits. One writes a
 * real PNG, serves it through a fake media store, picks it in the image picker and hands the
 * picker's result back to the avatar screen. Each test checks the server's first user record and,
 * where relevant, ServerCustomer.I.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.telmetro.customer.ui.activity.ChangeHeadPicActivity;
import com.telmetro.customer.ui.activity.ChangePhoneNumActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.MyInfoActivity;
import com.telmetro.customer.ui.activity.NickNameActivity;
import com.telmetro.model.customer.ServerCustomer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Job 8: the profile's birthday, sex, city, nickname, phone and avatar, from the Me tab. */
public class ProfileTest extends AppTestBase {

    /**
     * The profile screen that openProfile leaves open for each test; the nickname, phone and
     * avatar screens are all started from it.
     */
    private MyInfoActivity info;

    @Before
    public void openProfile() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.ll_user_info);
        info = next(MyInfoActivity.class);
    }

    @Test
    public void birthdaySexAndCityAreSavedTogether() {
        // Checks the starting text in order: name, phone, birthday, sex, city.
        assertTrue(texts(info).matches(".*小明.*13800000001.*1990-01-01.*男.*德阳市.*"));
        click(info, R.id.ll_brithday);
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.np_year)).setValue(1992);
        // Only the year was moved, so the saved date keeps its month and day: 1990-01-01 becomes
        // 1992-01-01.
        date.findViewById(R.id.tv_select).performClick();
        click(info, R.id.ll_sex);
        popupView(R.id.tv_lady).performClick();
        click(info, R.id.ll_city_content);
        // The city dialog can arrive after the tap. Waiting until the latest dialog is no longer
        // the date dialog keeps the test from grabbing the old one.
        waitFor("city picker", () -> ShadowDialog.getLatestDialog() != date);
        Dialog city = ShadowDialog.getLatestDialog();
        ((RecyclerView) city.findViewById(R.id.rv_province)).getChildAt(0).performClick();
        // Confirms the first province row. The assertions show it saves as city code 510000 and
        // then shows 四川省 on the profile.
        city.findViewById(R.id.tv_confirm).performClick();
        click(info, R.id.bt_complete);
        waitForToast("更新成功");

        JsonObject u = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("1992-01-01", u.get("userBirthday").getAsString());
        // The lady option is stored as sex code 2.
        assertEquals("2", u.get("userSex").getAsString());
        assertEquals("510000", u.get("cityCode").getAsString());
        assertTrue(texts(info).matches(".*小明.*13800000001.*1992-01-01.*女.*四川省.*"));
    }

    @Test
    public void nicknameThenPhoneWhichMustHaveElevenDigits() {
        click(info, R.id.ll_nickname);
        NickNameActivity nick = next(NickNameActivity.class);
        type(nick, R.id.et_nikeName, "明明");
        click(nick, R.id.title_right_tv);
        waitForToast("更新成功");
        // A successful save closes the nickname screen and updates the session name.
        assertTrue(nick.isFinishing());
        assertEquals("明明", ServerCustomer.I.getAccountName());

        click(info, R.id.ll_phone);
        ChangePhoneNumActivity phone = next(ChangePhoneNumActivity.class);
        // The phone screen reuses the et_nikeName id for its input. A 5-digit number is refused at
        // once with a toast, so no wait is needed before checking it.
        type(phone, R.id.et_nikeName, "12345");
        click(phone, R.id.title_right_tv);
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_nikeName, "13911112222");
        click(phone, R.id.title_right_tv);
        waitForToast("更新成功");
        assertEquals("13911112222", ServerCustomer.I.getPhone());
        JsonObject u = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("明明", u.get("userName").getAsString());
        assertEquals("13911112222", u.get("userTelephone").getAsString());
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws IOException {
        // Writes a 300×200 RGB PNG with one red pixel to the app's files dir, so the picker and
        // cropper have a real image file to read.
        File photo = new File(app().getFilesDir(), "me.png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        img.setRGB(150, 100, 0xff0000);
        ImageIO.write(img, "png", photo);
        // From here on, every media store query answers with this one file.
        mediaStoreHolds(photo);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(info, R.id.ll_set_head_icon);
        ChangeHeadPicActivity head = next(ChangeHeadPicActivity.class);
        click(head, R.id.title_right_img);
        // The avatar screen's pick button starts the picker. Its intent is taken from the
        // started-activity queue and launched by hand.
        Intent pick = shadowOf(app()).getNextStartedActivity();
        ImageGridActivity grid = start(pick, ImageGridActivity.class);
        ListView list = findList(grid.getWindow().getDecorView());
        // Taps position 0 of the first list found in the picker's window.
        list.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities by itself. The picker's result code
        // and intent are therefore delivered to the avatar screen here, which leads to the crop
        // and upload checked below.
        shadowOf(head).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitForToast("更新成功");

        String url = server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("userHead").getAsString();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-crop_\\d+\\.jpg"));
        assertEquals(url, ServerCustomer.I.getHeadUrl());
        assertTrue(head.isFinishing());
    }

    /**
     * Registers a provider for the MediaStore authority. Every query, whatever its URI or
     * arguments, answers with the same one-row cursor holding the photo's path in the DATA column,
     * while insert, update and delete change nothing.
     */
    private static void mediaStoreHolds(File photo) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{photo.getPath()});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return cursor; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /**
     * Depth-first search of the view tree that returns the first ListView met in child order, or
     * null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view of the newest popup window on screen. */
    private static View popupView(int id) {
        // Searches the window views from the end of the list, so the most recently added window is
        // checked first. Throws an AssertionError naming the id when no window holds it.
        java.util.List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no popup view " + id);
    }


}
