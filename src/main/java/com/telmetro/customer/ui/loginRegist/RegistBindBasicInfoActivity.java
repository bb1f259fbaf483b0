/*
 * Collects profile details during registration. Phone, password, nickname, head image URL and sex
 * arrive as extras and fill an UpdateUserInfoQuery. The user then picks a birthday from
 * CustomDatePicker and a city from a dialog filled with server province data. On completion, the
 * query is sent with the current ServerCustomer token, and birthday and city must both be set
 * first. query is the one shared state that the pickers, the nickname field and the submit step
 * all write to. On success this screen posts LoginFinishEvent, which LoginActivity and this screen
 * both finish on, and opens MainActivity.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.douzige.SelectUserCityDialog;
import com.telmetro.customer.ui.douzige.date_pick.CustomDatePicker;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.ProvinceDto;
import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.telmetro.model.customer.event.LoginFinishEvent;
import com.ray.circle_image.CircleImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegistBindBasicInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickName)
    EditText tvNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_bore_date)
    TextView tvBoreDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;

    private LoginRegisterManager manager;
    private CompositeSubscription mSubs = new CompositeSubscription();

    private UpdateUserInfoQuery query = new UpdateUserInfoQuery();
    private CustomDatePicker customDatePicker;
    private String nickName;
    private String phone;
    private String userPwd;
    private String headUrl;
    private String userSex;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_bind_basic_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key defaults to the empty string, so a missing extra becomes "" rather than null;
        // for example, an absent NickName gives an empty nickname field.
        phone = extras.getString("Phone", "");
        userPwd = extras.getString("userPwd", "");
        nickName = extras.getString("NickName", "");
        headUrl = extras.getString("HeadUrl", "");
        userSex = extras.getString("UserSex", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());

        query.setUserTelephone(phone);
        query.setUserPwd(userPwd);
        query.setUserName(nickName);
        query.setUserHead(headUrl);
        // A blank sex becomes "男" only in the query; tvGender below still shows the raw value,
        // which may be empty.
        query.setUserSex(Strings.isBlank(userSex) ? "男" : userSex);
        tvPhoneNo.setText(phone);
        tvNickName.setText(nickName);
        tvGender.setText(userSex);
        ImageLoaders.getGlide().with(mContext).display(ivHead, headUrl, R.drawable.icon_head_nomal);
        initDatePicker();
    }

    private void initDatePicker() {
        // The current minute, formatted like the other bound "1960-01-01 00:00", is passed as the
        // picker's second bound.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Only the part before the space is shown and stored as the birthday; for example,
                // "1990-05-12 00:00" becomes "1990-05-12".
                tvBoreDate.setText(time.split(" ")[0]);
                query.setUserBirthday(time.split(" ")[0]);
            }
        }, "1960-01-01 00:00", now);
        // 只选择日期，不显示具体时间
        customDatePicker.showSpecificTime(false);
        // 不允许循环滚动
        customDatePicker.setIsLoop(false);
    }

    @OnClick(2131231079)
    public void onClickBirthday(View view) {
        String birthday = tvBoreDate.getText().toString();
        if (Strings.isBlank(birthday)) {
            // When no birthday has been chosen yet, the picker opens at 1990-01-01 instead of an
            // empty value.
            birthday = "1990-01-01";
        }
        customDatePicker.show(birthday);
    }

    @OnClick(2131231081)
    public void onClickChangeAddress() {
        // Provinces are fetched again on every tap and handed straight to the dialog, not cached.
        Subscription subscription = manager.requestProvincesData()
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<List<ProvinceDto>>() {
                    @Override
                    public void onNext(List<ProvinceDto> provinceDtos) {
                        showSelectProvinceDialog(provinceDtos);
                    }
                });
        mSubs.add(subscription);
    }
    public void showSelectProvinceDialog(List<ProvinceDto> list) {
        SelectUserCityDialog selectUserCityDialog = new SelectUserCityDialog(mContext, true, null);
        selectUserCityDialog.setProvinceData(list);
        selectUserCityDialog.setSelectProvincelistener(new SelectUserCityDialog.SelectProvincelistener() {
            @Override
            public void onSelectProvince(ProvinceDto provinceDto, boolean isPositive) {
                // A null selection leaves the previous city and the query unchanged. isPositive is
                // not checked, so any non-null province is applied.
                if (provinceDto != null) {
                    tvCity.setText(provinceDto.getCityCaption());
                    query.setCityCode(provinceDto.getAdCode());
                    query.setCityCodeName(provinceDto.getCityCaption());
                }
            }
        });
        selectUserCityDialog.show();
    }

    @OnClick(2131230787)
    public void onClickChangeComplete() {
        String name = tvNickName.getText().toString().trim();
        // The edited nickname replaces the value from the extras only here, at submit time.
        query.setUserName(name);
        // Birthday is checked before city, so when both are missing only the birthday prompt
        // appears.
        if (Strings.isBlank(query.getUserBirthday())) {
            showMsg("请选择出生日期");
        } else if (Strings.isBlank(query.getCityCodeName())) {
            showMsg("请选择您的城市");
        } else {
            // The token is read from ServerCustomer.I at submit time, not when the screen opens.
            query.setToken(ServerCustomer.I.getToken());
            updateUserInfo();
        }
    }

    public void updateUserInfo() {
        Subscription subscription = manager.requestUpdateUserInfo(query)
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        showMsg("更新成功");
                        // Subscribers finish on this event, including LoginActivity and this
                        // screen's own onEventMainThread. MainActivity is then started.
                        ModelEventBus.post(new LoginFinishEvent());
                        readyGo(MainActivity.class);
                        finish();
                    }
                });
        mSubs.add(subscription);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginFinishEvent event){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            // Unsubscribing stops pending province or update callbacks from reaching views after
            // the screen is destroyed.
            mSubs.unsubscribe();
        }
    }
}
