/*
 * Base Android activity that, in onCreate, turns on dark status-bar icons and registers with
 * ModelEventBus, and undoes the registration in onDestroy. setContentView(int) creates the
 * TitleBarHelper and makes this activity its callback. Every title setter forwards to that helper
 * and does nothing before the helper exists. When a LoginConflictEvent arrives on the main thread,
 * only the foreground activity with a blank stored token shows a non-cancelable dialog, and its
 * button finishes all activities and starts the login action. It also offers loading-dialog,
 * toast, status-bar-height and soft-keyboard helpers.
 */
package com.ray.common.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.event.LoginConflictEvent;
import com.ray.common.dialogs.Builders;
import com.ray.common.dialogs.Dialogs;
import com.ray.common.lang.Strings;
import com.ray.common.ui.R;
import com.ray.common.ui.utils.TitleBarHelper;
import com.ray.common.util.Toasts;
import com.tomtaw.model.base.event.ModelEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BaseAppCompatActivity implements TitleBarHelper.CallBack {
    /**
     * Stays null until setContentView(int) runs, which is why every title method checks it; the
     * other setContentView overloads are not overridden and never create it.
     */
    protected TitleBarHelper titleBarHelper;//采用辅助类初始化
    /**
     * Filled lazily by getImm on first keyboard request, then reused.
     */
    InputMethodManager imm = null;
    /**
     * Only onRestart clears this, so it stays true until the activity has been stopped and brought
     * back at least once.
     */
    private boolean isFirstStart = true;

    /**
     * Read inside setContentView(int), so an override must not rely on fields a subclass sets
     * after that call.
     */
    protected boolean showBackBtn() {
        return true;//默认显示
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is true, so every subclass asks for dark status-bar icons unless it
        // overrides lightStatusBar.
        if (lightStatusBar()) {
            setLightStatusBar(true);
        }

        // Pairs with the unregister in onDestroy; while registered, onEventMainThread receives
        // login-conflict events.
        ModelEventBus.register(this);
    }

    protected boolean lightStatusBar() {
        return true;
    }

    /**
     * 设置light status bar
     */
    protected void setLightStatusBar(boolean isDark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices skip this and
        // keep their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final View decor = getWindow().getDecorView();
            if (decor != null) {
                if (isDark) {
                    // OR adds only the light-bar bit and leaves every other visibility flag as it
                    // was.
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // AND with the inverted bit clears only that bit and keeps the rest.
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }


    //初始化Title，子类可以覆盖
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A new helper is built on every call, so a second setContentView replaces the old one and
        // the callback is attached again below.
        titleBarHelper = new TitleBarHelper(this);
        if (needInitTitle()) {
            // getTitle() here is the activity label, or whatever setTitle stored earlier, because
            // super.setTitle always runs.
            titleBarHelper.init(showBackBtn(), getTitle(), null);// 初始化Title
        }
        // The callback is attached even when needInitTitle() returns false, so click handlers
        // still work on a title bar that was not initialised.
        titleBarHelper.setCallBack(this);//设置监听事件

    }

    /**
     * 子类可覆盖。
     * 设置是否需要初始化Title栏。
     *
     * @return 是否初始化
     */
    protected boolean needInitTitle() {
        return true;
    }

    //设置title的中间文字，动态更改
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The framework can call setTitle before any layout is set, when no helper exists yet.
        if (titleBarHelper != null) {
            titleBarHelper.setTitle(title);// 设置标题
        }

    }

    /**
     * 子类需要时，可以覆盖内容甚至不显示
     *
     * @param iText
     */
    protected void initTitleLeftText(CharSequence iText) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleLeftText(iText);
        }
    }

    /**
     * 子类可覆盖，init里面是采用从上下文获取icon,有时候需要资源id,提供这个api动态设置
     *
     * @param iconId iconId
     */
    protected void initTitleLeftIcon(int iconId) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleLeftImg(iconId);
        }
    }

    /**
     * 子类可覆盖，动态显示隐藏
     *
     * @param show show
     */
    public void showTitleLeftIcon(boolean show) {
        if (titleBarHelper != null) {
            titleBarHelper.showLeftIcon(show);
        }
    }

    /**
     * 子类可覆盖，动态显示隐藏
     *
     * @param show show
     */
    public void showTitleRightIcon(boolean show) {
        if (titleBarHelper != null) {
            titleBarHelper.showRightIcon(show);
        }
    }

    protected void initTitleRightText(CharSequence iText) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleRightText(iText);
        }
    }

    protected void initTitleRightText(int resId) {
        // getText keeps any styling in the string resource, unlike getString.
        CharSequence iText = getText(resId);
        initTitleRightText(iText);
    }

    /**
     * 子类可覆盖，init里面是采用从上下文获取img,有时候需要资源id,提供这个api动态设置
     *
     * @param imgId imgId
     */
    protected void initTitleRightImg(int imgId) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleRightImg(imgId);
        }
    }

    /**
     * item:监听titlebar回调，子类可以覆盖。
     * item:默认实现，退出当前activity。
     *
     * @param v view
     */
    @Override
    public void onTitleLeftTextClick(View v) {
        // The left text and the left icon both close the activity by default.
        finish();
    }

    /**
     * item:监听titlebar回调，子类可以覆盖。
     * item:默认实现，退出当前activity。
     *
     * @param v v
     */
    @Override
    public void onTitleLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onTitleRightClick(View v) {

    }

    /**
     * 全局的透明状态栏适配
     */
    protected void transFitWindow() {
        // On KitKat only the translucent status flag is applied. On Lollipop and later that flag
        // is cleared again and replaced by a transparent, drawn status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);

            }
        }
    }

    protected void showSoftInput(View iEt) {
        // Skipped while finishing, when the window may already be going away.
        if (isFinishing()) {
            return;
        }
        getImm().showSoftInput(iEt, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideSoftInput(View iEt) {
        if (isFinishing()) {
            return;
        }
        // A flags value of 0 hides the keyboard whether it was opened explicitly or implicitly.
        getImm().hideSoftInputFromWindow(iEt.getWindowToken(), 0);
    }

    private InputMethodManager getImm() {
        if (null == imm) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }

    /**
     * 展示loading dialog (默认true为 不能够点击取消)
     *
     * @param isShow true是显示
     * @param hint   tips
     */
    public void showLoading(boolean isShow, String... hint) {
        // Example: showLoading(true) passes an empty hint array, so the dialog shows the
        // comui_progress_request text and cannot be cancelled.
        showLoading(isShow, false, hint);//默认不能点击取消
    }

    public void showLoading(boolean isShow, boolean isCancelable, String... hint) {
        if (isShow) {
            // Only the first hint is used. Both a missing hint and an empty string fall back to
            // the default text.
            String tips = (hint != null && hint.length >= 1) ? hint[0] : "";
            Dialogs.showProgressDialog(this, TextUtils.isEmpty(tips) ? getString(R.string.comui_progress_request) : tips, isCancelable);
        } else {
            // Called without any reference to this activity.
            Dialogs.dismiss();
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is missing, the id is
        // 0 and the method returns 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void showMsg(String msg) {
        // The application context is passed so the toast does not hold this activity.
        Toasts.show(msg, getApplicationContext());
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        // Runs only when a stopped activity starts again, never on the first start.
        isFirstStart = false;
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no conflict event can reach an activity that is being destroyed.
        // The loading dialog is then dismissed so it does not outlive the window.
        ModelEventBus.unregister(this);
        showLoading(false);//退出后不可见
        super.onDestroy();
    }

    /**
     * @return 是否是界面第一次创建
     */
    public boolean isFirstStart() {
        return isFirstStart;
    }
    //----------------------------------------------------被T以后显示对话框--------------------------------------------------------

    Dialog loginDialog;

    /**
     * (Activity内重写)
     * item:主线程中处理同时登录的问题
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginConflictEvent event) {
        // Every registered activity receives the event, so only the one ActivityManager reports as
        // current reacts, and only if the stored token is blank.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (Strings.isBlank(ServerCustomer.I.getToken()) && this == activity) {
            String content = event.content;
            if (TextUtils.isEmpty(content)) {
                // Fallback text used when the event carries no message.
                content = "你的账号在其它地方登录。如非本人操作，则密码可能已泄露，建议修改密码。";
            }
            doConflit(content);
        }
    }

    /**
     * The isShowing check lets only one conflict dialog stand at a time on this instance, however
     * many events arrive.
     */
    private synchronized void doConflit(String content) {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        // The dialog cannot be cancelled, so its single exit button is the only way out.
        loginDialog = Builders.A(mContext).setTitle("下线通知").setMessage(content).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissed before the exit so the dialog window is not left attached to an
                // activity being finished.
                loginDialog.dismiss();
                confirmExit();
            }
        }).setCancelable(false).show();
    }


    public void confirmExit() {
        //结束所有Activity
        ActivityManager.getInstance().finishAllActivity();
        // An implicit intent: whichever activity declares this action with the default category
        // receives it, after all tracked activities have been told to finish.
        Intent intent = new Intent();
        intent.setAction("com.telmetro.customer.activity.LOGIN");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivity(intent);
    }

    //----------------------------------end-是否被T以后显示对话框-end----------------------------------------------
    public boolean checkLoginInvalid() {
        // Always returns true here; subclasses may override it.
        return true;
    }

}
