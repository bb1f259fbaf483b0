/*
 * Starts the launcher twice in one process. The first start goes through the guide to Main; the
 * second goes straight to Main.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.telmetro.customer.ui.activity.GuideActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.SplashActiviy;

import org.junit.Test;

/** Job 1: the launcher, the guide on a first start only, then the main tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGuideThenMainAndTheNextStartGoesStraightToMain() {
        SplashActiviy splash = start(SplashActiviy.class);
        print(splash);
        // Advances the clock three seconds so the splash moves on.
        idleFor(3000);
        GuideActivity guide = next(GuideActivity.class);
        print(guide);
        ((ViewPager) guide.findViewById(R.id.vp_container)).setCurrentItem(2);
        // Lets the switch to the third page, which holds the experience button, settle before the
        // button is tapped.
        idle();
        click(guide, R.id.tv_experience);
        assertTrue(guide.isFinishing());
        MainActivity main = next(MainActivity.class);
        waitFor("home feed", () -> texts(main).contains("老码头火锅") || texts(main).contains("新品鸳鸯锅底上市"));
        print(main);

        start(SplashActiviy.class);
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), nextStartedName());
    }
}
