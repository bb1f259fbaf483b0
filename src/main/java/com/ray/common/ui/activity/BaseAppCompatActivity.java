/*
 * Base activity that fixes the order of setup in onCreate and offers helpers to start other
 * activities with an optional bundle. Extras reach getBundleExtras before the layout exists. The
 * layout comes from getContentViewLayoutID, ButterKnife binds the fields, and only then does
 * initViewsAndEvents run, so it can use bound views.
 */
package com.ray.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 所有界面的基类。onCreate 中依次：读取 Intent 参数 → setContentView → 绑定控件 → initViewsAndEvents
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Same object as this, kept typed as Context for subclasses.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getExtras is null when the intent carries no extras, which is why the hook is guarded.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            getBundleExtras(extras);
        }
        // 经由可覆盖的 setContentView(int)，子类可在其中初始化标题栏
        setContentView(getContentViewLayoutID());
        // ButterKnife looks views up in the content view, so it must run after setContentView or
        // no view would be found.
        ButterKnife.bind(this);
        initViewsAndEvents(savedInstanceState);
    }

    /**
     * 读取启动参数，只在有参数时调用
     */
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * @return 界面布局id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 初始化控件和事件，控件已绑定
     */
    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转后关闭当前界面
     */
    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        // The intent is sent before finish, so the next screen starts while this one closes.
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        // Same as readyGo, but the result comes back to onActivityResult with this requestCode.
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
