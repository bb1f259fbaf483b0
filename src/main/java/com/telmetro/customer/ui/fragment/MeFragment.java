/*
 * Shows the current user's head image, name and points, and sends each menu row to its screen.
 * initView reads everything from ServerCustomer.I and runs when the views are set up and when the
 * tab is shown again; it is public and may also be called from outside. A blank token switches it
 * to a logged-out display. onViewClicked opens settings and about for anyone and sends every other
 * row to the login screen while there is no token.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.AboutTelmetroActivity;
import com.telmetro.customer.ui.activity.CouponsPackageActivity;
import com.telmetro.customer.ui.activity.ExploreRecordActivity;
import com.telmetro.customer.ui.activity.FeedBackActivity;
import com.telmetro.customer.ui.activity.MyInfoActivity;
import com.telmetro.customer.ui.activity.MyIntegralActivity;
import com.telmetro.customer.ui.activity.SettingsActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.mypublish.MyPublishActivity;
import com.telmetro.customer.ui.order.MyOrderActivity;
import com.telmetro.model.customer.ServerCustomer;
import com.ray.circle_image.CircleImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.tomtaw.image_loader.ImageLoaders;

/**
 * 我的：头像、昵称、积分，以及进入个人信息、我的发布、订单、卡包、积分、浏览记录、意见反馈、设置、关于的入口
 */
public class MeFragment extends BaseFragment {

    /**
     * Filled in by view binding and null until then, which initView checks through tvName.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {
        // Runs once the views are bound, so the first display does not wait for the tab to be
        // hidden and shown again.
        initView();
    }

    /**
     * 显示当前用户的头像、昵称和积分。MainActivity 每次刷新用户信息后调用
     */
    public void initView() {
        // MainActivity may call this before the views are bound.
        if (tvName == null) {
            return;
        }
        // A blank token shows "登录/注册", zero points and the default head drawable, with an empty
        // image URL.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            tvName.setText("登录/注册");
            tvIntegral.setText("积分：0");
            ImageLoaders.getGlide().with(mActivity).display(ivHead, "", R.drawable.icon_head_nomal);
        } else {
            tvName.setText(ServerCustomer.I.getAccountName());
            // Points are shown as the label plus the stored number, for example "积分：120".
            tvIntegral.setText("积分：" + ServerCustomer.I.getIntegralNum());
            ImageLoaders.getGlide().with(mActivity).display(ivHead, ServerCustomer.I.getHeadUrl(), R.drawable.icon_head_nomal);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs by hide/show, so the tab shown again may hold old data.
        if (!hidden) {
            initView();
        }
    }

    @OnClick({R.id.ll_user_info, R.id.tv_my_publish, R.id.tv_my_order, R.id.tv_coupons_package,
            R.id.tv_my_integral, R.id.tv_explore_record, R.id.tv_feedback, R.id.tv_settings, R.id.tv_about})
    public void onViewClicked(View view) {
        // Settings and about are checked first so they open without a token; each returns, so the
        // second switch is not reached.
        switch (view.getId()) {
            case R.id.tv_settings:
                readyGo(SettingsActivity.class, null);
                return;
            case R.id.tv_about:
                readyGo(AboutTelmetroActivity.class, null);
                return;
        }
        // The other rows show the user's own data, so they need a token.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
            return;
        }
        // Reached only with a token; ids not listed here, including the two handled above, do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_user_info:
                readyGo(MyInfoActivity.class, null);
                break;
            case R.id.tv_my_publish:
                readyGo(MyPublishActivity.class, null);
                break;
            case R.id.tv_my_order:
                readyGo(MyOrderActivity.class, null);
                break;
            case R.id.tv_coupons_package:
                readyGo(CouponsPackageActivity.class, null);
                break;
            case R.id.tv_my_integral:
                readyGo(MyIntegralActivity.class, null);
                break;
            case R.id.tv_explore_record:
                readyGo(ExploreRecordActivity.class, null);
                break;
            case R.id.tv_feedback:
                readyGo(FeedBackActivity.class, null);
                break;
        }
    }
}
