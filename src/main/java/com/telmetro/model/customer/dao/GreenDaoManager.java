/*
 * Keeps one greenDAO session over the local user-info database per application Context.
 * getInstance opens the database on first use or after the Context changes, and getSession returns
 * that shared session.
 */
package com.telmetro.model.customer.dao;

import android.content.Context;

/**
 * 本地数据库（用户信息缓存）的会话入口，按应用 Context 单例。
 */
public class GreenDaoManager {

    private static final String DB_NAME = "telmetro_customer.db";

    private static GreenDaoManager instance;

    private final Context context;
    private final DaoSession session;

    private GreenDaoManager(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // Opens the database on the calling thread while getInstance holds the class lock, and may
        // run onCreate or onUpgrade before the session exists.
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * 同一个应用 Context 共用一个会话；Context 换了（如测试里重建了 Application）则重新打开。
     */
    public static synchronized GreenDaoManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new GreenDaoManager(appContext);
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
