package com.telmetro.customer.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信授权服务界面
 */
public class WXEntryActivity extends WXCallbackActivity {
}
