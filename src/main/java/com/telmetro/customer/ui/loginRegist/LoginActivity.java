/*
 * Runs the sign-in screen. It supports login by phone and password, login through the WEIXIN
 * platform via UMShareAPI, and links to registration and password recovery. Every time the screen
 * resumes, it logs out of EMClient and clears the customer session in ServerCustomer.I, so a login
 * from here starts from a signed-out state. A successful login posts LoginSuccess on ModelEventBus
 * and closes this screen. A LoginFinishEvent, such as the one RegistBindBasicInfoActivity posts,
 * also closes it. UMShareAPI receives this activity's onActivityResult, onSaveInstanceState and
 * onDestroy through the overrides below.
 */
package com.telmetro.customer.ui.loginRegist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.application.App;
import com.telmetro.customer.jpush.PushManager;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.telmetro.model.customer.event.LoginFinishEvent;
import com.telmetro.model.customer.event.LoginSuccess;
import com.hyphenate.chat.EMClient;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R.id.tv_login)
    AppCompatTextView tvLogin;
    @BindView(R.id.tv_wechat)
    AppCompatTextView tvWechat;

    private LoginRegisterManager manager;
    /**
     * Collects the subscriptions from both login paths, by password and through the platform.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initTitleRightText("注册");
        initTitleLeftIcon(R.drawable.icon_close_2);
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including returns from RegisterActivity or
        // ForgetPasswordActivity, so any earlier chat and customer session is ended before a new
        // login.
        EMClient.getInstance().logout(true);
        ServerCustomer.I.setHuanxinLogin(false);
        ServerCustomer.I.loginOut();
    }
    @Override
    public void onTitleRightClick(View v) {
        readyGo(RegisterActivity.class);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the authorization started in onClickLoginByWechart can deliver its outcome
        // to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_login)
    public void onClickLogin(View view) {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Both values are trimmed first, so whitespace-only input counts as blank and no request
        // is sent.
        if (Strings.isBlank(phone) || Strings.isBlank(pwd)) {
            showMsg("用户名或密码不能为空");
        } else {
            Subscription subscription = manager.requestLoginByPwd(phone, pwd)
                    .compose(new UITransformer<>())
                    .subscribe(new Subscriber<UserInfoDto>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e.getMessage());
                        }

                        @Override
                        public void onNext(UserInfoDto userInfoDto) {


                            showMsg("登录成功");
                            // MainActivity is started only when the returned record is not new; in
                            // both cases the push login, the event and finish still run.
                            if(!userInfoDto.isNewRecord()){
                                readyGo(MainActivity.class);
                            }
                            PushManager.login(App.get());
                            // An open MainActivity logs in to chat on this event.
                            ModelEventBus.post(new LoginSuccess());

                            finish();
                        }
                    });
            mSubs.add(subscription);
        }
    }

    @OnClick(R.id.tv_forgetPwd)
    public void onClickForgetPwd(View view) {
        readyGo(ForgetPasswordActivity.class);
    }

    @OnClick(R.id.tv_wechat)
    public void onClickLoginByWechart(View view) {
        UMShareAPI.get(mContext).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Receives the result of getPlatformInfo. Only onComplete goes on to the server login; onError
     * logs and shows the message, and onCancel does nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
            loginByWechart(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("LoginActivity", "onError: "+t.getMessage());
            Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    void loginByWechart(Map<String, String> data) {
        // unionid is the only value sent to the server. If the platform data lacks it, Map.get
        // returns null and that null is passed on.
        String unionId = data.get("unionid");
        Subscription subscription = manager.requestLoginByWechart(unionId)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<UserInfoDto>() {

                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        // When getIsRegister is "yes", the user is sent to bind a phone number.
                        // The platform's name, iconurl and gender go along under NickName, HeadUrl
                        // and UserSex, the keys RegistBindBasicInfoActivity reads from its extras.
                        if ("yes".equals(userInfoDto.getIsRegister())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("NickName", data.get("name"));
                            bundle.putString("HeadUrl", data.get("iconurl"));
                            bundle.putString("UserSex", data.get("gender"));
                            readyGo(RegistBindPhoneActivity.class, bundle);
                        } else {
                            ModelEventBus.post(new LoginSuccess());
                            readyGo(MainActivity.class);
                            finish();
                        }
                    }
                });
        mSubs.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI keep its pending authorization state if the activity is recreated
        // mid-login.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginFinishEvent event){
        finish();
    }
}
