/*
 * Drives the points screens against the test server: the balance on the my-points screen, the
 * mall's goods tab, a goods page and its count dialog, then the mall's records tab and a single
 * record. The first test redeems with a 100-point account and checks that the count stops where
 * the balance does. The second uses a 5-point account and checks that the purchase is refused
 * before any dialog. Each test then reads the server's users array to see what the balance became.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmetro.customer.ui.activity.IntegralExchangeDetailsActivity;
import com.telmetro.customer.ui.activity.IntegralGoodsDetailsActivity;
import com.telmetro.customer.ui.activity.IntegralMartActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.MyIntegralActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: my points, the points mall, redeeming with the count dialog, the records and one record. */
public class PointsTest extends AppTestBase {

    @Test
    public void redeemAsManyAsTheBalanceAllowsThenSeeTheRecord() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.tv_my_integral);
        MyIntegralActivity mine = next(MyIntegralActivity.class);
        assertEquals("100", ((TextView) mine.findViewById(R.id.tv_num)).getText().toString());

        click(mine, R.id.tv_goExchange);
        IntegralMartActivity mart = next(IntegralMartActivity.class);
        waitFor("points goods", () -> texts(tab(mart, 0)).contains("雨伞"));
        rowOf(tab(mart, 0), "保温杯").performClick();
        IntegralGoodsDetailsActivity goods = next(IntegralGoodsDetailsActivity.class);
        click(goods, R.id.tv_buy);
        Dialog count = ShadowDialog.getLatestDialog();
        // Four taps on add, yet the count reads 3: the dialog will not raise the count past what
        // the 100-point balance pays for.
        for (int i = 0; i < 4; i++) {
            count.findViewById(R.id.tv_add).performClick();
        }
        assertEquals("3", ((TextView) count.findViewById(R.id.tv_exchangeNum)).getText().toString());
        count.findViewById(R.id.tv_buy).performClick();
        waitFor("redeemed", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance falls from 100 to 10, so the three items took 90 points.
        assertEquals(10, user(0).get("userIntegral").getAsInt());

        // Enters the mall again from the same my-points screen. The tab strip's first child holds
        // the tab buttons, and its second child, tapped next, is the records tab at pager position
        // 1.
        click(mine, R.id.tv_goExchange);
        IntegralMartActivity again = next(IntegralMartActivity.class);
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.pg_mart_tab)).getChildAt(0)).getChildAt(1).performClick();
        waitFor("records", () -> texts(tab(again, 1)).contains("保温杯"));
        ((RecyclerView) tab(again, 1).findViewById(R.id.comui_list_rv)).getChildAt(0).performClick();
        // The first records row has just been tapped. Running pending work lets the record screen
        // start before next looks for it.
        idle();
        IntegralExchangeDetailsActivity record = next(IntegralExchangeDetailsActivity.class);
        assertEquals("3", ((TextView) record.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("保温杯", ((TextView) record.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anItemDearerThanTheBalanceIsRefusedBeforeTheDialog() {
        login("13800000002", "654321");
        MyIntegralActivity mine = start(MyIntegralActivity.class);
        assertEquals("5", ((TextView) mine.findViewById(R.id.tv_num)).getText().toString());
        click(mine, R.id.tv_goExchange);
        IntegralMartActivity mart = next(IntegralMartActivity.class);
        waitFor("points goods", () -> texts(tab(mart, 0)).contains("保温杯"));
        rowOf(tab(mart, 0), "保温杯").performClick();
        IntegralGoodsDetailsActivity goods = next(IntegralGoodsDetailsActivity.class);
        click(goods, R.id.tv_buy);
        assertEquals("积分数量不足", ShadowToast.getTextOfLatestToast());
        // Either no dialog was made or none is showing, so the refusal came before the count
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The 5-point balance is untouched.
        assertEquals(5, user(1).get("userIntegral").getAsInt());
    }

    /**
     * Index 0 is the account loginAsXiaoming uses, and index 1 is the one the second test logs in
     * with by phone.
     */
    private JsonObject user(int index) {
        return server.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /** The view of the mall's tab at the given position. */
    private static View tab(IntegralMartActivity mart, int position) {
        // Reads the view of the fragment the pager's adapter gives for the position. In these
        // tests, position 0 is the goods list and position 1 the records list.
        ViewPager pager = mart.findViewById(R.id.vp_integral_mart);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The list row that shows the given text. */
    private static View rowOf(View view, String text) {
        return row(find(view, text));
    }
}
