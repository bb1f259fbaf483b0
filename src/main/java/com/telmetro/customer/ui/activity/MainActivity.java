/*
 * Runs the customer app's five-tab main screen. A single-select helper pairs each tab view with a
 * position, and its listener finds or creates the matching fragment and swaps it into the content
 * container through showFragment. The message and collect tabs are held back until a token exists.
 * Setup also asks for runtime permissions, starts push, logs in to the chat service, takes a
 * one-shot location fix and fetches company info, whose version code decides whether an update
 * dialog appears. Location state in mLocation and locationService is shared by the listener and
 * the stop and restart callbacks.
 */
package com.telmetro.customer.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telmetro.customer.R;
import com.telmetro.customer.application.App;
import com.telmetro.customer.jpush.PushManager;
import com.telmetro.customer.ui.fragment.CollectFragment;
import com.telmetro.customer.ui.fragment.HomeFragment;
import com.telmetro.customer.ui.fragment.MeFragment;
import com.telmetro.customer.ui.fragment.MoodFragment;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.location.LocationService;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.CompanyInfoDto;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.telmetro.model.customer.event.LoginSuccess;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.utils.SingleSelectLayoutHelper;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.lib_badge.view.BadgeLayout;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.tomtaw.model.base.utils.APKVersionCodeUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    /**
     * Tab positions; these are the keys the selection helper passes back to onSelect.
     */
    private static final int POS_HOME = 0;
    private static final int POS_MESSAGE = 1;
    private static final int POS_MOOD = 2;
    private static final int POS_COLLECT = 3;
    private static final int POS_ME = 4;
    /**
     * Order must match the view array given to init, so each view pairs with the key at the same
     * index, e.g. messageTab with POS_MESSAGE (1).
     */
    private static final Integer[] TABS = {POS_HOME, POS_MESSAGE, POS_MOOD, POS_COLLECT, POS_ME};
    @BindView(R.id.tab_home) BadgeLayout homeTab;
    @BindView(R.id.tab_message) BadgeLayout messageTab;
    @BindView(R.id.tab_mood) BadgeLayout moodTab;
    @BindView(R.id.tab_collect) BadgeLayout collectTab;
    @BindView(R.id.tab_me) BadgeLayout meTab;
    /**
     * Cached tab fragments, each null until its tab is first selected; onSelect fills them from
     * the fragment manager by tag before it creates new ones.
     */
    HomeFragment     homeFragment;
    EaseConversationListFragment messageFragment;
    MoodFragment     moodFragment;
    CollectFragment  collectFragment;
    MeFragment       meFragment;
    /**
     * Set by requestTelmeTroInfo just before requestDianYouVersionCode reads it.
     */
    CompanyInfoDto companyInfoDto;
    SingleSelectLayoutHelper<Integer> singleSelectLayoutHelper;
    LoginRegisterManager loginRegisterManager;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    private LocationService locationService;
    private BDLocation mLocation;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        transFitWindow();

        // Created before anything else because loadUserInfo and requestTelmeTroInfo both call it.
        loginRegisterManager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        singleSelectLayoutHelper = new SingleSelectLayoutHelper<>();
        singleSelectLayoutHelper.init(new View[]{homeTab,messageTab,moodTab,collectTab,meTab}, TABS,POS_HOME);
        singleSelectLayoutHelper.setSelectListener(new SingleSelectLayoutHelper.SelectListener<Integer>() {
            @Override
            public boolean onSelect(Integer position) {
                // Message and collect need a logged-in user: with a blank token the login screen
                // opens and no fragment is shown.
                if (POS_MESSAGE == position.intValue() || POS_COLLECT == position.intValue()){
                    if (Strings.isBlank(ServerCustomer.I.getToken())) {
                        readyGo(LoginActivity.class);
                        return false;
                    }
                }
                String fragmentName ;
                // Each case uses the same pattern: reuse the cached field, else take a fragment
                // the manager already holds under the class-name tag (for example one restored
                // after recreation), and only then create a new instance, so each tab keeps a
                // single fragment.
                switch (position){
                    case POS_HOME:
                        fragmentName = HomeFragment.class.getName();
                        if (homeFragment == null) {
                            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
                            if (homeFragment == null) {
                                homeFragment = HomeFragment.newInstance();
                            }
                        }
                        showFragment(homeFragment, R.id.content_container);
                        break;
                    case POS_MESSAGE:
                        // Retries the chat login if it has not succeeded yet; the login is
                        // asynchronous, so the conversation list is shown before it completes.
                        if(!ServerCustomer.I.isHuanxinLogin()){
                            loginHuanXin();
                        }
                        fragmentName = EaseConversationListFragment.class.getName();
                        if (messageFragment == null) {
                            messageFragment = (EaseConversationListFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
                            if (messageFragment == null) {
                                // Account name and head URL are read only when this instance is
                                // first created; later changes do not reach the cached fragment.
                                messageFragment = EaseConversationListFragment.newInstance(ServerCustomer.I.getAccountName(), ServerCustomer.I.getHeadUrl());
                            }
                        }
                        showFragment(messageFragment, R.id.content_container);
                        break;
                    case POS_MOOD:
                        fragmentName = MoodFragment.class.getName();
                        if (moodFragment == null) {
                            moodFragment = (MoodFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
                            if (moodFragment == null) {
                                moodFragment = MoodFragment.newInstance();
                            }
                        }
                        showFragment(moodFragment, R.id.content_container);
                        break;
                    case POS_COLLECT:
                        fragmentName = CollectFragment.class.getName();
                        if (collectFragment == null) {
                            collectFragment = (CollectFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
                            if (collectFragment == null) {
                                collectFragment = CollectFragment.newInstance();
                            }
                        }
                        showFragment(collectFragment, R.id.content_container);
                        break;
                    case POS_ME:
                        fragmentName = MeFragment.class.getName();
                        if (meFragment == null) {
                            meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(fragmentName);
                            if (meFragment == null) {
                                meFragment = MeFragment.newInstance();
                            }
                        }
                        showFragment(meFragment, R.id.content_container);
                        break;
                }

                return false;
            }
        });
        singleSelectLayoutHelper.setSelect(POS_HOME);

        getPersimmions();
        initJpush();
        // Asynchronous; if it fails, selecting the message tab or a later LoginSuccess event tries
        // again.
        loginHuanXin();
        initBaiduLocation();
        requestTelmeTroInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a user whose registration is still incomplete is sent to
        // MyInfoActivity again each time.
        loadUserInfo();
    }

    /**
     * 更新版本
     */
    public void updateVersionDialog(){
        // The negative button's handler is empty, so it only dismisses the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.drawable.ic_launcher);
        dialog.setTitle("更新版本");
        dialog.setMessage("检测到版本更新，是否更新？"); //将信息添加到对话框
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {

                // An empty market package means no particular store app is required.
                launchAppDetail("com.telmetro.customer","");

            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }
        );
        dialog.show(); //显示对话框
    }


    void loadUserInfo(){
        // Without a token there is no user to load, so nothing is requested.
        if (Strings.isBlank(ServerCustomer.I.getToken())){
            return;
        }
        loginRegisterManager.requestUserInfoById()
                .compose(new UITransformer<UserInfoDto>())
                .subscribe(new SubscribeWrap<UserInfoDto>() {
                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        // A case-insensitive "no" means the profile is incomplete, so the profile
                        // screen opens with FromLogin set to true.
                        if ("no".equalsIgnoreCase(userInfoDto.getIsRegister())){
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FromLogin",true);
                            readyGo(MyInfoActivity.class, bundle);
                        }
                        // The Me tab is refreshed only if it has already been created.
                        if (meFragment != null)
                        meFragment.initView();
                    }
                });
    }
    /**
     * 初始化Jpush
     */
    private void initJpush() {
        // Push is set up on the application context and resumed in case it was stopped earlier;
        // the registration id is logged.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(App.get());
        JPushInterface.resumePush(mContext);

        PushManager.login(App.get());
        Log.i("MainActivity", "initJpush: regId = " + JPushInterface.getRegistrationID(App.get()));
    }

    /**
     * Hides every fragment the manager holds, the target included, then adds the target under its
     * class-name tag or shows it; within one transaction the later show wins, so the target ends
     * visible and the others hidden.
     */
    private void showFragment(Fragment fragment, int container) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (CollectionVerify.isEffective(fragments)){
            for (Fragment fragment1 : fragments) {
                // The list may hold null slots, so each entry is checked before hide.
                if (fragment1==null){
                    continue;
                }
                transaction.hide(fragment1);
            }
        }

        String tag = fragment.getClass().getName();
        // The tag is the runtime class name, the same string onSelect looks up, so a fragment
        // already in the manager is shown, not added a second time.
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            transaction.add(container, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commit() applies the transaction asynchronously and throws if called after the
        // activity's state has been saved.
        transaction.commit();
    }
    @Override
    public void onBackPressed() {
        // The video player gets the first chance to handle back; otherwise the task moves to the
        // background instead of finishing, so the tabs keep their state.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        moveTaskToBack(false);
    }
    
    /**
     * Request code for the batched permission request below.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @TargetApi(23)
    private void getPersimmions() {

        // Runtime permissions exist only from API 23; on older versions nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();


            // Location permissions are added directly when missing; the rest go through
            // addPermission, which also adds any that are missing.
            if(this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED ){
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if(this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED ){
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.CALL_PHONE)) {
                permissionInfo += "Manifest.permission.CALL_PHONE Deny \n";
            }


            // Missing permissions are sent in one request; if all are granted, no dialog appears.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    private String permissionInfo;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go only to the superclass; nothing here reacts to a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true when the permission is already granted or a rationale should be shown. It is
     * appended to the list whenever it is not granted, and false returned when no rationale is due.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (this.shouldShowRequestPermissionRationale(permission)) {
                permissionsList.add(permission);
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccess loginSuccess){
        Log.i("MainActivity", "onMessageEvent: 收到登录成功的 event ---- ");
        loginHuanXin();
    }
    void loginHuanXin(){
        // No chat id yet means no app login, so nothing is attempted until a LoginSuccess event
        // arrives.
        if (Strings.isBlank(ServerCustomer.I.getHuanXinId())){
            return;
        }
        EMClient.getInstance().login(ServerCustomer.I.getHuanXinId(),"HUANXIN_PASSWORD_PLACEHOLDER",new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory before the flag is set, so the
                // message tab stops retrying only after they are ready.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                ServerCustomer.I.setHuanxinLogin(true);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Failure only logs; the flag stays false, so a later message-tab selection tries
                // again.
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is removed and the service stopped. onRestart starts it again when the
        // activity returns and no fix is stored yet.
        if (null != locationService){
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != locationService && mLocation == null) {
            locationService.registerListener(mListener);
            locationService.start();
        }
    }

    /**
     * Last accepted fix, or null until the first one arrives.
     */
    public BDLocation getmLocation() {
        return mLocation;
    }

    void initBaiduLocation(){
        locationService = new LocationService(getApplicationContext());
        // The listener is registered before start so the first result is not missed; the service's
        // default client options are used.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }
    /**
     * 定位结果回调，重写onReceiveLocation方法
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any non-null result except a server error becomes the single fix: it is stored,
            // posted on the model event bus and the service stops; since mLocation is then set,
            // onRestart never starts it again.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                mLocation = location;
                ModelEventBus.post(location);
                locationService.stop();
            }
        }
    };

    public void requestTelmeTroInfo() {
        loginRegisterManager.requestTelmetroInfo()
                .compose(new UITransformer<CompanyInfoDto>())
                .subscribe(new SubscribeWrap<CompanyInfoDto>() {
                    @Override
                    public void onNext(CompanyInfoDto item) {
                        companyInfoDto = item;
                        // The version check waits for this response because it compares against
                        // the version code it carries.
                        requestDianYouVersionCode();
                    }
                });
    }

    public void requestDianYouVersionCode(){

        int version = APKVersionCodeUtils.getVersionCode(this);
        // Example: installed code 12 against server code 13 shows the dialog; an installed code of
        // 13 or more does not.
        if (version < companyInfoDto.getVersionCode()) {
            updateVersionDialog();
        }
    }


    /**
     *
     * 启动到app详情界面
     * @param appPkg 跳转app的包名
     * @param marketPkg market包名（判断是否由该market打开），为空表示不判断。
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            // NEW_TASK lets the store open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
