/*
 * Checks that a user saved through LoginRegisterManager comes back from the database alone. The
 * user is saved, then the in-memory session and the DAO session's cache are cleared. autoLoginByDB
 * must then refill ServerCustomer.I, field by field, from what was stored.
 */
package com.telmetro.model.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.telmetro.model.customer.dao.GreenDaoManager;
import com.telmetro.model.customer.domain.UserInfoDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs on Robolectric with a plain Application, so the app's own Application class is not used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRegisterManagerTest {

    @Test
    public void savedUserIsRestoredFromTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfoDto user = new UserInfoDto();
        user.setId("u1");
        user.setToken("token-1");
        user.setUuid("uuid-1");
        user.setUserName("张三");
        user.setHuanxinId("hx-1");
        user.setUserHead("http://img/head.png");
        user.setUserBackground("http://img/bg.png");
        user.setUserIntegral(20);
        user.setUserTelephone("13800000000");
        new LoginRegisterManager(context, new LoginRegisterSource()).saveUserInfo(user);

        // restart: the in-memory session and the DAO's entity cache are gone, the database stays
        ServerCustomer.I.loginOut();
        GreenDaoManager.getInstance(context).getSession().clear();
        // Precondition: the logout really emptied the session, so the checks below can pass only
        // by restoring from the database.
        assertFalse(ServerCustomer.I.isLogin());

        new LoginRegisterManager(context, new LoginRegisterSource()).autoLoginByDB();

        assertTrue(ServerCustomer.I.isLogin());
        assertEquals("u1", ServerCustomer.I.getId());
        assertEquals("token-1", ServerCustomer.I.getToken());
        assertEquals("uuid-1", ServerCustomer.I.getAccountUuid());
        assertEquals("张三", ServerCustomer.I.getAccountName());
        assertEquals("hx-1", ServerCustomer.I.getHuanXinId());
        assertEquals("http://img/head.png", ServerCustomer.I.getHeadUrl());
        assertEquals("http://img/bg.png", ServerCustomer.I.getHeadBgUrl());
        assertEquals(20, ServerCustomer.I.getIntegralNum());
        assertEquals("13800000000", ServerCustomer.I.getPhone());
        // ServerCustomer.I is a static instance shared by the whole process, so the test logs out
        // to leave no session behind for later tests.
        ServerCustomer.I.loginOut();
    }
}
