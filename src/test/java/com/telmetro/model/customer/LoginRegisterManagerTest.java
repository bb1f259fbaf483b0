package com.telmetro.model.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.telmetro.model.customer.dao.GreenDaoManager;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.tomtaw.model.base.response.base.ApiDataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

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
        ServerCustomer.I.loginOut();
    }

    @Test
    public void forgetPasswordRefusesAnUnregisteredPhone() {
        Context context = RuntimeEnvironment.getApplication();
        // checkPhone answers 0 (not registered) or 4444 (registered); no server is involved
        LoginRegisterManager unregistered = new LoginRegisterManager(context, new FixedCheckPhoneSource(0));
        try {
            unregistered.forgetPwdSendVCode("13900000000", 2).toBlocking().single();
            fail("a code was sent to an unregistered phone");
        } catch (RuntimeException e) {
            assertEquals("当前手机号未注册", e.getMessage());
        }

        LoginRegisterManager registered = new LoginRegisterManager(context, new FixedCheckPhoneSource(4444));
        assertEquals("已注册", registered.forgetPwdCheckPhone("13800000000").toBlocking().single());
        assertEquals("ok", registered.forgetPwdSendVCode("13800000000", 2).toBlocking().single());
    }

    static class FixedCheckPhoneSource extends LoginRegisterSource {
        private final int checkPhoneCode;

        FixedCheckPhoneSource(int checkPhoneCode) {
            this.checkPhoneCode = checkPhoneCode;
        }

        @Override
        public Observable<ApiDataResult<String>> checkPhone(String phone) {
            return Observable.just(result(checkPhoneCode));
        }

        @Override
        public Observable<ApiDataResult<String>> sendVCode(Context context, String phone, String type, int phoneType) {
            return Observable.just(result(0));
        }

        private static ApiDataResult<String> result(int code) {
            ApiDataResult<String> result = new ApiDataResult<>();
            result.setCode(code);
            result.setMsg("ok");
            result.setData("ok");
            return result;
        }
    }
}
