/*
 * Shows the stored user's nickname, level, points total and head picture once at creation, and
 * opens the points mall from the exchange button. The data come only from the local store through
 * LoginRegisterManager and are not reloaded on resume.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.ray.circle_image.CircleImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private LoginRegisterManager manager;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("积分");
        manager= new LoginRegisterManager(mContext, new LoginRegisterSource());
        UserInfoDto info  = manager.getUserInfoDtoByDb();
     // Without a stored user, the layout's defaults stay on screen.
     if(info!=null){
         tvNick.setText(info.getUserName());
         // A blank level shows "LV0"; otherwise the text is "LV" plus the stored value, e.g. "3"
         // gives "LV3".
         tvLevel.setText("LV"+(Strings.isBlank(info.getUserLevel())?"0":info.getUserLevel()));
         tvNum.setText(String.valueOf(info.getUserIntegral()));
         ImageLoaders.getGlide().with(mContext).display(ivIcon,info.getUserHead(), R.drawable.icon_head_nomal);
     }
    }


    @OnClick(R.id.tv_goExchange)
    public void onViewClicked(View view) {
        // Opens the points mall with no extras.
        readyGo(IntegralMartActivity.class,null);
    }
}
