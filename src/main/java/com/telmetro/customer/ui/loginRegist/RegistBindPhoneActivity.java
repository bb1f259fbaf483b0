/*
 * Runs the phone step of the binding registration. The user requests an SMS code, then enters
 * phone, code and a password twice. Once the server check succeeds, the screen opens
 * RegistBindBasicInfoActivity with the incoming extras plus the phone and password. Each request
 * comes from LoginRegisterManager, is composed with UITransformer and added to mSubs, so onDestroy
 * can cancel all of them together with the resend countdown. A LoginFinishEvent handled on the
 * main thread closes the screen.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.utils.CountDownTimerUtils;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.event.LoginFinishEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegistBindPhoneActivity extends BaseActivity {

    /**
     * Holds every request subscription; once unsubscribed in onDestroy, RxJava unsubscribes
     * anything added later straight away.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;

    @BindView(R.id.et_verifyCode)
    AppCompatEditText etVerifyCode;

    @BindView(R.id.et_pwd)

    AppCompatEditText etPwd;

    @BindView(R.id.et_pwdAgain)
    AppCompatEditText etPwdAgain;

    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;

    @BindView(R.id.tv_next)
    TextView tvNext;
    private LoginRegisterManager loginRegisterManager;
    private CountDownTimer countDownTimer;
    /**
     * The launching extras, reused as the carrier for the next screen; may be null, in which case
     * checkVCode creates a fresh bundle.
     */
    private Bundle bundle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        this.bundle = extras;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        loginRegisterManager = new LoginRegisterManager(mContext, new LoginRegisterSource());
    }

    @OnClick(R.id.tv_sendCode)
    public void onClickSendVCode(View view) {
        // No blank check happens here, unlike onClickCheckVCode, so an empty phone reaches the
        // manager as an empty string.
        String phone = etPhone.getText().toString().trim();
        Subscription s = loginRegisterManager.registSendVCodeBeforeCheckPhone(phone, 1)
                .compose(new UITransformer<>()).subscribe(new SubscribeWrap<String>() {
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
                    public void onNext(String s) {
                        showLoading(false);
                        showMsg("发送成功请查收短信");
                        // 60000 ms with 1000 ms ticks gives 60 ticks shown on tvSendCode with the
                        // suffix and white colour; the handle is kept so onDestroy can cancel it.
                        countDownTimer = new CountDownTimerUtils(tvSendCode, 60000, 1000, "s后重新发送", R.color.white).start();//开始倒计时
                    }
                });
        mSubs.add(s);
    }

    @OnClick(R.id.tv_next)
    public void onClickCheckVCode(View view) {
        final String phone = etPhone.getText().toString().trim();
        final String vCode = etVerifyCode.getText().toString().trim();
        // Checks run in order: phone and code, then a blank password, then a mismatch. For
        // example, pwd "abc" with pwdAgain "abd" passes the first two checks and stops on the
        // mismatch message; both are trimmed, so "abc " equals "abc".
        if (Strings.isBlank(phone) || Strings.isBlank(vCode)) {
            showMsg("手机号或验证码不能为空");
            return;
        }
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        if (Strings.isBlank(pwd)){
            showMsg("请输入密码");
            return ;
        }
        if (!pwd.equals(pwdAgain)){
            showMsg("两次输入的密码不一致");
            return ;
        }
        final String finalPwd = pwd;
        checkVCode(phone, vCode, finalPwd);
    }

    /**
     * 验证验证码
     */
    public void checkVCode(String phone, String vCode, String pwd) {
        // The next screen opens on any onNext value; an error only shows its message, and no
        // loading indicator is toggled for this request.
        Subscription s = loginRegisterManager.requestCheckVCode(phone, vCode, 1).compose(new UITransformer<>()).subscribe(new SubscribeWrap<Boolean>() {
            @Override
            public void onError(Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Reusing the launching extras keeps whatever they carried, such as the HeadUrl
                // entry logged below. Phone and userPwd are added on top for
                // RegistBindBasicInfoActivity.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                Log.i("RegistBindPhoneActivity", "onNext: string = " + bundle.getString("HeadUrl"));
                bundle.putString("Phone", phone);
                bundle.putString("userPwd", pwd);
                readyGo(RegistBindBasicInfoActivity.class, bundle);
            }
        });
        mSubs.add(s);
    }

    /**
     * ThreadMode.MAIN makes finish run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginFinishEvent event) {
        finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending callbacks from touching views or starting activities after
        // the screen is destroyed.
        mSubs.unsubscribe();
        // Null until a code has been sent successfully at least once.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_bind_phone;
    }
}
