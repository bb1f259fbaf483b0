/*
 * Covers the home feed's links, searching from Home, and following a store after scanning its QR
 * code. The scan test writes a QR picture of a store id to a temporary PNG and hands its path to
 * CaptureActivity.setFrameFile. It then carries the capture's result back into MainActivity by
 * hand with receiveResult, and clearFrame resets the file after every test. The other tests start
 * a screen, act on it, and check the next started activity's class or extras and the fake server's
 * data.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.telmetro.customer.ui.activity.CouponsCenterActivity;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.ScanFocusStoreActivity;
import com.telmetro.customer.ui.activity.SearchActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.activity.WebViewActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;
import com.telmetro.customer.ui.pageA.BusinessCircleActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 to 13: the home feed, search from Home, and scanning a store's QR code to follow it. */
public class HomeSearchScanTest extends AppTestBase {

    @After
    public void clearFrame() {
        // The frame file is static state on CaptureActivity, so it is cleared after every test and
        // a later test does not start with it.
        CaptureActivity.setFrameFile(null);
    }

    @Test
    public void homeFeedOpensBannerShortcutsStoresAndMoments() {
        MainActivity main = start(MainActivity.class);
        waitFor("moments and banners", () -> find(main.getWindow().getDecorView(), "新品鸳鸯锅底上市") != null
                && ((ViewGroup) main.findViewById(R.id.banner_dot_layout)).getChildCount() > 0);
        // The moment's view is kept before the test navigates away, and it is clicked at the end.
        View moment = find(main.getWindow().getDecorView(), "新品鸳鸯锅底上市");

        ViewPager banner = main.findViewById(R.id.vp_banner);
        // Clicking the first banner page must load the first banner's clickUrl in the web view.
        banner.getChildAt(0).performClick();
        WebViewActivity web = next(WebViewActivity.class);
        String bannerUrl = server.data().getAsJsonArray("banners").get(0).getAsJsonObject().get("clickUrl").getAsString();
        assertEquals(bannerUrl, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Each shortcut is checked only by the class name of the activity it starts.
        click(main, R.id.tv_businessCircle);
        assertEquals(BusinessCircleActivity.class.getName(), nextStartedName());
        click(main, R.id.tv_lifeCircle);
        assertEquals(LifeCircleActivity.class.getName(), nextStartedName());
        click(main, R.id.tv_couponsCenter);
        assertEquals(CouponsCenterActivity.class.getName(), nextStartedName());

        ((ViewGroup) main.findViewById(R.id.cl_stores)).getChildAt(1).performClick();
        // The child at index 1 of cl_stores must open store s1.
        assertEquals("s1", next(StoreHomeActivity.class).getIntent().getStringExtra("StoreId"));

        moment.performClick();
        assertEquals("g1", next(GoodsDetailsActivity.class).getIntent().getStringExtra("GoodsId"));
        // After the goods page opens, the home feed must show a view count of 4, matching the
        // count stored on the server.
        waitFor("view counted", () -> find(main.getWindow().getDecorView(), "4") != null);
        assertEquals(4, server.data().getAsJsonArray("moments").get(0).getAsJsonObject().get("viewCount").getAsInt());
    }

    @Test
    public void searchFromHomeListsGoodsThenStoresAndKeepsTheQuery() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_serarch);
        SearchActivity search = next(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("锅");
        // With text entered the status button reads as the search action; the blank-search test
        // below checks the other label.
        assertEquals("搜索", ((TextView) search.findViewById(R.id.tv_statu)).getText().toString());
        click(search, R.id.tv_statu);
        View root = search.getWindow().getDecorView();
        waitFor("results", () -> find(root, "老码头火锅") != null);
        print(search);
        assertTrue(texts(search).contains("鸳鸯锅底 双人份 | ¥68.0元"));

        row(find(root, "鸳鸯锅底 双人份")).performClick();
        idle();
        assertEquals("g1", next(GoodsDetailsActivity.class).getIntent().getStringExtra("GoodsId"));
        row(find(root, "老码头火锅")).performClick();
        idle();
        assertEquals("s1", next(StoreHomeActivity.class).getIntent().getStringExtra("StoreId"));

        // Clicking the field again shows the history, and its flowlayout must now hold the query.
        click(search, R.id.et_content);
        assertNotNull(find(search.findViewById(R.id.flowlayout), "锅"));
    }

    @Test
    public void aBlankSearchSendsNothingAndStaysOnTheHistory() {
        loginAsXiaoming();
        SearchActivity search = start(new Intent(app(), SearchActivity.class).putExtra("SearchPosition", 1), SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("   ");
        // A query of only spaces counts as blank: the button keeps the cancel label, and clicking
        // it leaves the history visible and the results refresh layout gone.
        assertEquals("取消", ((TextView) search.findViewById(R.id.tv_statu)).getText().toString());
        click(search, R.id.tv_statu);
        idleFor(500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.comui_refresh_layout).getVisibility());
    }

    @Test
    public void scanningAStoreCodeFromHomeOpensTheStoreToFollow() throws Exception {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        // The camera and storage permissions are granted before the scan button is clicked.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        CaptureActivity.setFrameFile(qrPng("s1"));
        click(main, R.id.iv_right);
        // The for-result intent is peeked, not taken, before next; receiveResult below needs this
        // same intent to deliver the result.
        Intent scanIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        CaptureActivity capture = next(CaptureActivity.class);
        // The capture screen has already finished with its result by the time the test gets it.
        assertTrue(capture.isFinishing());
        // Delivers the capture's result code and intent to main as if the capture screen had
        // returned to it.
        shadowOf(main).receiveResult(scanIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle();

        ScanFocusStoreActivity focus = next(ScanFocusStoreActivity.class);
        waitFor("store", () -> texts(focus).contains("老码头火锅"));
        print(focus);
        click(focus, R.id.tv_focus);
        waitFor("followed", focus::isFinishing);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().getAsJsonArray("collectStores").toString().contains("\"targetId\":\"s1\""));
    }

    @Test
    public void aStoreAlreadyFollowedIsNotFollowedAgain() throws Exception {
        loginAsXiaoming();
        // Starts the follow screen directly with ScanContent s2, a store the user already follows.
        ScanFocusStoreActivity focus = start(new Intent(app(), ScanFocusStoreActivity.class).putExtra("ScanContent", "s2"), ScanFocusStoreActivity.class);
        waitFor("store", () -> texts(focus).contains("潮流服饰 | 已关注"));
        click(focus, R.id.tv_focus);
        assertEquals("已关注，无需重复关注", ShadowToast.getTextOfLatestToast());
        // The refused follow must leave exactly one stored follow.
        assertEquals(1, server.data().getAsJsonArray("collectStores").size());
    }

    /** A QR code picture of the text, written to a temporary PNG file. */
    private static String qrPng(String text) throws Exception {
        // Encodes the text as a 200 by 200 QR bit matrix, copies it pixel by pixel into an RGB
        // image (black where a bit is set, white elsewhere), and writes it as PNG to a temp file
        // that is deleted when the JVM exits; the returned path is what setFrameFile takes.
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        java.io.File file = java.io.File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(img, "png", file);
        return file.getPath();
    }
}
