/*
 * Base Application that keeps a static reference to itself and enables multidex class loading.
 */
package com.telmetro.customer.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Describe：基础的Application
 */
public class BaseApplication extends Application {

    private static BaseApplication mBaseAppInstance;

    @Override
    public void onCreate() {

        super.onCreate();
        mBaseAppInstance = this;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can be loaded by startup code.
        MultiDex.install(base);

    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized BaseApplication getInstace() {
        return mBaseAppInstance;
    }
}
