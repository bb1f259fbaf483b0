/*
 * Drives Home's business-circle shortcut into the circle screen, then opens each of the five
 * category rows in turn and checks that the page it starts shows its expected texts. The pages and
 * shows arrays are paired by index, and the category row at index i must start pages[i], so both
 * arrays follow the order of the rv_class children. Page A is also switched to its goods list
 * through its title's popup menu.
 */
package com.telmetro.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.pageA.BusinessCircleActivity;
import com.telmetro.customer.ui.pageA.BusinessCirclePageAActivity;
import com.telmetro.customer.ui.pageB.BusinessCirclePageBActivity;
import com.telmetro.customer.ui.pageC.BusinessPageCActivity;
import com.telmetro.customer.ui.pageD.BusinessPageDActivity;
import com.telmetro.customer.ui.pageE.BusinessPageEActivity;

import org.junit.Test;

/** Job 18: the business circle from Home's shortcut, and its category pages A to E. */
public class BusinessCircleTest extends AppTestBase {

    @Test
    public void eachCategoryOpensItsPageWithItsMomentsGoodsOrStores() {
        MainActivity main = start(MainActivity.class);
        waitFor("home", () -> main.findViewById(R.id.tv_businessCircle) != null);
        click(main, R.id.tv_businessCircle);
        BusinessCircleActivity circle = next(BusinessCircleActivity.class);
        // The loop below reads rv_class children by index, so it waits until both a category name
        // and the recommended-stores heading are on screen.
        waitFor("categories and stores", () -> texts(circle).contains("生活") && texts(circle).contains("商家推荐"));

        Class<?>[] pages = {BusinessCirclePageAActivity.class, BusinessCirclePageBActivity.class,
                BusinessPageCActivity.class, BusinessPageDActivity.class, BusinessPageEActivity.class};
        String[][] shows = {{"新品鸳鸯锅底上市"}, {"女装", "冬季新款到店"}, {"手机", "防摔手机壳"}, {"清心茶馆"}, {"超市周末特惠", "便民超市"}};
        RecyclerView classes = circle.findViewById(R.id.rv_class);
        for (int i = 0; i < pages.length; i++) {
            ((ViewGroup) classes.getChildAt(i)).findViewById(R.id.ll_item).performClick();
            // asSubclass turns the Class<?> element into a Class of an Activity subtype, which
            // next takes; it would throw ClassCastException for an element that is not an
            // Activity.
            Activity page = next(pages[i].asSubclass(Activity.class));
            for (String text : shows[i]) {
                // text is a fresh variable on each pass, so each lambda checks its own pass's
                // text.
                waitFor(pages[i].getSimpleName() + " shows " + text, () -> texts(page).contains(text));
            }
            if (i == 0) {
                // Page A turns from its moments to its goods through the title's menu.
                click(page, R.id.title_right_tv);
                ListView menu = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
                // The list item at position 1 is the one that switches page A to goods;
                // performItemClick is given that child view, its position and an id of 1.
                menu.performItemClick(menu.getChildAt(1), 1, 1);
                waitFor("page A's goods", () -> texts(page).contains("鸳鸯锅底 双人份"));
            }
        }
    }
}
