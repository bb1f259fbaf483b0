/*
 * Lets the user type a new password twice and, when launched with type 2, sends it with the phone
 * number through LoginRegisterManager's reset request. getBundleExtras reads type and phone from
 * the launch extras, and initViewsAndEvents then uses type to pick the title and creates the
 * manager that resetPwd relies on. A successful reply shows a message and finishes with RESULT_OK
 * half a second later. onDestroy cancels a request that is still pending.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;
import rx.Subscription;

/**
 * 设置、重置密码界面
 */
public class SettingPasswordActivity extends BaseActivity {
    private int type = -1;
    private String phone = "";
    private LoginRegisterManager manager;
    private Subscription resetSubscribe;
    @BindView(R.id.tv_pwd1)
    AppCompatEditText tv_pwd1;
    @BindView(R.id.tv_pwd2)
    AppCompatEditText tv_pwd2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 when the key is absent, so a missing extra selects the register
        // title rather than keeping the initial -1.
        type = extras.getInt("type");
        // A missing key yields null here, replacing the empty default.
        phone = extras.getString("phone");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Type 0 shows the register title plus right-hand text; every other value, including 2,
        // shows the reset title.
        if (type == 0) {
            setTitle("注册新账号");
            initTitleRightText("已有账号");
        } else {
            setTitle("重置密码");
        }
        // The manager has to exist before a click can reach resetPwd.
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
    }

    @OnClick(R.id.tv_finish)
    public void onFinishClick() {
        // Only type 2 sends a request; for any other type the button does nothing here.
        if (2 == type) {
            resetPwd();
        }
    }

    /**
     * Checks run in order: both trimmed fields non-blank, then equal, then no request still
     * running. For example, " abc " and "abc" both trim to "abc" and pass.
     */
    void resetPwd() {
        String pwd1 = tv_pwd1.getText().toString().trim();
        String pwd2 = tv_pwd2.getText().toString().trim();
        if (!Strings.isBlank(pwd1) && !Strings.isBlank(pwd2)) {
            if (pwd1.equals(pwd2)) {
                if (resetSubscribe != null && !resetSubscribe.isUnsubscribed()) {
                    return;
                }
                // The subscription is kept so a second tap is ignored while a reset is pending,
                // and so onDestroy can unsubscribe it if the activity goes away before the reply.
                resetSubscribe = manager.requestResetUserPwd(phone, pwd1)
                        .compose(new UITransformer<>()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // The error's own message is shown unchanged.
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        showMsg("重置密码成功");
                        // The 500 ms delay leaves the success message visible before the screen
                        // closes, and RESULT_OK tells the caller that the reset went through.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
            } else {
                showMsg("两次输入的密码不一致");
            }
        } else {
            showMsg("请输入密码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null if no reset was ever started.
        if (resetSubscribe != null) {
            resetSubscribe.unsubscribe();
        }
    }
}
