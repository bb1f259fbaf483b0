/*
 * Registers a new account. The phone comes from the "Phone" argument, and a tap on finish sends it
 * with the entered password through LoginRegisterManager's register request. initViewsAndEvents
 * creates the manager that the click handler uses. On success a message is shown and the host
 * activity finishes after 500 ms. The subscription field lets a new tap cancel the previous
 * request and lets onDestroy cancel one still pending.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscription;

/**
 * 设置密码
 */
public class SettingPwdFragment extends BaseFragment {

  @BindView(R.id.et_pwd) AppCompatEditText etPwd;
  @BindView(R.id.et_pwdAgain) AppCompatEditText etPwdAgain;
  @BindView(R.id.tv_finish) AppCompatTextView tvFinish;

  private LoginRegisterManager manager;
  private String phone;
  private Subscription subscribe;

  public static SettingPwdFragment newInstance() {
    SettingPwdFragment fragment = new SettingPwdFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initBundle(Bundle bundle) {
    super.initBundle(bundle);
    // The "" default keeps phone non-null; a blank phone makes the click handler return without
    // sending anything.
    phone = bundle.getString("Phone", "");
  }

  @Override protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
    manager = new LoginRegisterManager(mActivity, new LoginRegisterSource());
  }



  @OnClick(R.id.tv_finish) public void onClickSettingPwd() {
    // A blank phone ends the click silently, with no message.
    if (Strings.isBlank(phone)) return;

    String pwd = etPwd.getText().toString().trim();
    String pwdAgain = etPwdAgain.getText().toString().trim();
    // Both values are trimmed before comparing, so "abc" and "abc " match and send a request; a
    // blank password or two different values fall to the else branch.
    if (!Strings.isBlank(pwd) && pwd.equals(pwdAgain)) {
      // A repeated tap cancels the earlier request and starts a new one, rather than ignoring the
      // tap.
      if (subscribe != null) subscribe.unsubscribe();

      subscribe = manager.requestRegieterConumer(phone, pwd)
          .compose(new UITransformer<>())
          .subscribe(new SubscribeWrap<Boolean>(){
            @Override public void onError(Throwable e) {
              showMsg(e.getMessage());
            }

            @Override public void onNext(Boolean aBoolean) {
              showMsg("注册成功");
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  // This closes the whole host activity, not just the fragment.
                  mActivity.finish();
                }
              }, 500);
            }
          });
    } else {
      showMsg("两次输入的密码不一致");
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The field is null if no valid tap ever happened.
    if(subscribe!=null) subscribe.unsubscribe();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_setting_pwd;
  }
}
