/*
 * Runs the forgotten-password screen. It sends an SMS code to a phone number, checks the typed
 * code with the server and, when the check succeeds, opens SettingPasswordActivity for a result.
 * The number that last received a code is held in phone, so the check uses it instead of whatever
 * the field shows later. Both network calls pass through UITransformer and are added to mSubs.
 * onDestroy unsubscribes mSubs and cancels any running resend countdown. When
 * SettingPasswordActivity returns RESULT_OK under request code 100, this screen finishes as well.
 */
package com.telmetro.customer.ui.loginRegist;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.utils.CountDownTimerUtils;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_verifyCode)
    AppCompatEditText etVerifyCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.tv_next)
    AppCompatTextView tvNext;

    private LoginRegisterManager loginRegisterManager;
    private CompositeSubscription mSubs = new CompositeSubscription();
    /**
     * Assigned only after a send succeeds, so it stays null until then; that is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    private String phone;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initTitleLeftIcon(R.drawable.icon_close_2);
        loginRegisterManager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        if (savedInstanceState != null) {
            // On first creation savedInstanceState is null, so phone stays null until
            // onClickSendCode runs.
            phone = savedInstanceState.getString("phone");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
    }

    @OnClick(R.id.tv_sendCode)
    public void onClickSendCode(View view) {
        // Kept in a field, and across recreation, because onNextClick verifies against this
        // number, not the field's current text. Until a code is sent from this screen, onNextClick
        // uses the typed number.
        phone = etPhone.getText().toString().trim();

        // Adding the subscription to mSubs lets onDestroy drop the callbacks if the screen closes
        // before the server answers.
        Subscription subscription = loginRegisterManager.forgetPwdSendVCode(phone, 2)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<String>() {

                    @Override
                    public void onStart() {
                        showLoading(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                        // The loading indicator is hidden here as well as in onNext, so it is
                        // cleared whether the send fails or succeeds.
                        showLoading(false);
                    }

                    @Override
                    public void onNext(String s) {
                        showLoading(false);
                        showMsg("发送成功请查收短信");
                        // Passes a total of 60 * 1000 = 60000 ms and an interval of 1000 ms, which
                        // is sixty one-second ticks on tvSendCode. The started timer is kept so
                        // onDestroy can cancel it.
                        countDownTimer = new CountDownTimerUtils(tvSendCode, 60 * 1000, 1000, "s后重新发送",R.color.white).start();
                    }
                });
        mSubs.add(subscription);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        String vCode = etVerifyCode.getText().toString().trim();
        if (Strings.isBlank(vCode)) {
            showMsg("请输入验证码");
        } else {
            // Example: if no code has been sent yet, phone is null and the field's trimmed text is
            // checked. After a send, the stored number is used even if the field has been edited
            // since.
            checkVCode(Strings.isBlank(phone) ? etPhone.getText().toString().trim() : phone, vCode);
        }
    }

    void checkVCode(String phone, String vCode) {
        Subscription subscription = loginRegisterManager.requestCheckVCode(phone, vCode, 2)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean s) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        // This phone is the method parameter, not the field, so the number that
                        // was actually verified is the one passed to SettingPasswordActivity.
                        bundle.putString("phone", phone);
                        // Request code 100 is the value onActivityResult matches before deciding
                        // whether to close this screen.
                        readyGoForResult(SettingPasswordActivity.class, 100, bundle);
                    }
                });
        mSubs.add(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode) {
            // Any other result code, such as RESULT_CANCELED from backing out, leaves this screen
            // open so another code can be tried.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubs.unsubscribe();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
