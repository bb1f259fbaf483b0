/*
 * Shows a settings screen with the app version text and the current cache size, and routes four
 * clickable rows to profile info, sharing, cache clearing and logout. Sharing opens a Umeng share
 * board limited to WeChat chat and moments. The chosen platform then receives a web link with a
 * title, a description and the launcher icon. Logout runs the login manager's logout observable
 * through a UI transformer. On a result, it logs out of the Hyphenate chat client, finishes all
 * activities and opens the login screen. Cache size is read when the screen starts and again after
 * a confirmed clear.
 */
package com.telmetro.customer.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.hyphenate.chat.EMClient;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.ActivityManager;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.tomtaw.model.base.utils.DataCacheManager;
import com.umeng.dianyo.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import rx.Subscriber;
import rx.Subscription;

/**
 * 功能:设置入口
 */

public class SettingsActivity extends BaseActivity {

    private LoginRegisterManager manager;
    /**
     * Kept so that onDestroy can unsubscribe from a logout that is still running.
     */
    private Subscription logoutSubscribe;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("设置");
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        tvVersion.setText("V1.1.8");
        getCache();
    }

    @OnClick({R.id.ll_infor, R.id.ll_share,R.id.ll_clean_cache, R.id.bt_exit_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_infor://个人信息
                readyGo(MyInfoActivity.class);
                break;
            case R.id.ll_share://分享
                share();
                break;
            case R.id.ll_clean_cache:
                cleanCache();
                break;
            case R.id.bt_exit_app:
                logout();
                break;

        }
    }



    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    public void share() {
        // Stored in a field so the board callback can hand it to the per-platform share action.
        mShareListener = new CustomShareListener<>(this);
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web=new UMWeb("http://www.share.example:8080/app/fenxiang?from=singlemessage&isappinstalled");
                        web.setTitle("点哟");
                        web.setDescription("你的好友分享");
                        web.setThumb(new UMImage(mContext,R.drawable.ic_launcher));
                        // Builds a separate ShareAction for the tapped platform; the outer action
                        // only presents the board.
                        new ShareAction((Activity)mContext).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener).share();
                    }
                });
        mShareAction.open();
    }



    /**
     * 登出
     */
    private void logout(){
        logoutSubscribe =  manager.logout()
                .compose(new UITransformer<Boolean>())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, only the message is shown, and no local logout or navigation
                        // happens.
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        logoutHuanXin();
                        //完成所有的页面的销毁。
                        ActivityManager.getInstance().finishAllActivity();
                        readyGo(LoginActivity.class);
                    }
                });
    }

    /**
     * 登出环信
     */
    void logoutHuanXin(){
        EMClient.getInstance().logout(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribes from a logout call that is still in flight when the screen goes away.
        if (logoutSubscribe != null)
            logoutSubscribe.unsubscribe();
    }

    public void getCache(){
        try {
            // Any exception while measuring the cache falls back to showing 0MB.
            String cache = DataCacheManager.getTotalCacheSize(mContext);
            tvCache.setText(cache);
        } catch (Exception e) {
            String cache = "0MB";
            tvCache.setText(cache);
            e.printStackTrace();
        }
    }

    private void cleanCache() {
        // Clearing runs only from the first button's listener, and getCache then refreshes the
        // label; the second listener does nothing.
        DialogHelp.getConfirmDialog(mContext, "是否清楚当前应用缓存？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DataCacheManager.clearAllCache(mContext);
                getCache();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

}
