/*
 * Provides the first page of the plain registration flow. The user requests an SMS code for a
 * phone number and must tick the agreement box. After a successful code check, a RegisterActivity
 * host is asked to show the password page for that phone. Requests come from LoginRegisterManager
 * and are gathered in mSubs, which onDestroy cancels together with the resend countdown. Tapping
 * the agreement text opens RegistAgreementActivity.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.utils.CountDownTimerUtils;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegistFragment extends BaseFragment {

    /**
     * Unsubscribing this in onDestroy cancels every pending request at once.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;

    @BindView(R.id.et_verifyCode)
    AppCompatEditText etVerifyCode;

    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;

    @BindView(R.id.tv_next)
    AppCompatTextView tvNext;
    @BindView(R.id.cb_xieyi)
    CheckBox cb_xieyi;
    private LoginRegisterManager loginRegisterManager;

    private CountDownTimer countDownTimer;

    /**
     * Arguments start as an empty bundle; nothing in this class reads them.
     */
    public static RegistFragment newInstance() {
        RegistFragment fragment = new RegistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // Both click handlers use this manager, so they depend on this setup having run first.
        loginRegisterManager = new LoginRegisterManager(mActivity, new LoginRegisterSource());
    }


    @OnClick(R.id.tv_sendCode)
    public void onClickSendVCode(View view) {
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
                        // 60000 ms with 1000 ms steps gives a 60-step countdown on tvSendCode with
                        // the given suffix and colour; the handle is kept for cancellation in
                        // onDestroy.
                        countDownTimer = new CountDownTimerUtils(tvSendCode, 60000, 1000, "s后重新发送", R.color.white).start();//开始倒计时
                    }
                });
        mSubs.add(s);
    }

    @OnClick(R.id.tv_next)
    public void onClickNext(View view) {
        // The agreement check comes first, so with the box unticked and empty fields only the
        // agreement message shows.
        if (!cb_xieyi.isChecked()) {
            showMsg("请阅读并同意用户协议");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        String vCode = etVerifyCode.getText().toString().trim();
        if (Strings.isBlank(phone) || Strings.isBlank(vCode)) {
            showMsg("请输入手机号和验证码");
            return;
        }


        // checkVCode reads both fields again itself rather than taking the values checked here.
        checkVCode();
    }

    void checkVCode() {
        final String phone = etPhone.getText().toString().trim();
        String vCode = etVerifyCode.getText().toString().trim();
        // A plain rx Subscriber is used, which requires all three callbacks; hence the empty
        // onCompleted.
        Subscription s = loginRegisterManager.requestCheckVCode(phone, vCode, 1).compose(new UITransformer<>()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The password page is shown only when the host is RegisterActivity; in any other
                // host a successful check has no visible effect. The emitted Boolean is not read.
                if (mActivity instanceof RegisterActivity){
                    ((RegisterActivity) mActivity).showSettingPwdFragmet(phone);
                }
            }
        });
        mSubs.add(s);
    }

    @OnClick(R.id.tv_xieyiContent)
    public void  onClickXieyiContent(View view){
        // No extras are passed to the agreement screen.
        readyGo(RegistAgreementActivity.class,null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSubs.unsubscribe();
        // Null until a code has been sent successfully.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist;
    }
}
