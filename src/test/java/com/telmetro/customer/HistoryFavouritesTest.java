/*
 * Checks the browsing history opened from the Me tab and the favourites tab against the fake
 * server's lists. Opening an entry must start the right detail screen with its id, and clearing or
 * removing must empty both the screen and the stored list, while cancelling a removal keeps the
 * store. Each flow finds a row by its visible text, acts on it with a click or long click, and
 * confirms the effect in server.data().
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.telmetro.customer.ui.activity.ExploreRecordActivity;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16 and 17: the browsing history from the Me tab, and the favourites tab. */
public class HistoryFavouritesTest extends AppTestBase {

    @Test
    public void browsingHistoryFromTheMeTabOpensAGoodsAndClears() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.tv_explore_record);
        ExploreRecordActivity history = next(ExploreRecordActivity.class);
        waitFor("history", () -> texts(history).contains("夏季连衣裙 | ¥199.0"));
        print(history);

        // The first browse element is kept so that it can be compared by reference once the goods
        // page records its own browse.
        JsonElement seen = server.data().getAsJsonArray("browses").get(0);
        row(find(history.getWindow().getDecorView(), "夏季连衣裙")).performClick();
        idle();
        assertEquals("g3", next(GoodsDetailsActivity.class).getIntent().getStringExtra("GoodsId"));
        // != compares references, so this passes once index 0 holds a different element object,
        // even one with equal content.
        waitFor("the goods page's browse record", () -> server.data().getAsJsonArray("browses").get(0) != seen);

        click(history, R.id.title_right_tv);
        waitFor("emptied", () -> !texts(history).contains("夏季连衣裙"));
        // Clearing from the title's right text must also empty the server's browses list.
        assertEquals(0, server.data().getAsJsonArray("browses").size());
    }

    @Test
    public void favouritesTabOpensAndRemovesAStoreAndAGoods() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_collect);
        View root = main.getWindow().getDecorView();
        waitFor("stores", () -> find(root, "潮流服饰") != null);
        print(main);
        row(find(root, "潮流服饰")).performClick();
        idle();
        assertEquals("s2", next(StoreHomeActivity.class).getIntent().getStringExtra("StoreId"));

        // A long click on a store row opens a confirmation dialog, whose positive button removes
        // the store.
        row(find(root, "潮流服饰")).performLongClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("store removed", () -> find(root, "潮流服饰") == null);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().getAsJsonArray("collectStores").size());

        // Clicking the view that shows the goods label switches the favourites list from stores to
        // goods.
        find(root, "商品").performClick();
        waitFor("goods", () -> find(root, "新鲜毛肚 一份") != null);
        // Goods are removed differently from stores: a long click, then the tv_delCollect button
        // on main, with no dialog.
        row(find(root, "新鲜毛肚 一份")).performLongClick();
        idle();
        click(main, R.id.tv_delCollect);
        waitFor("goods removed", () -> find(root, "新鲜毛肚 一份") == null);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().getAsJsonArray("collectGoods").size());
    }

    @Test
    public void cancellingTheRemoveDialogKeepsTheStore() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_collect);
        View root = main.getWindow().getDecorView();
        waitFor("stores", () -> find(root, "潮流服饰") != null);
        row(find(root, "潮流服饰")).performLongClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Half a second of idling after cancelling gives any removal time to run before the store
        // and the single stored entry are checked.
        idleFor(500);
        assertTrue(find(root, "潮流服饰") != null);
        assertEquals(1, server.data().getAsJsonArray("collectStores").size());
    }
}
