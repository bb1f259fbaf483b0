/*
 * Shows a confirm-order screen for the SubmitOrderQuery passed in the "ConfirmOrderInfo" extra,
 * lets the user change the quantity, and submits the order. getBundleExtras copies the query's
 * quantity and remaining count into fields. initViewsAndEvents needs that query to fill the store,
 * goods and price views. The add and subtract handlers change buyNum and recompute the total.
 * Submit writes the message and quantity back into the same query and sends it through
 * OrderManager, with one Subscription field tracking the request in flight.
 */
package com.telmetro.customer.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.OrderManager;
import com.telmetro.model.customer.OrderSource;
import com.telmetro.model.customer.domain.goods.SubmitOrderQuery;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.math.BigDecimal;

import rx.Subscriber;
import rx.Subscription;

public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Quantity shown and submitted. The click handlers keep it at least 1 and, when increasing, at
     * most max(remainNums, 1).
     */
    private int buyNum;
    private int remainNums;
    private SubmitOrderQuery orderQuery;

    @BindView(R.id.tv_addressName)
    TextView tv_addressName;
    @BindView(R.id.tv_addressDetail)
    TextView tv_addressDetail;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_storeName)
    TextView tv_storeName;
    @BindView(R.id.iv_mainImg)
    RoundedImageView iv_mainImg;
    @BindView(R.id.tv_goodsTitle)
    TextView tv_goodsTitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_buyNum)
    TextView tv_buyNum;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.tv_totalPrice2)
    TextView tv_totalPrice2;
    @BindView(R.id.et_message)
    EditText et_message;

    private Subscription subscribe;
    private OrderManager orderManager;

    {
        // Instance initializer, so orderManager exists before any lifecycle callback runs.
        orderManager = new OrderManager(new OrderSource());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        orderQuery = extras.getParcelable("ConfirmOrderInfo");

        // Without a query both counts stay 0, and initViewsAndEvents, showTotalPrice and
        // onClickSubmit return early on their null checks.
        if (orderQuery != null) {
            buyNum = orderQuery.getBuyingNum();
            remainNums = orderQuery.getRemainNums();
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        if (orderQuery == null) {
            return;
        }

        tv_addressName.setText("自提点：" + orderQuery.getStoreName());
        tv_addressDetail.setText("自提地址：" + orderQuery.getStoreAddress());
        tv_phone.setText(orderQuery.getStorePhone());

        tv_storeName.setText(orderQuery.getStoreName());

        String imgs = orderQuery.getGoodsImgs();
        // A value of only commas, such as ",", splits to an empty array, so the length check stops
        // index 0 from being read. "a.jpg,b.jpg" shows "a.jpg", while an empty first entry falls
        // back to an empty path.
        if (Strings.isBlank(imgs) || imgs.split(",").length == 0 || Strings.isBlank(imgs.split(",")[0])) {
            ImageLoaders.getGlide().with(mContext).display(iv_mainImg, "");
        } else {
            ImageLoaders.getGlide().with(mContext).display(iv_mainImg, imgs.split(",")[0]);
        }

        tv_goodsTitle.setText(orderQuery.getGoodsDetail());
        tv_price.setText("¥" + String.valueOf(orderQuery.getGoodsPrice()));
        tv_buyNum.setText(String.valueOf(buyNum));

        showTotalPrice();
    }

    @OnClick(R.id.tv_subtract)
    public void onClickSubtract(View view) {
        buyNum--;
        // Clamps at 1: a tap at 1 gives 0, which is set back to 1.
        if (buyNum < 1) {
            buyNum = 1;
        }
        tv_buyNum.setText(String.valueOf(buyNum));
        showTotalPrice();
    }

    @OnClick(R.id.tv_add)
    public void onClickAdd(View view) {
        buyNum++;
        // With remainNums 5, a tap at 5 gives 6, which is set back to 5. With remainNums 0 the cap
        // becomes 1, so a tap never leaves the quantity at 0.
        if (buyNum > remainNums) {
            buyNum = Math.max(remainNums, 1);
        }
        tv_buyNum.setText(String.valueOf(buyNum));
        showTotalPrice();
    }

    void showTotalPrice() {
        if (orderQuery == null) {
            return;
        }

        // The product is computed in BigDecimal and printed with toPlainString, so the text has no
        // exponent form; both total views get the same string.
        BigDecimal totalPrice = BigDecimal.valueOf(orderQuery.getGoodsPrice()).multiply(BigDecimal.valueOf(buyNum));
        tv_totalPrice.setText("¥" + totalPrice.toPlainString());
        tv_totalPrice2.setText("¥" + totalPrice.toPlainString());
    }

    @OnClick(R.id.tv_submit)
    public void onClickSubmit(View view) {
        if (orderQuery == null) {
            return;
        }

        // The query object from the extras is changed in place, so every submit sends the latest
        // message and quantity.
        orderQuery.setMessage(et_message.getText().toString().trim());
        orderQuery.setBuyingNum(buyNum);

        // Dropping the earlier subscription means a repeated tap leaves only the newest request's
        // callbacks active.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }

        subscribe = orderManager.requestSubmitOrder(orderQuery)
                .compose(new UITransformer<String>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onStart() {
                        showLoading(true);
                    }

                    @Override
                    public void onCompleted() {
                        showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String o) {
                        showMsg("提交成功");
                        // finish runs 400 ms after the success message is shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 400);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops callbacks into this destroyed activity if the request is still
        // running.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_order;
    }
}
