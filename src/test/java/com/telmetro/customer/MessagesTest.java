/*
 * Checks the chat side of the main screen. Starting Main logs the chat client in with the user's
 * chat id, and a message sent from a store's chat then shows in the Messages tab under the store
 * name. A user with an empty chat id stays logged out. The chat client and ServerCustomer.I keep
 * state across tests, so logoutChat resets both before and after each test.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.model.customer.ServerCustomer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 27: the chat login that Main runs, the Messages tab, a chat with a store and its message in the list. */
public class MessagesTest extends AppTestBase {

    /** The chat client is process-wide: other tests leave it logged in. */
    @Before
    @After
    public void logoutChat() {
        EMClient.getInstance().logout(true);
        ServerCustomer.I.setHuanxinLogin(false);
    }

    @Test
    public void chatWithAStoreShowsInTheMessagesTab() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        // Starting Main alone logs the chat client in; the test takes no other step.
        assertEquals("c13800000001", EMClient.getInstance().getCurrentUser());
        assertTrue(ServerCustomer.I.isHuanxinLogin());
        click(main, R.id.tab_message);
        // The message is absent before the chat, so the later check proves that the send reached
        // the list.
        assertFalse(texts(main).contains("请问还有位子吗"));

        Intent intent = new Intent(app(), StoreHomeActivity.class).putExtra("StoreId", "s1");
        StoreHomeActivity store = start(intent, StoreHomeActivity.class);
        waitFor("store info", () -> texts(store).contains("老码头火锅"));
        click(store, R.id.ll_contact);
        EaseChatActivity chat = next(EaseChatActivity.class);
        // The input bar is reached by position: the content root's first child, then that view's
        // third child. Its first child is the text box and its second is the send button, so a
        // layout change there breaks this lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((EditText) bar.getChildAt(0)).setText("请问还有位子吗");
        bar.getChildAt(1).performClick();
        idle();
        assertTrue(texts(chat).contains("小明：请问还有位子吗"));

        // Leaving and reopening the Messages tab reloads the list, which then shows the
        // conversation as store name and last message.
        click(main, R.id.tab_home);
        click(main, R.id.tab_message);
        assertTrue(texts(main).contains("老码头火锅 | 请问还有位子吗"));
    }

    @Test
    public void userWithoutChatIdIsNotLoggedInToChat() {
        // An empty huanxinId stands for a user without a chat id, and Main must then skip the chat
        // login.
        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("huanxinId", "");
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_message);
        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(ServerCustomer.I.isHuanxinLogin());
    }
}
