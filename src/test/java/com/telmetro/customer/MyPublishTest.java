/*
 * Checks the my-publications screen reached from the Me tab, and the mood detail screen. The first
 * test adds a video mood and a video on a lost post to the server data before starting. It then
 * checks that only the user's posts are listed, switches to the lost page through the title popup,
 * and on one mood likes, unlikes, comments and deletes. The second test shows that a logged-out
 * like opens login and leaves the server's praises as they were.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.mypublish.MyPublishActivity;
import com.telmetro.customer.ui.mypublish.MyPublishMoodDetailsActivity;

import org.junit.Test;

/** Job 26: my publications from the Me tab (moods, lost and found), a mood's detail with likes and comments, delete. */
public class MyPublishTest extends AppTestBase {

    @Test
    public void myMoodsAndLostPostsThenLikeCommentAndDeleteAMood() {
        loginAsXiaoming();
        // Replacing /dy/ in the api address with /files/clip.mp4 gives a URL for a file the test
        // server serves.
        String video = server.getApiAddress().replace("/dy/", "/files/clip.mp4");
        server.data().getAsJsonArray("moods").add(mood("md3", "海边视频", video));
        server.data().getAsJsonArray("landfs").get(1).getAsJsonObject().addProperty("imgs", video);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.tv_my_publish);
        MyPublishActivity mine = next(MyPublishActivity.class);
        waitFor("my moods, lost and second-hand posts", () -> find(mine, "海边视频") != null
                && find(mine, "寻找黑色钱包") != null && find(mine, "九成新自行车出售") != null);
        // A mood that is not among the user's posts must stay absent from this screen.
        assertNull(find(mine, "今天天气真好"));
        click(mine, R.id.title_tv);
        // The title opens a popup, and its lost option moves the pager to page 1 and renames the
        // screen.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_lost).performClick();
        idle();
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.vp_publish)).getCurrentItem());
        assertEquals("失物信息", mine.getTitle().toString());

        row(find(mine, "周末去吃火锅")).performClick();
        MyPublishMoodDetailsActivity detail = next(MyPublishMoodDetailsActivity.class);
        waitFor("detail", () -> texts(detail).contains("赞(0)"));
        click(detail, R.id.iv_dianZan);
        waitFor("liked", () -> texts(detail).contains("赞(1)"));
        // Each like adds one avatar to the likers' row, and withdrawing it removes that avatar
        // again.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_zanHead)).getChildCount());
        click(detail, R.id.iv_dianZan);
        waitFor("like withdrawn", () -> texts(detail).contains("赞(0)"));
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.ll_zanHead)).getChildCount());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("自己顶一下");
        click(detail, R.id.tv_save);
        waitFor("comment", () -> texts(detail).contains("小明 | 自己顶一下 | 删除"));
        print(detail);

        click(detail, R.id.title_right_tv);
        // Time is advanced inside each check so the delayed close after the delete can happen.
        waitFor("closed after the delete", () -> {
            idleFor(100);
            return detail.isFinishing();
        });
        // The deleted mood is md2, and it must be gone from the server data as well as from the
        // list.
        assertFalse(server.data().getAsJsonArray("moods").toString().contains("\"md2\""));
        assertNull(find(mine, "周末去吃火锅"));
    }

    @Test
    public void aLoggedOutLikeOnAPostGoesToLogin() {
        LifeCircleActivity life = start(LifeCircleActivity.class);
        waitFor("posts", () -> find(life, "今天天气真好") != null);
        find(life, "今天天气真好").performClick();
        MyPublishMoodDetailsActivity detail = next(MyPublishMoodDetailsActivity.class);
        waitFor("detail", () -> texts(detail).contains("赞(1)"));
        click(detail, R.id.iv_dianZan);
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        // The server still holds its single praise, so the logged-out click sent nothing.
        assertEquals(1, server.data().getAsJsonArray("praises").size());
        assertFalse(texts(detail).contains("赞(2)"));
    }

    /**
     * Builds a mood record with userId u1, the id under which it appears among the logged-in
     * user's posts.
     */
    private static JsonObject mood(String id, String content, String imgs) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("userId", "u1");
        m.addProperty("moodContent", content);
        m.addProperty("moodTime", "2026-12-12 08:00:00");
        m.addProperty("imgs", imgs);
        return m;
    }
}
