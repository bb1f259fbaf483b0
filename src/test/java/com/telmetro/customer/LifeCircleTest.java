/*
 * Drives the life-circle feed from Home and two detail screens that a host starts with a model
 * object in the intent. The feed test likes a post, has a blank comment refused and then posts
 * one, toggles the like from the comment bar, and checks the two entry links. The other test likes
 * and comments from the post details, then opens a zone's details to see that comment listed. Rows
 * are found again by their text after each change, and results are checked both on screen and in
 * the fake server's praises and comments.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.ZoneDetailActivity;
import com.telmetro.customer.ui.lifeCircle.HandlerIdleListActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleDetailsActivity;
import com.telmetro.customer.ui.lifeCircle.LostThingsCenterActivity;
import com.telmetro.model.customer.domain.CustomerZone;
import com.telmetro.model.customer.domain.lifeCircle.LifeMomentListDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 22: the life circle feed from Home (banners, entries, like, comment) and the details the host starts. */
public class LifeCircleTest extends AppTestBase {

    @Test
    public void feedFromHomeLikesAndCommentsAPostAndRefusesABlankComment() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_lifeCircle);
        LifeCircleActivity life = next(LifeCircleActivity.class);
        waitFor("posts and banners", () -> find(life, "周末去吃火锅") != null && find(life, "闲置处理") != null);
        print(life);
        // This row is used only for the first like; every later step finds the row afresh.
        View row = row(find(life, "周末去吃火锅"));

        row.findViewById(R.id.tv_zan).performClick();
        // contentEquals compares against the CharSequence from getText without converting it to a
        // String first.
        waitFor("liked", () -> "1".contentEquals(((TextView) row(find(life, "周末去吃火锅")).findViewById(R.id.tv_zan)).getText()));
        assertTrue(server.data().getAsJsonArray("praises").toString().contains("{\"topicId\":\"md2\",\"userId\":\"u1\"}"));

        row(find(life, "周末去吃火锅")).findViewById(R.id.tv_comments).performClick();
        idle();
        assertEquals(View.VISIBLE, life.findViewById(R.id.ll_writeComment).getVisibility());
        click(life, R.id.tv_save);
        // Saving with an empty field shows a toast instead of posting.
        assertEquals("暂未输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) life.findViewById(R.id.et_comment)).setText("一起去");
        click(life, R.id.tv_save);
        waitFor("comment shown", () -> find(life, "小明：一起去") != null);
        // The stored comment has an empty toUid, so it is a comment on the post itself.
        assertTrue(server.data().getAsJsonArray("comments").toString().contains("\"topicId\":\"md2\",\"fromUid\":\"u1\",\"toUid\":\"\",\"content\":\"一起去\""));

        // The comment bar's like turns the selected post's like off and on again, and its icon follows.
        row(find(life, "周末去吃火锅")).findViewById(R.id.tv_comments).performClick();
        idle();
        ImageView barLike = life.findViewById(R.id.iv_etDianZan);
        click(life, R.id.iv_etDianZan);
        // The bar's icon is checked through the drawable's resource id from its shadow, alongside
        // the praise disappearing from the server.
        waitFor("unliked from the bar", () -> shadowOf(barLike.getDrawable()).getCreatedFromResId() == R.drawable.icon_dianzan
                && !server.data().getAsJsonArray("praises").toString().contains("md2"));
        click(life, R.id.iv_etDianZan);
        waitFor("liked from the bar", () -> shadowOf(barLike.getDrawable()).getCreatedFromResId() == R.drawable.icon_yi_zan
                && server.data().getAsJsonArray("praises").toString().contains("{\"topicId\":\"md2\",\"userId\":\"u1\"}"));

        find(life, "闲置处理").performClick();
        assertEquals(HandlerIdleListActivity.class.getName(), nextStartedName());
        find(life, "失物招领").performClick();
        assertEquals(LostThingsCenterActivity.class.getName(), nextStartedName());
    }

    @Test
    public void postAndZoneDetailsStartedByTheHostLikeCommentAndShowComments() {
        loginAsXiaoming();
        // The moment starts liked with one praise, and the wait below reads the same object that
        // goes into the intent.
        LifeMomentListDto moment = new Gson().fromJson("{\"id\":\"md1\",\"isPraise\":\"true\",\"praiseCount\":1}", LifeMomentListDto.class);
        LifeCircleDetailsActivity details = start(new Intent(app(), LifeCircleDetailsActivity.class)
                .putExtra("LifeCircleDetailDto", moment), LifeCircleDetailsActivity.class);
        click(details, R.id.iv_dianZan);
        waitFor("unliked", () -> "false".equals(moment.getIsPraise()));
        assertFalse(server.data().getAsJsonArray("praises").toString().contains("md1"));
        ((EditText) details.findViewById(R.id.et_comment)).setText("好天气");
        click(details, R.id.tv_save);
        waitFor("comment stored", () -> server.data().getAsJsonArray("comments").toString().contains("好天气"));

        CustomerZone zone = new Gson().fromJson("{\"id\":\"md1\",\"moodContent\":\"今天天气真好\",\"moodTime\":\"2026-12-10 08:00:00\","
                + "\"moodLocation\":\"德阳市\",\"imgs\":\"\",\"consumerUser\":{\"id\":\"u2\",\"userName\":\"小红\"}}", CustomerZone.class);
        ZoneDetailActivity zoneDetail = start(new Intent(app(), ZoneDetailActivity.class).putExtra("customerZone", zone), ZoneDetailActivity.class);
        // The zone has id md1, the post commented on above, so its details must list that comment
        // as a reply line.
        waitFor("comments", () -> find(zoneDetail, "回复@:好天气") != null);
        print(zoneDetail);
        assertTrue(texts(zoneDetail).contains("小红 | 2026-12-10 08:00:00 | 今天天气真好 | 德阳市"));
    }
}
