/*
 * Exercises the coupon screens against the fake server's data: claiming in the centre and then
 * showing that coupon's QR dialog from the wallet, a store's list counting down a coupon's
 * remaining time, a visitor's claim being routed to login next to sold-out and ended coupons, and
 * coupons that expire while listed dropping out. Tests locate a coupon row by its rule text
 * through row, which climbs from the matching text view to the enclosing cl_item, and read that
 * row's fields with text. The last test puts coupons built by ending, with end times a few seconds
 * ahead, in front of the server's coupons before the list opens.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmetro.customer.ui.activity.CouponsCenterActivity;
import com.telmetro.customer.ui.activity.CouponsListActivity;
import com.telmetro.customer.ui.activity.CouponsPackageActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 19: the coupon centre by store type and claiming, a store's coupons, my wallet and a coupon's QR. */
public class CouponsTest extends AppTestBase {

    @Test
    public void claimInTheCentreThenShowItsQrFromTheWallet() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        waitFor("home", () -> main.findViewById(R.id.tv_couponsCenter) != null);
        click(main, R.id.tv_couponsCenter);
        CouponsCenterActivity centre = next(CouponsCenterActivity.class);
        waitFor("美食 coupons", () -> texts(centre).contains("满100减20"));
        row(centre, "满100减20").findViewById(R.id.tv_get).performClick();
        waitFor("claimed", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is found again from its rule text after the claim, so the assertion reads
        // whichever row shows that rule now.
        assertEquals("已领取", text(row(centre, "满100减20"), R.id.tv_get));
        // The claim must also reach the server, as a userCoupons entry for coupon c3.
        assertTrue(server.data().getAsJsonArray("userCoupons").toString().contains("\"couponId\":\"c3\""));

        click(main, R.id.tab_me);
        click(main, R.id.tv_coupons_package);
        CouponsPackageActivity wallet = next(CouponsPackageActivity.class);
        waitFor("unused coupons", () -> texts(wallet).contains("满100减20") && texts(wallet).contains("全场通用"));
        row(wallet, "满100减20").findViewById(R.id.tv_get).performClick();
        idle();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        String id = ((TextView) qr.findViewById(R.id.tv_couponsNum)).getText().toString();
        // The claim is taken to be the entry at index 1 of userCoupons, and the dialog's coupon
        // number must equal that record's id.
        JsonObject claimed = server.data().getAsJsonArray("userCoupons").get(1).getAsJsonObject();
        assertEquals(claimed.get("id").getAsString(), id);
        assertTrue(texts(qr.getWindow().getDecorView()).contains("老码头火锅"));
    }

    @Test
    public void aStoresCouponsCountDownTheOneEndingToday() {
        loginAsXiaoming();
        StoreHomeActivity store = start(new Intent(app(), StoreHomeActivity.class).putExtra("StoreId", "s1"), StoreHomeActivity.class);
        waitFor("store", () -> texts(store).contains("老码头火锅"));
        click(store, R.id.tv_preferentialInfo);
        CouponsListActivity list = next(CouponsListActivity.class);
        waitFor("coupons", () -> texts(list).contains("满100减20") && texts(list).contains("满50可用"));
        String before = text(row(list, "满100减20"), R.id.tv_endTime);
        // A coupon ending today shows a clock countdown whose hour is 10 or 11, for example
        // "11:59:58"; the failure message carries the actual text.
        assertTrue(before, before.matches("1[01]:\\d\\d:\\d\\d"));
        idleFor(2000);
        // After two seconds of idling the countdown text must have changed.
        assertNotEquals(before, text(row(list, "满100减20"), R.id.tv_endTime));
        // A coupon ending on a later day shows a day count with that suffix instead of a clock.
        assertTrue(text(row(list, "满50可用"), R.id.tv_endTime).endsWith("天后"));
    }

