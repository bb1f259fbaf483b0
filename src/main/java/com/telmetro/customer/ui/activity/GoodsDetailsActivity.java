/*
 * Shows the details of one product. The goods id from the launch extras drives a request, and the
 * result fills the list adapter and the collect label and is cached for the click handlers. Taps
 * share through the Umeng share board, toggle the collected state on the server, open a chat with
 * the store user, show the store's location or home page, or go back. Contact and collect first
 * send signed-out users to login. Every request subscription goes into one composite that
 * onDestroy cancels, and the shared video player is released on stop or when the list settles with
 * its first row scrolled away.
 */
package com.telmetro.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.GoodsDetailsAdatper;
import com.telmetro.customer.ui.dialog.GoodsDetailsBuyingDialog;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.order.ConfirmOrderActivity;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.telmetro.model.customer.domain.goods.SubmitOrderQuery;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.hyphenate.easeui.ui.EaseChatActivity;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.SubscribeWrap;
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
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    /**
     * Every request made here goes into this composite so onDestroy can cancel them all together,
     * and no callback touches the views of a destroyed activity.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private GoodsManager mManager;
    private String mGoodsId;
    /**
     * Holds the cached result of the detail request. It is null until the reply arrives, and the
     * click handlers that read it return early while it is null.
     */
    private StoreGoodsStaticDto mGoodsStaticDto;
    private GoodsDetailsAdatper goodsDetailsAdatper;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * When this is set, it receives the updated goods after each successful collect or cancel, so
     * its copy of the collected flag stays in step.
     */
    private GoodsDetailsBuyingDialog buyingDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing extra becomes an empty string, not null. collection and cancelCollection then
        // return without a request, but the detail request is still sent with the empty id.
        mGoodsId = extras.getString("GoodsId", "");

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        transFitWindow();
        mManager = new GoodsManager(new GoodsSource());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvDetails.setLayoutManager(linearLayoutManager);
        goodsDetailsAdatper = new GoodsDetailsAdatper(mContext);
        rvDetails.setAdapter(goodsDetailsAdatper);

        // The listener only reacts when the scroll state changes, for example when a fling
        // settles, and not on each pixel of movement.
        rvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Both values stay 0 unless the layout manager is a LinearLayoutManager, so with
                // any other manager the player is never released here.
                int firstVisibleItem = 0, lastVisibleItem = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                    lastVisibleItem = linearManager.findLastVisibleItemPosition();
                    firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                }
                // The player is released once the top row is off screen, for example when the
                // first visible position is 1 or more. Position 0 keeps the player, and so does
                // -1, which an empty list reports.
                if (firstVisibleItem > 0) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        getGoodsDetailsInfo();
    }


    void getGoodsDetailsInfo() {
        // UITransformer is applied before subscribing, and onNext stores the goods and redraws. No
        // onError is overridden here, so a failure leaves mGoodsStaticDto null.
        Subscription subs = mManager.requestGoodsDetailsInfo(mGoodsId)
                .compose(new UITransformer<StoreGoodsStaticDto>())
                .subscribe(new SubscribeWrap<StoreGoodsStaticDto>() {
                    @Override
                    public void onNext(StoreGoodsStaticDto storeGoodsStaticDto) {
                        mGoodsStaticDto = storeGoodsStaticDto;
                        displayView();
                    }

                });
        mSubs.add(subs);
    }

    void displayView() {
        if (mGoodsStaticDto == null)
            return;
        goodsDetailsAdatper.setData(mGoodsStaticDto);
        // Shows the collected text when getIsCollect is true and the add-to-collection text
        // otherwise. Both collect callbacks repeat this same choice.
        tvCollection.setText(mGoodsStaticDto.getIsCollect() ? "已收藏" : "加入收藏");
    }

    @OnClick(R.id.iv_share)
    public void onClickShare(View view) {
        // A new listener and a new share board are built on each tap and replace the previous
        // ones.
        mShareListener = new CustomShareListener<>(this);
        mShareAction = new ShareAction(GoodsDetailsActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                UMWeb web = new UMWeb("http://share.example:8080/app/fenxiang?from=singlemessage&isappinstalled");
                web.setTitle("优选");//标题
                web.setDescription("你的好友分享");//描述
                web.setThumb(new UMImage(mContext, R.drawable.ic_launcher));  //缩略图
                new ShareAction(((Activity) mContext)).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(mShareListener)
                        .share();
            }
        });
        // open only shows the board. The share itself happens in the callback above.
        mShareAction.open();
    }

    @OnClick(R.id.tv_collection)
    public void onClickCollection(View view) {
        // A blank token counts as signed out, so the user is sent to login and nothing else
        // happens.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
            return;
        }
        if (mGoodsStaticDto == null)
            return;
        //取消收藏
        if (mGoodsStaticDto.getIsCollect()) {
            cancelCollection();
        } else {
            collection();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_contact)
    public void onClickContact(View view) {
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
            return;
        }
        // Three things must hold: the goods are loaded, a store user is present, and its chat id
        // is not blank. Otherwise the tap does nothing.
        if (mGoodsStaticDto == null || mGoodsStaticDto.getStoreUserId() == null || Strings.isBlank(mGoodsStaticDto.getStoreUserId().getHuanxinId()))
            return;

        String toChatUserHuanxin = mGoodsStaticDto.getStoreUserId().getHuanxinId();
        Intent intent = new Intent(mContext, EaseChatActivity.class);
        // The chat screen gets the peer's id and title, plus the signed-in user's account name and
        // avatar URL.
        intent.putExtra("userId", toChatUserHuanxin);
        intent.putExtra("userTitle", mGoodsStaticDto.getStoreUserId().getNickName());
        intent.putExtra("userNick", ServerCustomer.I.getAccountName());
        intent.putExtra("userHead", ServerCustomer.I.getHeadUrl());

        startActivity(intent);

    }

    @OnClick(R.id.tv_location)
    public void onClickLocation(View view) {
        // The location screen receives only the store user's address string, under StoreAddress.
        if (mGoodsStaticDto == null || mGoodsStaticDto.getStoreUserId() == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("StoreAddress", mGoodsStaticDto.getStoreUserId().getStoreAddress());
        readyGo(StoreAddressLocationActiviy.class, bundle);
    }

    @OnClick(R.id.tv_shop)
    public void onClickStore(View view) {
        if (mGoodsStaticDto == null || mGoodsStaticDto.getStoreUserId() == null)
            return;
        Bundle bundle = new Bundle();
        // The store home screen receives only the store user's id, under StoreId.
        bundle.putString("StoreId", mGoodsStaticDto.getStoreUserId().getId());
        readyGo(StoreHomeActivity.class, bundle);
    }

    @OnClick(R.id.tv_buy)
    public void onClickBuy(View view) {
        showMsg("暂未开放");
    }


    void collection() {
        // This guard checks the id, not mGoodsStaticDto. onNext writes to the cached goods, which
        // onClickCollection has already found to be non-null.
        if (Strings.isBlank(mGoodsId))
            return;
        Subscription subs = mManager.requestCollectionGoodsById(mGoodsId)
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {


                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String string) {
                        // The flag changes only after the server replies successfully. A failed
                        // request leaves the flag and label as they were and just shows the error
                        // message.
                        mGoodsStaticDto.setIsCollect(true);
                        tvCollection.setText(mGoodsStaticDto.getIsCollect() ? "已收藏" : "加入收藏");
                        showMsg("收藏成功");
                        if (buyingDialog != null)
                            buyingDialog.setGoodsDetailsDto(mGoodsStaticDto);
                    }
                });
        mSubs.add(subs);
    }

    void cancelCollection() {
        if (Strings.isBlank(mGoodsId))
            return;
        Subscription subs = mManager.requestCancelCollectionGoodsById(mGoodsId)
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {


                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String string) {
                        // Same as collection, but sets the flag to false.
                        mGoodsStaticDto.setIsCollect(false);
                        tvCollection.setText(mGoodsStaticDto.getIsCollect() ? "已收藏" : "加入收藏");
                        showMsg("取消收藏");
                        if (buyingDialog != null)
                            buyingDialog.setGoodsDetailsDto(mGoodsStaticDto);
                    }
                });
        mSubs.add(subs);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any playback by releasing the shared player.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            // Cancels every pending request so no callback reaches the views after the activity is
            // destroyed.
            mSubs.unsubscribe();
        }
        // Frees the Umeng share resources that belong to this activity.
        UMShareAPI.get(this).release();

    }

    /**
     * 根据商品id查询店铺信息
     */
    public void requestStoreInfoByGoodsId(final int buyNum) {
        // Looks up the store using the loaded goods' own id rather than mGoodsId. The loading
        // indicator shows from onStart until either outcome, and on success the same buyNum is
        // passed on to readGoConfirmOrder.
        if (mGoodsStaticDto == null)
            return;
        Subscription subs = mManager.requestStoreInfoByGoodsId(mGoodsStaticDto.getId())
                .compose(new UITransformer<StoreInfoDto>())
                .subscribe(new SubscribeWrap<StoreInfoDto>() {
                    @Override
                    public void onStart() {
                        showLoading(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(StoreInfoDto storeInfoDto) {
                        showLoading(false);
                        readGoConfirmOrder(storeInfoDto, buyNum);
                    }
                });
        mSubs.add(subs);
    }

    void readGoConfirmOrder(StoreInfoDto storeInfoDto, int buyNum) {
        // If either value is null, the method returns silently, so a store reply with no data
        // opens no order screen.
        if (mGoodsStaticDto == null || storeInfoDto == null)
            return;

        // Puts the store's contact details and the goods data into one parcelable query. For
        // example, buyNum 2 and a remaining count of 10 are both passed through unchanged to the
        // confirm screen.
        SubmitOrderQuery submitOrderQuery = new SubmitOrderQuery();
        submitOrderQuery.setStoreName(storeInfoDto.getNickName());
        submitOrderQuery.setStoreAddress(storeInfoDto.getStoreAddress());
        submitOrderQuery.setStorePhone(storeInfoDto.getStoreTelephone());
        submitOrderQuery.setGoodsId(mGoodsId);
        submitOrderQuery.setGoodsDetail(mGoodsStaticDto.getDetail());
        submitOrderQuery.setGoodsImgs(mGoodsStaticDto.getFiles());
        submitOrderQuery.setGoodsPrice(mGoodsStaticDto.getReferencePrice());
        submitOrderQuery.setRemainNums(mGoodsStaticDto.getRemainNum());
        submitOrderQuery.setBuyingNum(buyNum);

        Bundle bundle = new Bundle();
        bundle.putParcelable("ConfirmOrderInfo", submitOrderQuery);
        readyGo(ConfirmOrderActivity.class, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_details_layout;
    }
}
