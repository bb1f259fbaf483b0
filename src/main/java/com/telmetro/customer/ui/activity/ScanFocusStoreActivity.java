/*
 * Shows a store found from scanned content and lets the user follow it. The ScanContent extra goes
 * to BusinessManager.requestStoreInfo, and the reply fills the head image, name and follow label.
 * The reply is also kept in mStoreInfoDto, which the follow click needs. Tapping the label when it
 * reads 已关注 only shows a message; otherwise requestCollectStoreById is sent, and success finishes
 * the activity. Both subscriptions are collected in mSubs and cancelled in onDestroy.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.ray.circle_image.CircleImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * description :扫描关注商家
 */
public class ScanFocusStoreActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_focus)
    TextView tvFocus;

    /**
     * Defaults to empty so that a missing extra fails the blank check in requestStoreInfo.
     */
    private String scanContent = "";
    private BusinessManager mManager;
    //server data
    private CompositeSubscription mSubs = new CompositeSubscription();
    /**
     * Stays null until the store info arrives; initPage and the follow click both do nothing while
     * it is null.
     */
    private StoreInfoDto mStoreInfoDto;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan_focus_store;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        scanContent = extras.getString("ScanContent", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mManager = new BusinessManager(new BusinessSource());

        requestStoreInfo();
    }

    /**
     * 商家详情
     */
    void requestStoreInfo() {
        // A blank scan result sends no request and leaves the page unfilled.
        if (Strings.isBlank(scanContent)) return;
        Subscription sub = mManager.requestStoreInfo(scanContent)
                .compose(new UITransformer<StoreInfoDto>())
                .subscribe(new Subscriber<StoreInfoDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(StoreInfoDto resultsData) {
                        mStoreInfoDto = resultsData;
                        initPage();
                    }
                });
        mSubs.add(sub);
    }

    void initPage() {
        if (null == mStoreInfoDto) return;

        //页面
        ImageLoaders.getGlide().with(mContext).display(ivHead, mStoreInfoDto.getStoreHead(), R.drawable.icon_store_head_nomal);
        tvName.setText(mStoreInfoDto.getNickName());
        // This label's text is the followed state that onClickFcuseStore reads back.
        tvFocus.setText(mStoreInfoDto.getIsCollect() ? "已关注" : "关注");
    }

    /**
     * 关注商家
     */
    @OnClick(R.id.tv_focus)
    public void onClickFcuseStore(View view) {
        if (null == mStoreInfoDto) return;
        // The check compares against the shown text, so it follows whatever initPage last set, not
        // a fresh server value.
        if ("已关注".equals(tvFocus.getText())) {
            showMsg("已关注，无需重复关注");
            return;
        }

        Subscription sub = mManager.requestCollectStoreById(mStoreInfoDto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        showMsg("已关注");
                        // The activity closes right after success, so the label is never switched
                        // to the followed text on this screen.
                        finish();
                    }
                });
        mSubs.add(sub);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any store or follow request still running, so its callbacks do not touch a
        // destroyed page.
        if (null != mSubs) {
            mSubs.unsubscribe();
        }
    }
}
