/*
 * Shows one points-shop item and lets the user exchange points for it or share a link. The item
 * comes from the "IntegralGoods" extra, and initViewsAndEvents passes it to a RecyclerView adapter
 * and shows its points price. Buying first checks the price against the customer's current
 * balance. It then opens a confirmation dialog whose confirm callback sends the exchange request,
 * with the entered address, through GoodsManager. Each request's subscription is held in a
 * CompositeSubscription that onDestroy unsubscribes. Sharing opens a share board offering two
 * platforms, and the share SDK is given activity results and released on destroy.
 */
package com.telmetro.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.IntegralGoodsDetailsAdatper;
import com.telmetro.customer.ui.dialog.GoodsIntegralExchangeDialog;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.umeng.dianyo.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class IntegralGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private GoodsManager mManager;
    /**
     * Collects every exchange request so that onDestroy can cancel any request still running
     * before it calls back into a destroyed activity.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    /**
     * Null when the extra is missing, and then the list stays empty and no price is shown.
     */
    private IntegralGoodsListDto integralGoodsDto;
    private IntegralGoodsDetailsAdatper goodsDetailsAdatper;

    /**
     * Kept as a field so that onConfigurationChanged can close a board that is still open.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    @Override
    protected int getContentViewLayoutID() {
        return  R.layout.activity_integral_goods_details;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        integralGoodsDto = extras.getParcelable("IntegralGoods");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        transFitWindow();
        mManager = new GoodsManager(new GoodsSource());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvDetails.setLayoutManager(layoutManager);
        goodsDetailsAdatper = new IntegralGoodsDetailsAdatper(mContext);
        rvDetails.setAdapter(goodsDetailsAdatper);

        // When the item is missing, the adapter and price view are left untouched.
        if(this.integralGoodsDto != null) {
            goodsDetailsAdatper.setData(this.integralGoodsDto);
            tvPrice.setText(String.valueOf(integralGoodsDto.getIntegral()));
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_buy)
    public void onClickBuy(View view) {
        // The dialog is built before the balance check, and when the check fails it is never
        // shown.
        final GoodsIntegralExchangeDialog dialog = new GoodsIntegralExchangeDialog(mContext, true, null);
        // The price is stored as text and parsed here. For example, "300" against a balance of 250
        // stops with a message, while a balance of 300 passes, because only a strictly larger
        // price is refused.
        int vipPrice = Integer.parseInt(integralGoodsDto.getIntegral());

        if (vipPrice > ServerCustomer.I.getIntegralNum()) {
            showMsg("积分数量不足");
            return;
        }
        // Gives the dialog the single price and the current balance to display.
        dialog.setIntegralSingleGoods(vipPrice, ServerCustomer.I.getIntegralNum());
        dialog.setOnExchangeConfirm(new GoodsIntegralExchangeDialog.OnExchangeConfirmClickListener() {
            @Override
            public void onExchangeConfirm(String address) {
                requestExchangeGoods(address);
            }
        });
        dialog.show();
    }

    void requestExchangeGoods(String address) {
        // Every confirm sends a new request. Success shows a fixed message, failure shows the
        // exception's message, and completion does nothing.
        Subscription sub = mManager.requestExchangeGoodsByIntegral(integralGoodsDto.getId(), address)
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsg("提交成功");
                    }
                });
        // Registered so that onDestroy can cancel it.
        mSubs.add(sub);

    }


    @OnClick(R.id.iv_share)
    public void onClickShare(View view) {
        // A new listener is made on each tap and handed to the share started from this board.
        mShareListener = new CustomShareListener<>(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Every platform chosen on the board gets the same fixed web page, title,
                        // description and launcher-icon thumbnail. A second ShareAction then
                        // shares to the selected platform.
                        UMWeb web = new UMWeb("http://www.shop.example:8080/dy/fenxiang?from=singlemessage&isappinstalled");
                        web.setTitle("示例商城");//标题
                        web.setDescription("你的好友分享");//描述
                        UMImage image = new UMImage(mContext, R.drawable.ic_launcher);
                        web.setThumb(image);  //缩略图

                        new ShareAction((Activity) mContext)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
        mShareAction.open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK receives the outcome of screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareAction != null) {
            // Closes any open share board when the configuration changes; the user can reopen it
            // by tapping share again.
            mShareAction.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK for this activity. Unsubscribing stops any pending exchange
        // callback from calling showMsg after destroy.
        UMShareAPI.get(this).release();
        mSubs.unsubscribe();
    }


}
