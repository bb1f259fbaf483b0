/*
 * Shows one order passed in through the launch extras and lets the user act on it. The order
 * arrives in getBundleExtras under the key "OrderDto". initViewsAndEvents then creates an
 * OrderManager and calls displayView. displayView maps the order's state code to a status line, a
 * background and which of the pay, cancel and delete buttons are visible. The cancel and delete
 * handlers send a request through the manager; on success they change the state code on the local
 * order and call displayView again, so the screen refreshes without reloading. Request
 * subscriptions are held in mSubs so onDestroy can stop them.
 */
package com.telmetro.customer.ui.order;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.model.customer.OrderManager;
import com.telmetro.model.customer.OrderSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;
import com.telmetro.model.customer.domain.OrderDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @function 订单详情
 */
public class OrderDetailActivity extends BaseActivity
{
    /**
     * Each bound field is assigned by OrderDetailActivity_ViewBinding from the view with the given
     * id, and set back to null by its unbind.
     */
    @BindView(R.id.tv_statu)
    TextView          tv_statu;
    @BindView(R.id.tv_store)
    TextView          tv_store;
    @BindView(R.id.ll_statuBg)
    LinearLayout      ll_statuBg;
    @BindView(R.id.tv_goodsTitle)
    TextView          tv_goodsTitle;
    @BindView(R.id.tv_class)
    TextView          tv_class;
    @BindView(R.id.tv_price)
    TextView          tv_price;
    @BindView(R.id.tv_amount)
    TextView          tv_amount;
    @BindView(R.id.iv_goodsIcon)
    ImageView         iv_goodsIcon;
    @BindView(R.id.tv_totalPrice)
    TextView          tv_totalPrice;
    @BindView(R.id.tv_orderNo)
    TextView          tv_orderNo;
    @BindView(R.id.tv_payCount)
    TextView          tv_payCount;
    @BindView(R.id.tv_orderTime)
    TextView          tv_orderTime;
    @BindView(R.id.tv_payTime)
    TextView          tv_payTime;
    @BindView(R.id.tv_btnPay)
    TextView          tv_btnPay;
    @BindView(R.id.tv_btnCancel)
    TextView          tv_btnCancel;
    @BindView(R.id.tv_btnDelete)
    TextView          tv_btnDelete;
    @BindView(R.id.cl_bottom)
    ConstraintLayout  cl_bottom;
    /**
     * Stays null until initViewsAndEvents, so the click handlers depend on that method having run.
     */
    private OrderManager        manager;
    /**
     * May be null when the extra is absent; every handler and displayView check it first. Cancel
     * and delete change its state code in place after a successful request.
     */
    private OrderDto            orderDto;
    /**
     * Collects the cancel and delete request subscriptions so that onDestroy can unsubscribe them
     * together.
     */
    private CompositeSubscription mSubs  = new CompositeSubscription();

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_order_statu_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        // getParcelable returns null when the key is missing, which leaves the whole screen inert.
        orderDto = extras.getParcelable("OrderDto");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState)
    {
        manager = new OrderManager(new OrderSource());
        // The first render happens here, using whatever order arrived in the extras.
        displayView();
    }

    void displayView()
    {
        // With no order nothing is filled in, and the layout keeps its defaults.
        if (orderDto == null)
        {
            return;
        }

        // Putting the literal first means a null state code does not throw. A null or unlisted
        // code matches no branch and leaves the status text and buttons as they were.
        String stateCode = orderDto.getOrderState();
        // State "1" is the only one that shows the pay button, together with cancel.
        if ("1".equals(stateCode))
        {
            tv_statu.setText("等待买家付款");
            ll_statuBg.setBackgroundResource(R.drawable.icon_order_wait_pay_bg);
            tv_btnDelete.setVisibility(View.GONE);
            tv_btnCancel.setVisibility(View.VISIBLE);
            tv_btnPay.setVisibility(View.VISIBLE);
        }
        else if ("2".equals(stateCode))
        {
            // State "2" keeps cancel but hides pay and delete.
            tv_statu.setText("买家已付款");
            ll_statuBg.setBackgroundResource(R.drawable.icon_order_complete_bg);
            tv_btnDelete.setVisibility(View.GONE);
            tv_btnCancel.setVisibility(View.VISIBLE);
            tv_btnPay.setVisibility(View.GONE);
        }
        else if ("3".equals(stateCode))
        {
            // States "3" and "4" render identically: only the delete button remains.
            tv_statu.setText("订单已取消");
            ll_statuBg.setBackgroundResource(R.drawable.icon_order_has_close_bg);
            tv_btnDelete.setVisibility(View.VISIBLE);
            tv_btnCancel.setVisibility(View.GONE);
            tv_btnPay.setVisibility(View.GONE);
        }
        else if ("4".equals(stateCode))
        {
            tv_statu.setText("订单已取消");
            ll_statuBg.setBackgroundResource(R.drawable.icon_order_has_close_bg);
            tv_btnDelete.setVisibility(View.VISIBLE);
            tv_btnCancel.setVisibility(View.GONE);
            tv_btnPay.setVisibility(View.GONE);
        }
        else if ("5".equals(stateCode))
        {
            tv_statu.setText("订单已完成");
            ll_statuBg.setBackgroundResource(R.drawable.icon_order_complete_bg);
            tv_btnDelete.setVisibility(View.GONE);
            tv_btnCancel.setVisibility(View.GONE);
            tv_btnPay.setVisibility(View.GONE);
            // Only state "5" touches the whole bottom bar, and no branch makes it visible again.
            cl_bottom.setVisibility(View.GONE);
        }

        // The shop name comes from getStoreUser and falls back to empty text.
        StoreUserDto storeUser = orderDto.getStoreUser();
        if (storeUser != null)
        {
            tv_store.setText(storeUser.getNickName());
        }
        else
        {
            tv_store.setText("");
        }

        StoreGoodsStaticDto staticDto = orderDto.getStoreGoodsStatic();
        tv_goodsTitle.setText(staticDto != null ? staticDto.getDetail() : "");
        if (staticDto != null)
        {
            // The price shown is the goods' reference price, not the amount charged for this
            // order.
            tv_price.setText(String.valueOf(staticDto.getReferencePrice()));

            String imgs = staticDto.getImgs();
            // Uses the first comma-separated image. For "a.jpg,b.jpg" it loads "a.jpg". For ","
            // split returns an empty array, hence the length check. For ",b.jpg" the first entry
            // is blank, so the empty path is passed as well.
            if (Strings.isBlank(imgs) || imgs.split(",").length == 0 || Strings.isBlank(imgs.split(",")[0]))
            {
                ImageLoaders.getGlide().with(mContext).display(iv_goodsIcon, "");
            }
            else
            {
                ImageLoaders.getGlide().with(mContext).display(iv_goodsIcon, imgs.split(",")[0]);
            }
        }
        else
        {
            tv_price.setText("");
            // tv_class is written only on this branch; otherwise it keeps its layout text.
            tv_class.setText("暂无");
            ImageLoaders.getGlide().with(mContext).display(iv_goodsIcon, "");
        }

        tv_amount.setText(String.valueOf(orderDto.getGoodsNum()));
        // The total is the order's goods price sum, prefixed with a currency sign, independent of
        // the unit price shown above.
        tv_totalPrice.setText("¥" + String.valueOf(orderDto.getGoodsPriceSum()));
        tv_orderNo.setText("订单编号：" + orderDto.getOrderNumber());
        // The account shown comes from ServerCustomer.I, not from the order itself.
        tv_payCount.setText("下单账号：" + ServerCustomer.I.getPhone());
        tv_orderTime.setText("下单时间：" + orderDto.getCreateDate());
        // A blank pay time still shows the label, with nothing after it.
        tv_payTime.setText("付款时间：" + (Strings.isBlank(orderDto.getPayTime()) ? "" : orderDto.getPayTime()));
    }

    /**
     * 店铺
     */
    @OnClick(R.id.tv_store)
    public void onClickStoreName(View view)
    {
        if (orderDto == null)
        {
            return;
        }
        // The store id for navigation is read from the goods' storeUserId, not from the
        // getStoreUser object used for the name. If it is missing or blank, the tap does nothing.
        StoreGoodsStaticDto staticDto = orderDto.getStoreGoodsStatic();
        if (staticDto != null)
        {
            StoreUserIdDto storeUserId = staticDto.getStoreUserId();
            if (storeUserId != null && !Strings.isBlank(storeUserId.getId()))
            {
                Bundle bundle = new Bundle();
                bundle.putString("StoreId", storeUserId.getId());
                readyGo(StoreHomeActivity.class, bundle);
            }
        }
    }

    /**
     * 取消订单
     *
     * @param view
     */
    @OnClick(R.id.tv_btnCancel)
    public void onClickCancelOrder(View view)
    {
        if (orderDto == null)
        {
            return;
        }
        // Only onNext is overridden, so the local state changes and re-render happen only after a
        // success value arrives. Any other outcome goes to SubscribeWrap's own handling.
        Subscription cancel = manager.requestCancelOrder(orderDto.getId()).compose(new UITransformer<>()).subscribe(new SubscribeWrap<String>()
        {
            @Override
            public void onNext(String s)
            {
                super.onNext(s);
                showMsg("取消成功");
                // Setting "3" makes displayView hide pay and cancel and show delete.
                orderDto.setOrderState("3");
                displayView();
            }
        });
        // Tracked so that the request's callbacks are dropped if the activity is destroyed first.
        mSubs.add(cancel);
    }

    /**
     * 删除订单
     *
     * @param view
     */
    @OnClick(R.id.tv_btnDelete)
    public void onClickDeleteOrder(View view)
    {
        if (orderDto == null)
        {
            return;
        }
        Subscription del = manager.requestDelOrder(orderDto.getId()).compose(new UITransformer<>()).subscribe(new SubscribeWrap<String>()
        {
            @Override
            public void onNext(String s)
            {
                super.onNext(s);
                showMsg("删除成功");
                // Setting "4" re-renders the same layout as "3"; the screen stays open with the
                // delete button still shown.
                orderDto.setOrderState("4");
                displayView();
            }
        });
        mSubs.add(del);
    }

    /**
     * 商品详情
     *
     * @param view
     */
    @OnClick(R.id.ll_goods)
    public void onClickGoodsInfo(View view)
    {
        // Without goods data there is no id to pass, so the tap is ignored.
        if (orderDto == null || orderDto.getStoreGoodsStatic() == null)
        {
            return;
        }
        Bundle bundle = new Bundle();
        // GoodsDetailsActivity receives the id under the key "GoodsId".
        bundle.putString("GoodsId", orderDto.getStoreGoodsStatic().getId());
        readyGo(GoodsDetailsActivity.class, bundle);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unsubscribing stops pending cancel or delete callbacks from calling displayView on a
        // destroyed screen.
        if (mSubs != null)
        {
            mSubs.unsubscribe();
        }
    }
}
