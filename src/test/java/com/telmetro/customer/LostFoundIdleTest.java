/*
 * Drives the life circle's lost-and-found and second-hand screens against the test server,
 * checking their lists, their search and publishing. Each test reaches its screen through
 * openFromLifeCircle, then follows each newly started activity with next. The publishing tests log
 * in first, then read the saved record back with last to check the fields the publish screen sent.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telmetro.customer.ui.activity.PublishiThingsActivity;
import com.telmetro.customer.ui.lifeCircle.HandlerIdleListActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleSearchIdleActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleSearchLostActivity;
import com.telmetro.customer.ui.lifeCircle.LostThingsCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 24 and 25: lost and found, and second-hand goods, from the life circle: lists, search, publish. */
public class LostFoundIdleTest extends AppTestBase {

    @Test
    public void lostAndFoundListsBothTabsAndSearchesTheShownOne() {
        LostThingsCenterActivity lost = openFromLifeCircle("失物招领", LostThingsCenterActivity.class);
        // The found-items tab shows first, so its key post must load before the test switches to
        // the seeking tab.
        waitFor("waiting claim", () -> find(lost, "捡到一串钥匙") != null);
        find(lost, "寻找").performClick();
        waitFor("finding", () -> find(lost, "寻找黑色钱包") != null);
        print(lost);

        click(lost, R.id.title_search_edt);
        LifeCircleSearchLostActivity search = next(LifeCircleSearchLostActivity.class);
        // The search screen is told which tab was showing: after the switch to the seeking tab,
        // Landftype arrives as 1.
        assertEquals(1, search.getIntent().getIntExtra("Landftype", -1));
        ((EditText) search.findViewById(R.id.et_search)).setText("钱包");
        // No search button is pressed; the query runs from the text change alone.
        waitFor("found", () -> find(search, "寻找黑色钱包") != null);
    }

    @Test
    public void lostAndFoundRefusesAnEmptyPostThenPublishesAFoundItem() {
        loginAsXiaoming();
        LostThingsCenterActivity lost = openFromLifeCircle("失物招领", LostThingsCenterActivity.class);
        click(lost, R.id.title_right_tv);
        // The title button offers a choice of post kind, and the waiting-claim option opens the
        // publish screen for a found item.
        click(lost, R.id.tv_waitingClaim);
        PublishiThingsActivity publish = next(PublishiThingsActivity.class);
        // Publishing with nothing entered is refused with the toast checked next.
        click(publish, R.id.title_right_tv);
        assertEquals("您暂未填写任何内容", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_content)).setText("捡到一把伞");
        click(publish, R.id.title_right_tv);
        waitFor("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = last("landfs");
        assertEquals("捡到一把伞", saved.get("landfcontent").getAsString());
        // The waiting-claim choice is saved as landftype "0", while the seeking tab passes 1 to
        // search.
        assertEquals("0", saved.get("landftype").getAsString());
        // The publish screen closes itself some time after the success toast, so time is advanced
        // before isFinishing is checked.
        idleFor(1000);
        assertTrue(publish.isFinishing());
    }

    @Test
    public void secondHandGoodsListSearchAndPublish() {
        loginAsXiaoming();
        HandlerIdleListActivity idle = openFromLifeCircle("闲置处理", HandlerIdleListActivity.class);
        waitFor("list", () -> find(idle, "九成新自行车出售") != null);

        click(idle, R.id.title_search_edt);
        LifeCircleSearchIdleActivity search = next(LifeCircleSearchIdleActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("自行车");
        waitFor("found", () -> find(search, "九成新自行车出售") != null);

        // The list activity is still reachable behind the search screen, so the publish flow
        // starts from its title button directly.
        click(idle, R.id.title_right_tv);
        PublishiThingsActivity publish = next(PublishiThingsActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("旧书转让");
        click(publish, R.id.title_right_tv);
        waitFor("published", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("旧书转让", last("idles").get("idlecontent").getAsString());
    }

    /**
     * Starts the life circle, waits until the named entry exists and has a click listener, clicks
     * it, and returns the activity that the click started, typed as cls.
     */
    private <T extends android.app.Activity> T openFromLifeCircle(String entry, Class<T> cls) {
        LifeCircleActivity life = start(LifeCircleActivity.class);
        // The entries take their click targets when the banners are bound.
        waitFor("entries", () -> find(life, entry) != null && find(life, entry).hasOnClickListeners());
        find(life, entry).performClick();
        return next(cls);
    }

}
