/*
 * Shows a chooser with a close button and two publish options. Tapping an option hands
 * PublishiThingsActivity to readyGo with an int "PublishType" extra: 1 for tv_finding and 0 for
 * tv_waitingClaim. It then backs out of the host activity, so the chooser is not left behind the
 * publish screen.
 */
package com.telmetro.customer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.PublishiThingsActivity;
import com.ray.common.ui.fragment.BaseFragment;

public class ChoosePublishLostFragment extends BaseFragment {

    public static ChoosePublishLostFragment newInstance() {
        ChoosePublishLostFragment fragment = new ChoosePublishLostFragment();

        // An empty Bundle is still set so that later getArguments() calls return a Bundle instead
        // of null.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_publish;
    }

    @Override
    protected void initViewsAndEvents(View contentView, @Nullable Bundle bundle) {

    }

    @OnClick(R.id.iv_close)
    public void onClickClose(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_finding)
    public void onClickPulishFinding() {
        jumpToPublishActivity(1);
    }

    @OnClick(R.id.tv_waitingClaim)
    public void onClickPulishClaim(){
        jumpToPublishActivity(0);
    }

    /*
     * 跳转到发布页面
     */
    void jumpToPublishActivity(int publishType) {
        Bundle bundle = new Bundle();
        bundle.putInt("PublishType", publishType);
        readyGo(PublishiThingsActivity.class, bundle);
        // Runs after readyGo so that the publish screen request is made before the chooser's host
        // goes back.
        getActivity().onBackPressed();
    }

}
