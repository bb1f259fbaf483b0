/*
 * Hosts the two-page registration flow in one frame container. It first shows RegistFragment. When
 * that fragment reports a verified phone, it replaces the page with SettingPwdFragment, passing
 * the phone as an argument, and puts the swap on the back stack so back returns to the first page.
 * The title bar's right text opens LoginActivity. Each fragment is cached in a field and, when the
 * field is empty, looked up by tag before a new instance is made.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private RegistFragment registFragment;
    private SettingPwdFragment settingPwdFragment;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("注册新账号");
        initTitleRightText("已有账号");
        initTitleLeftIcon(R.drawable.icon_close_2);
        showRegistFragmen();

    }

    @Override
    public void onTitleRightClick(View view) {
        readyGo(LoginActivity.class);
    }

    public void showRegistFragmen() {
        if (registFragment == null) {
            registFragment = (RegistFragment) getSupportFragmentManager().findFragmentByTag("RegistFragment");
            if (registFragment == null) {
                registFragment = RegistFragment.newInstance();
            }

        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // No enter animation for the first page; the other three apply to exit and to back-stack
        // pops.
        ft.setCustomAnimations(0, R.anim.left_out, R.anim.left_in, R.anim.right_out);
        // The fragment is added only when it is not attached and the back stack is empty, so a
        // repeat call while the password page is on top adds no second copy; the transaction is
        // still committed, possibly empty.
        if (!registFragment.isAdded() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ft.add(R.id.fl_content, registFragment, "RegistFragment");
        }
        ft.commit();

        // Queued after the commit so the container asks again for window insets to be dispatched,
        // reaching the newly placed fragment view.
        flContent.post(new Runnable() {
            @Override
            public void run() {
                ViewCompat.requestApplyInsets(flContent);
            }
        });

    }

    public void showSettingPwdFragmet(String phone) {
        if (null == settingPwdFragment) {
            settingPwdFragment = (SettingPwdFragment) getSupportFragmentManager().findFragmentByTag("SettingPwdFragment");
            if (settingPwdFragment == null){
                settingPwdFragment = SettingPwdFragment.newInstance();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("Phone", phone);
        // Arguments are replaced on every call so the page always carries the latest phone, even
        // when the cached instance is reused.
        settingPwdFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
        ft.replace(R.id.fl_content, settingPwdFragment, "SettingPwdFragment");
        // An empty back-stack name is enough for a back press to pop back to RegistFragment.
        ft.addToBackStack("");
        ft.commit();

        flContent.post(new Runnable() {
            @Override
            public void run() {
                ViewCompat.requestApplyInsets(flContent);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }
}
