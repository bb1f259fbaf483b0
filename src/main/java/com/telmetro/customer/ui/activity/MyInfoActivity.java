/*
 * Shows the signed-in user's profile from the local store and lets the user change birthday,
 * gender and city on this screen, while head picture, nickname and phone each open their own
 * screen. onResume reloads the stored UserInfoDto and redraws every field, so the fields show the
 * store's values whenever the screen comes back to the front. Each change made here makes the
 * complete button visible. Pressing it copies the shown text into the shared query and sends it.
 * On success the query is replaced, and either the view is refreshed or, when the screen was
 * opened from first login, the main screen opens. Every network subscription goes into mSubs,
 * which is cleared on destroy.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.douzige.CustomPopWindow;
import com.telmetro.customer.ui.douzige.SelectUserCityDialog;
import com.telmetro.customer.ui.douzige.date_pick.CustomDatePicker;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.ProvinceDto;
import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.ray.circle_image.CircleImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyInfoActivity extends BaseActivity {


    /**
     * Built once in initDatePicker and reused by every tap on the birthday row.
     */
    private CustomDatePicker customDatePicker;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_phone_no)
    TextView mTvPhoneNo;
    @BindView(R.id.tv_bore_date)
    TextView mTvBoreDate;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.bt_complete)
    Button mBtComplete;

    /**
     * Holds the current gender popup so its item listeners can dismiss it; a new popup replaces it
     * on each tap of the sex row.
     */
    private CustomPopWindow mFiltrate;
    @BindView(R.id.tv_gender_star)
    TextView tvGenderStar;
    private LoginRegisterManager manager;
    private UserInfoDto userInfoDto;
    /**
     * Collects edits between saves: the city dialog writes city code and name,
     * onClickChangeComplete adds token, sex, birthday and city name, and a successful update swaps
     * in a fresh instance so the next save starts empty.
     */
    private UpdateUserInfoQuery query = new UpdateUserInfoQuery();
    /**
     * Holds the update and province requests so onDestroy can cancel them together.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    /**
     * Changes both back navigation and what happens after a successful save.
     */
    private boolean comeFromFirstLogin = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Defaults to false when the "FromLogin" extra is absent.
        comeFromFirstLogin = extras.getBoolean("FromLogin", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("个人信息");
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        initDatePicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation, so any unsaved text changed on this screen
        // is overwritten by the stored values.
        userInfoDto = manager.getUserInfoDtoByDb();
        displayView();
    }

    void displayView() {
        // With nothing stored, the fields keep their layout defaults.
        if (userInfoDto == null) {
            return;
        }
        mTvNickName.setText(userInfoDto.getUserName());
        mTvPhoneNo.setText(userInfoDto.getUserTelephone());
        mTvBoreDate.setText(userInfoDto.getUserBirthday());
        // Sex code "1" shows "男" and "2" shows "女"; any other value, null included, shows empty
        // text. onClickChangeComplete maps the text back to these codes.
        mTvGender.setText("1".equals(userInfoDto.getUserSex()) ? "男" : "2".equals(userInfoDto.getUserSex()) ? "女" : "");
        mTvCity.setText(userInfoDto.getCityCodeName());
        ImageLoaders.getGlide().with(mContext).display(ivHead,userInfoDto.getUserHead(),R.drawable.icon_head_nomal);
    }

    /**
     * 时间选择
     */
    private void initDatePicker() {
        // Upper bound of the picker range: the current time in the same pattern as the lower bound
        // "1960-01-01 00:00", so birthdays from 1960 up to now can be chosen.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps only the text before the first space, e.g. "1990-05-12 00:00" becomes
                // "1990-05-12".
                mTvBoreDate.setText(time.split(" ")[0]);
                showComfirmBtn();
            }
        }, "1960-01-01 00:00", now);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    // 初始化时间
    @OnClick(R.id.ll_brithday)
    public void onClickBirthday(View view) {
        String now = mTvBoreDate.getText().toString();
        // An empty field opens the picker at 1990-01-01; otherwise it opens at the date already
        // shown.
        now = Strings.isBlank(now) ? "1990-01-01" : now;
        customDatePicker.show(now);
    }

    @OnClick(R.id.ll_set_head_icon)
    public void onClickChangeHeadIcon() {
        readyGo(ChangeHeadPicActivity.class);
    }

    @OnClick(R.id.ll_nickname)
    public void onClickChangeNickName() {
        readyGo(NickNameActivity.class);
    }

    @OnClick(R.id.ll_phone)
    public void onClickChangePhone() {
        readyGo(ChangePhoneNumActivity.class);
    }

    @OnClick(R.id.ll_sex)
    public void onClickChangeSex() {
        // The star marker is hidden as soon as the chooser opens, whether or not a gender is then
        // picked.
        tvGenderStar.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popwindows_gender_select, null);
        // A separate copy of this screen's layout, used only as the anchor passed to
        // showAtLocation.
        View contentView = getLayoutInflater().inflate(R.layout.activity_my_info, null);
        linearLayout.findViewById(R.id.tv_gentleman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFiltrate != null) {
                    mFiltrate.dissmiss();
                }
                // Only the display text changes here; the code "1" is put into the query when the
                // complete button is pressed.
                mTvGender.setText("男");
                showComfirmBtn();
            }
        });
        linearLayout.findViewById(R.id.tv_lady).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFiltrate != null) {
                    mFiltrate.dissmiss();
                }
                mTvGender.setText("女");
                showComfirmBtn();
            }
        });

        // Cancel just dismisses, leaving the gender text as it was.
        linearLayout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFiltrate != null) {
                    mFiltrate.dissmiss();
                }
            }
        });

        // Full-width, content-height popup shown at the bottom of the window.
        mFiltrate = new CustomPopWindow.PopupWindowBuilder(this).setView(linearLayout)
                .size(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).create().showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onTitleLeftClick(View v) {
        // After first login there is no earlier screen to return to, so the main screen is opened
        // before the base back handling runs.
        if (comeFromFirstLogin) {
            readyGo(MainActivity.class);
        }
        super.onTitleLeftClick(v);
    }

    @OnClick(R.id.bt_complete)
    public void onClickChangeComplete() {
        // Values come from the text views, not from userInfoDto, so fields the user did not touch
        // are sent as currently shown.
        String birthday = mTvBoreDate.getText().toString().trim();
        String sex = mTvGender.getText().toString().trim();
        String city = mTvCity.getText().toString().trim();
        String phoneNo = mTvPhoneNo.getText().toString().trim();

        // Phone is not editable here, but a blank phone still blocks the save.
        if (Strings.isBlank(phoneNo)) {
            showMsg("手机号不能为空");
            return;
        }

        query.setToken(ServerCustomer.I.getToken());
        // A blank gender leaves the query's sex as it was; text other than "男" or "女" is sent as
        // "".
        if (!Strings.isBlank(sex)) {
            query.setUserSex("男".equals(sex) ? "1" : ("女".equals(sex) ? "2" : ""));
        }
        query.setUserBirthday(birthday);
        // Overwrites the name set by the city dialog with the shown text; the city code is only
        // set when the dialog was used.
        query.setCityCodeName(city);
        updateUserInfo();
    }


    void updateUserInfo() {
        // UITransformer prepares the request for the UI; onNext receives the server's string
        // reply, which is not inspected.
        Subscription sub = manager.requestUpdateUserInfo(query).compose(new UITransformer<String>()).subscribe(new SubscribeWrap<String>() {
            @Override
            public void onError(Throwable t) {
                showMsg(t.getMessage());
            }

            @Override
            public void onNext(String aBoolean) {
                showMsg("更新成功");
                // Discards sent edits so a later save does not resend an old city code.
                query = new UpdateUserInfoQuery();
                // Stays hidden until the next change on this screen shows it again.
                mBtComplete.setVisibility(View.GONE);
                if (comeFromFirstLogin) {
                    readyGo(MainActivity.class);
                    finish();
                } else {
                    // Reloads from the store and redraws, as onResume does.
                    userInfoDto = manager.getUserInfoDtoByDb();
                    displayView();
                }
            }
        });
        mSubs.add(sub);
    }

    void showComfirmBtn() {
        mBtComplete.setVisibility(View.VISIBLE);
    }


    // 更改地址
    @OnClick(R.id.ll_city_content)
    public void onClickChangeAddress() {
        // The province list is requested on every tap; the dialog appears only once onNext
        // delivers the list.
        Subscription sub = manager.requestProvincesData().compose(new UITransformer<List<ProvinceDto>>()).subscribe(new SubscribeWrap<List<ProvinceDto>>() {
            @Override
            public void onNext(List<ProvinceDto> list) {
                showSelectProvinceDialog(list);
            }
        });
        mSubs.add(sub);
    }

    /**
     * 展示选择省份dialog
     */
    public void showSelectProvinceDialog(List<ProvinceDto> list) {
        SelectUserCityDialog dialog = new SelectUserCityDialog(mContext, true, null);
        dialog.setProvinceData(list);
        dialog.setSelectProvincelistener(new SelectUserCityDialog.SelectProvincelistener() {
            @Override
            public void onSelectProvince(ProvinceDto city, boolean currentLoc) {
                // A null selection leaves city text and query unchanged.
                if (city != null) {
                    mTvCity.setText(city.getCityCaption());
                    // The city code is stored only here; the name set on the next line is later
                    // overwritten with the same text taken from mTvCity.
                    query.setCityCode(city.getAdCode());
                    query.setCityCodeName(city.getCityCaption());
                    showComfirmBtn();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            // clear() unsubscribes every held subscription so no late callback reaches this
            // destroyed screen.
            mSubs.clear();
        }
    }
}