    @Test
    public void aVisitorSeesSoldOutCouponsAndIsSentToLoginToClaim() {
        // Adds coupon c9 for store s2 under type ct2; the end of this test asserts that its rule
        // text is not listed in the centre.
        server.data().getAsJsonArray("coupons").add(new JsonParser().parse("{\"id\":\"c9\",\"storeId\":\"s2\",\"couponType\":\"ct2\",\"couponNumbers\":5,"
                + "\"receivedNumbers\":0,\"usedNumbers\":0,\"couponMode\":1,\"couponValue\":5,\"rule\":\"已结束的券\",\"startDate\":\"2026-01-01 00:00:00\",\"endDate\":\"2026-01-31 23:59:59\"}"));
        CouponsCenterActivity centre = start(CouponsCenterActivity.class);
        waitFor("美食 coupons", () -> texts(centre).contains("满50可用"));
        row(centre, "满50可用").findViewById(R.id.tv_get).performClick();
        idle();
        // Without a login the claim starts LoginActivity instead of claiming.
        assertEquals(LoginActivity.class.getName(), nextStartedName());

        // The tab strip is taken as the first child of stableLayout, and its child at index 1 is
        // the second store-type tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.stableLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor("服饰 coupons", () -> texts(centre).contains("全场通用"));
        View soldOut = row(centre, "全场通用").findViewById(R.id.tv_get);
        assertEquals("已领完", ((TextView) soldOut).getText().toString());
        // A sold-out coupon keeps its row but its claim button shows the sold-out label and is
        // disabled.
        assertFalse(soldOut.isEnabled());
        assertFalse(texts(centre).contains("已结束的券"));
    }

    @Test
    public void couponsThatEndWhileListedLeaveTheListAndTheOthersStay() throws InterruptedException {
        loginAsXiaoming();
        StoreHomeActivity store = start(new Intent(app(), StoreHomeActivity.class).putExtra("StoreId", "s1"), StoreHomeActivity.class);
        waitFor("store", () -> texts(store).contains("老码头火锅"));
        // now is read after the store has loaded; c9 ends 3000 ms after it, and c7 and c8 end
        // together 6000 ms after it.
        long now = System.currentTimeMillis();
        JsonArray coupons = new JsonArray();
        coupons.add(ending("c9", "最先结束的券", now + 3000));
        coupons.add(ending("c7", "同时结束的券一", now + 6000));
        coupons.add(ending("c8", "同时结束的券二", now + 6000));
        // A new array holds the three new coupons first and then the seeded ones, and it replaces
        // "coupons" in the server data.
        coupons.addAll(server.data().getAsJsonArray("coupons"));
        server.data().add("coupons", coupons);
        click(store, R.id.tv_preferentialInfo);
        CouponsListActivity list = next(CouponsListActivity.class);
        waitFor("coupons", () -> texts(list).contains("最先结束的券"));
        // The other two have ended by the time the first one's removal lays the list out again.
        Thread.sleep(Math.max(0, now + 6500 - System.currentTimeMillis()));
        // Idling 3000 ms after the sleep gives the list time to act on the ended coupons before
        // the wait below.
        idleFor(3000);
        waitFor("ended coupons gone", () -> !texts(list).contains("最先结束的券")
                && !texts(list).contains("同时结束的券一") && !texts(list).contains("同时结束的券二"));
        assertTrue(texts(list).contains("满50可用") && texts(list).contains("满100减20"));
    }

    /**
     * Builds a coupon for store s1, type ct1, with five to claim and none claimed or used, whose
     * endDate is end formatted in the local time zone as yyyy-MM-dd HH:mm:ss. id and rule are
     * concatenated into the JSON unescaped, so they must not contain quotes or backslashes.
     */
    private static JsonObject ending(String id, String rule, long end) {
        return new JsonParser().parse("{\"id\":\"" + id + "\",\"storeId\":\"s1\",\"couponType\":\"ct1\",\"couponNumbers\":5,\"receivedNumbers\":0,"
                + "\"usedNumbers\":0,\"couponMode\":1,\"couponValue\":5,\"rule\":\"" + rule + "\",\"startDate\":\"2026-01-01 00:00:00\","
                + "\"endDate\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)) + "\"}").getAsJsonObject();
    }

    /** The coupon row (item_coupons_goods_type_list) whose rule text is the given one. */
    private static View row(Activity activity, String rule) {
        // If the text is absent, found is null and getId throws NullPointerException; if no
        // ancestor has the cl_item id, the climb ends on a parent that is not a View and fails
        // there.
        View found = find(activity.getWindow().getDecorView(), rule);
        while (found.getId() != R.id.cl_item) {
            found = (View) found.getParent();
        }
        return found;
    }

    /**
     * The id must name a TextView inside the row, or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
