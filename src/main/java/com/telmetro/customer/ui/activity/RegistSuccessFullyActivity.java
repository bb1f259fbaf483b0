/*
 * Shows the registration-success layout; tapping tv_preInfo only shows a message and opens no
 * other screen.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

public class RegistSuccessFullyActivity extends BaseActivity {   //注册成功注册页面
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_successfully;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv_preInfo)
    public void onClickPreInfo(View v){
        showMsg("跳转初始化信息的页面");
    }

}
