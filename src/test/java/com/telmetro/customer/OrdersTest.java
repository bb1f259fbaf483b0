/*
 * Checks the order confirmation screen, the my-orders tabs and an order's detail.
 * ConfirmOrderActivity is started directly with a SubmitOrderQuery extra, so its quantity limits
 * and its total can be checked without going through a store. The order tests go through the Me
 * tab and then read the server's orders array with order to confirm state changes. tab reads a
 * pager page's fragment view so each state list can be checked in turn.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmetro.customer.ui.activity.IndentsDetailsActivity;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.order.ConfirmOrderActivity;
import com.telmetro.customer.ui.order.MyOrderActivity;
import com.telmetro.customer.ui.order.OrderDetailActivity;
import com.telmetro.model.customer.domain.goods.SubmitOrderQuery;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 21: confirming an order as the host starts it, my orders by state, the detail, cancel and delete. */
public class OrdersTest extends AppTestBase {

    @Test
    public void confirmingKeepsTheQuantityBetweenOneAndTheStock() {
        loginAsXiaoming();
        SubmitOrderQuery query = new SubmitOrderQuery();
        query.setStoreName("老码头火锅");
        query.setStoreAddress("德阳市长江西路8号");
        query.setStorePhone("0838-2211111");
        query.setGoodsId("g2");
        query.setGoodsDetail("新鲜毛肚 一份");
        query.setGoodsPrice(32.0);
        query.setRemainNums(3);
        query.setBuyingNum(1);
        // The query travels as the ConfirmOrderInfo extra, which the screen reads for goods,
        // price, stock and starting quantity.
        ConfirmOrderActivity confirm = start(new Intent(app(), ConfirmOrderActivity.class)
                .putExtra("ConfirmOrderInfo", query), ConfirmOrderActivity.class);
        // Subtracting at 1 leaves the quantity at 1, which is the lower bound.
        click(confirm, R.id.tv_subtract);
        assertEquals("1", text(confirm, R.id.tv_buyNum));
        // Three adds from 1 go to 2, then 3, then stay at 3, because the stock is 3.
        for (int i = 0; i < 3; i++) {
            click(confirm, R.id.tv_add);
        }
        assertEquals("3", text(confirm, R.id.tv_buyNum));
        // 3 × 32.0 gives 96.0, shown with the ¥ sign.
        assertEquals("¥96.0", text(confirm, R.id.tv_totalPrice));

        ((EditText) confirm.findViewById(R.id.et_message)).setText("少放辣");
        click(confirm, R.id.tv_submit);
        waitFor("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = last("orders");
        assertEquals("g2", order.get("goodsId").getAsString());
        assertEquals(3, order.get("goodsNum").getAsInt());
        assertEquals("少放辣", order.get("leaveMessage").getAsString());
        // The screen closes itself some time after the success toast.
        idleFor(500);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void theTotalIsAMoneyAmount() {
        SubmitOrderQuery query = new SubmitOrderQuery();
        query.setGoodsPrice(32.9);
        query.setRemainNums(3);
        query.setBuyingNum(3);
        ConfirmOrderActivity confirm = start(new Intent(app(), ConfirmOrderActivity.class)
                .putExtra("ConfirmOrderInfo", query), ConfirmOrderActivity.class);
        assertEquals("¥98.7", text(confirm, R.id.tv_totalPrice));
    }

    @Test
    public void myOrdersByStateThenCancelAndDeleteOneInItsDetail() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.tv_my_order);
        MyOrderActivity orders = next(MyOrderActivity.class);
        // Tab 1 lists only orders awaiting payment, while tabs 0 and 2 must both show the dress
        // order.
        waitFor("orders", () -> texts(tab(orders, 0)).contains("夏季连衣裙") && texts(tab(orders, 1)).contains("待付款")
                && texts(tab(orders, 2)).contains("夏季连衣裙"));
        assertFalse(texts(tab(orders, 1)).contains("夏季连衣裙"));
        assertFalse(texts(tab(orders, 2)).contains("鸳鸯锅底"));

        ((RecyclerView) tab(orders, 1).findViewById(R.id.comui_list_rv)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals("等待买家付款", text(detail, R.id.tv_statu));
        assertEquals("订单编号：DY0001", text(detail, R.id.tv_orderNo));
        click(detail, R.id.tv_btnCancel);
        waitFor("cancelled", () -> "订单已取消".equals(text(detail, R.id.tv_statu)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_btnCancel).getVisibility());
        // Cancelling sets o1's orderState to "3" on the server and hides the cancel button.
        assertEquals("3", order("o1").get("orderState").getAsString());
        click(detail, R.id.tv_btnDelete);
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting marks the order's state as "deleted" instead of removing it from the array.
        assertEquals("deleted", order("o1").get("orderState").getAsString());
    }

    @Test
    public void theHostCanStartTheStaticIndentsDetails() {
        IndentsDetailsActivity indents = start(IndentsDetailsActivity.class);
        assertTrue(texts(indents).contains("订单详情"));
        // The detail screen is static, with at least eight rows and no server data needed.
        assertTrue(((RecyclerView) indents.findViewById(R.id.comui_list_rv)).getAdapter().getItemCount() >= 8);
    }


    /**
     * Searches the server's orders for a matching id and returns null when none matches.
     */
    private JsonObject order(String id) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("orders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the orders tab at the given position. */
    private static View tab(MyOrderActivity orders, int position) {
        ViewPager pager = orders.findViewById(R.id.vp_my_indents);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
