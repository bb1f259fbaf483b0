/*
 * Opens a store page and a goods page, from the home feed when logged in or directly by id when
 * logged out, and checks what they show and what their buttons do against the test server. Logged
 * in, following writes a collectStores entry and toggles the label, and the chat buttons start
 * EaseChatActivity addressed to the store's chat user. The location button opens the map screen,
 * viewing goods records a browse, and favouriting writes a collectGoods entry. Logged out,
 * following, chatting and favouriting each start LoginActivity and leave the label as it was.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalong.marqueeview.MarqueeView;
import com.hyphenate.easeui.ui.EaseChatActivity;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.StoreAddressLocationActiviy;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 and 15: a store's page and a goods page, both opened from the home feed. */
public class StoreGoodsTest extends AppTestBase {

    @Test
    public void storePageShowsInfoNoticeGoodsAndMomentsAndFollowsChatsAndLocates() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        // Waits until the second child of the store list has a click listener, so the tap below
        // reaches a bound store card.
        waitFor("stores", () -> ((ViewGroup) main.findViewById(R.id.cl_stores)).getChildAt(1).hasOnClickListeners());
        ((ViewGroup) main.findViewById(R.id.cl_stores)).getChildAt(1).performClick();
        StoreHomeActivity store = next(StoreHomeActivity.class);
        waitFor("moments", () -> texts(store).contains("新品鸳鸯锅底上市"));
        waitFor("notice", () -> "本周火锅八折".equals(((MarqueeView) store.findViewById(R.id.mMarqueeView)).getText()));
        print(store);
        // Checks the header order: name, address, then the follow label.
        assertTrue(texts(store).contains("老码头火锅 | 德阳市长江西路8号 | 关注"));

        // The goods tab is found by its label inside the tab layout.
        View goodsTab = find(store.findViewById(R.id.stableLayout), "商品");
        goodsTab.performClick();
        waitFor("goods", () -> texts(store).contains("新鲜毛肚 一份"));
        print(store);

        click(store, R.id.tv_fcuse);
        waitFor("followed", () -> "已关注".contentEquals(((TextView) store.findViewById(R.id.tv_fcuse)).getText()));
        // Following store s1 leaves an entry with targetId s1 in the server's collectStores.
        assertTrue(server.data().getAsJsonArray("collectStores").toString().contains("\"targetId\":\"s1\""));
        click(store, R.id.tv_fcuse);
        waitFor("unfollowed", () -> "关注".contentEquals(((TextView) store.findViewById(R.id.tv_fcuse)).getText()));
        assertEquals(1, server.data().getAsJsonArray("collectStores").size());

        click(store, R.id.ll_contact);
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(EaseChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat user is the store id prefixed with store-, and the chat title is the store's
        // name.
        assertEquals("store-s1", chat.getStringExtra("userId"));
        assertEquals("老码头火锅", chat.getStringExtra("userTitle"));
        idleFor(1000);
        click(store, R.id.tv_location);
        StoreAddressLocationActiviy map = next(StoreAddressLocationActiviy.class);
        assertTrue(texts(map).contains("德阳市长江西路8号"));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginToFollowOrChat() {
        // Started directly with StoreId s1 and no login.
        StoreHomeActivity store = start(new Intent(app(), StoreHomeActivity.class).putExtra("StoreId", "s1"), StoreHomeActivity.class);
        waitFor("store", () -> texts(store).contains("老码头火锅"));
        click(store, R.id.tv_fcuse);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        idleFor(1000);
        click(store, R.id.ll_contact);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        // The refused follow leaves the label unchanged.
        assertEquals("关注", ((TextView) store.findViewById(R.id.tv_fcuse)).getText().toString());
    }

    @Test
    public void goodsPageShowsDetailsRecordsTheVisitAndFavouritesSharesAndChats() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        waitFor("moments", () -> find(main.getWindow().getDecorView(), "新品鸳鸯锅底上市") != null);
        find(main.getWindow().getDecorView(), "新品鸳鸯锅底上市").performClick();
        GoodsDetailsActivity goods = next(GoodsDetailsActivity.class);
        waitFor("details", () -> texts(goods).contains("鸳鸯锅底"));
        print(goods);
        // Opening the goods page alone records a browse of g1 on the server.
        assertTrue(server.data().getAsJsonArray("browses").toString().contains("\"goodsId\":\"g1\""));

        click(goods, R.id.tv_collection);
        waitFor("favourite", () -> texts(goods).contains("已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data().getAsJsonArray("collectGoods").toString().contains("\"targetId\":\"g1\""));

        click(goods, R.id.iv_share);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first item on the share board. In this environment it ends in a toast that
        // starts with 微信 分享失败.
        shadowOf(board).clickOnItem(0);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("微信 分享失败"));

        idleFor(1000);
        click(goods, R.id.tv_contact);
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(EaseChatActivity.class.getName(), chat.getComponent().getClassName());
        // Goods g1 chats with the same store user as the store page, store-s1.
        assertEquals("store-s1", chat.getStringExtra("userId"));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginToFavourite() {
        // Started directly with GoodsId g2 and no login.
        GoodsDetailsActivity goods = start(new Intent(app(), GoodsDetailsActivity.class).putExtra("GoodsId", "g2"), GoodsDetailsActivity.class);
        waitFor("details", () -> texts(goods).contains("毛肚"));
        click(goods, R.id.tv_collection);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        assertEquals("加入收藏", ((TextView) goods.findViewById(R.id.tv_collection)).getText().toString());
    }
}
