/*
 * Robolectric tests for the account flows: password login, phone registration, rebuilding after
 * recreation, password reset, and third-party sign-in that binds a phone and profile. They also
 * cover the settings share board and logout. Each test drives the screens through AppTestBase and
 * checks toasts, started screens and the records the test server holds.
 */
package com.telmetro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.activity.SettingsActivity;
import com.telmetro.customer.ui.loginRegist.ForgetPasswordActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.loginRegist.RegistAgreementActivity;
import com.telmetro.customer.ui.loginRegist.RegistBindBasicInfoActivity;
import com.telmetro.customer.ui.loginRegist.RegistBindPhoneActivity;
import com.telmetro.customer.ui.loginRegist.RegisterActivity;
import com.telmetro.customer.ui.loginRegist.SettingPasswordActivity;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Jobs 3 to 7: password login, register by phone, forgot password, WeChat sign-in and binding, settings. */
public class AccountTest extends AppTestBase {

    /**
     * Clears the third-party account, logs out of the chat client and clears the chat-login flag,
     * so no test inherits another's sign-in state.
     */
    @After
    public void resetStandIns() {
        UMShareAPI.setWeixinAccount(null);
        EMClient.getInstance().logout(true);
        ServerCustomer.I.setHuanxinLogin(false);
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsThenLogsInAndMainLogsInToChat() {
        LoginActivity login = openLogin();
        // With both fields empty, the screen refuses before any request is made.
        click(login, R.id.tv_login);
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.tv_login);
        // A successful login also signs the user in to chat, as the phone number prefixed with
        // "c", and sets the flag checked below.
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("c13800000001", EMClient.getInstance().getCurrentUser());
        assertTrue(ServerCustomer.I.isHuanxinLogin());
    }

    @Test
    public void registerByPhoneNeedsTheAgreementAndTwoEqualPasswords() {
        LoginActivity login = openLogin();
        // The title bar's right button opens registration.
        click(login, R.id.title_right_tv);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.tv_xieyiContent);
        assertTrue(texts(next(RegistAgreementActivity.class)).contains("用户协议"));
        // Next is refused while the agreement box is unchecked.
        click(register, R.id.tv_next);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.tv_sendCode);
        waitForToast("发送成功请查收短信");
        // The code typed is the one the server recorded for this phone, so verification passes as
        // it would for a real user.
        type(register, R.id.et_verifyCode, server.lastCode("13900000009", "1"));
        ((CheckBox) register.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(register, R.id.tv_next);
        // The password step replaces the phone step inside the same screen once the server accepts
        // the code; tv_finish exists only then.
        waitFor("password step", () -> register.findViewById(R.id.tv_finish) != null);
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwdAgain, "abc124");
        // Passwords that differ in the last character are refused before anything is sent.
        click(register, R.id.tv_finish);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_pwdAgain, "abc123");
        click(register, R.id.tv_finish);
        waitForToast("注册成功");
        assertEquals("abc123", user("13900000009").get("userPwd").getAsString());
        // The screen finishes after a delay, so the main looper is run half a second forward
        // first.
        idleFor(500);
        assertTrue(register.isFinishing());
    }

    @Test
    public void theRegisterScreenIsRebuiltAfterARotation() {
        // recreate() destroys and rebuilds the activity as a rotation would. The fragment the
        // manager restores must not be joined by a second one, and the phone field must be
        // visible.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().recreate().get();
        assertEquals(1, register.getSupportFragmentManager().getFragments().size());
        assertTrue(register.findViewById(R.id.et_phone).isShown());
    }

    @Test
    public void forgotPasswordRefusesAnUnregisteredPhoneThenResetsThePassword() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forgetPwd);
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, "13900000001");
        click(forget, R.id.tv_sendCode);
        // An unregistered phone is refused at the send-code step.
        waitForToast("当前手机号未注册");

        type(forget, R.id.et_phone, "13800000002");
        click(forget, R.id.tv_sendCode);
        waitForToast("发送成功请查收短信");
        type(forget, R.id.et_verifyCode, server.lastCode("13800000002", "2"));
        click(forget, R.id.tv_next);
        // The new-password screen starts only after the server checks the code, so the test waits
        // for it instead of taking it at once.
        SettingPasswordActivity set = waitForStart(SettingPasswordActivity.class);
        type(set, R.id.tv_pwd1, "newpass");
        type(set, R.id.tv_pwd2, "newpass");
        click(set, R.id.tv_finish);
        waitForToast("重置密码成功");
        assertEquals("newpass", user("13800000002").get("userPwd").getAsString());
        idleFor(500);
        assertTrue(set.isFinishing());
        // The reset screen reports RESULT_OK to whichever screen started it.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
    }

    @Test
    public void weChatSignInOfANewAccountBindsAPhoneThenBirthdayAndCity() {
        Map<String, String> account = new HashMap<>();
        account.put("unionid", "wx-union-new");
        account.put("name", "微信新人");
        account.put("gender", "女");
        // Set before the click so the sign-in returns this account; @After clears it again.
        UMShareAPI.setWeixinAccount(account);
        LoginActivity login = openLogin();
        click(login, R.id.tv_wechat);
        // An unknown unionid leads to the bind-phone screen.
        RegistBindPhoneActivity bindPhone = waitForStart(RegistBindPhoneActivity.class);

        type(bindPhone, R.id.et_phone, "13900000008");
        click(bindPhone, R.id.tv_sendCode);
        waitForToast("发送成功请查收短信");
        type(bindPhone, R.id.et_verifyCode, server.lastCode("13900000008", "1"));
        type(bindPhone, R.id.et_pwd, "wx1234");
        type(bindPhone, R.id.et_pwdAgain, "wx1234");
        click(bindPhone, R.id.tv_next);
        RegistBindBasicInfoActivity basic = waitForStart(RegistBindBasicInfoActivity.class);
        // The basic-info screen is prefilled with the name from the third-party account.
        assertTrue(texts(basic).contains("微信新人 | "));
        click(basic, R.id.bt_complete);
        // Completing without a birthday is refused.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());

        click(basic, R.id.ll_brithday);
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) date.findViewById(R.id.np_year)).setValue(1995);
        // Only the year was changed, so the date keeps the month and day the picker started on, as
        // asserted below.
        date.findViewById(R.id.tv_select).performClick();
        idle();
        click(basic, R.id.ll_city_content);
        // The city dialog may open only after a reply, so the wait ends once a dialog other than
        // the date one is showing.
        waitFor("city picker", () -> ShadowDialog.getLatestDialog() != date);
        Dialog city = ShadowDialog.getLatestDialog();
        RecyclerView rows = city.findViewById(R.id.rv_province);
        // The second province row is chosen; the asserts below check its name and the city code
        // the server stores.
        rows.getChildAt(1).performClick();
        city.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertTrue(texts(basic).contains("1995-01-01 | "));
        assertTrue(texts(basic).contains("重庆市 | "));
        click(basic, R.id.bt_complete);
        waitForToast("更新成功");

        // The server's record now joins the unionid, the password from the bind step, the birthday
        // and the city code.
        JsonObject bound = user("13900000008");
        assertEquals("wx-union-new", bound.get("unionid").getAsString());
        assertEquals("wx1234", bound.get("userPwd").getAsString());
        assertEquals("1995-01-01", bound.get("userBirthday").getAsString());
        assertEquals("500000", bound.get("cityCode").getAsString());
        // All three screens of the flow finish after the update.
        assertTrue(login.isFinishing() && bindPhone.isFinishing() && basic.isFinishing());
    }

    @Test
    public void settingsShareBoardAndLogoutThatTheServerRefusesThenAccepts() {
        loginAsXiaoming();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.tv_settings);
        SettingsActivity settings = next(SettingsActivity.class);
        click(settings, R.id.ll_share);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The first item of the share board is tried, and the toast asserted below is its failure
        // message.
        shadowOf(board).clickOnItem(0);
        idle();
        assertEquals("微信 分享失败：没有可用的微信客户端", ShadowToast.getTextOfLatestToast());

        // Removing the token from the server's user record makes the server refuse the logout. The
        // app then reports an expired login and stays on settings.
        user("13800000001").remove("token");
        click(settings, R.id.bt_exit_app);
        waitForToast("登录已失效，请重新登录");
        assertFalse(settings.isFinishing());

        // A fresh login gives the user a token again, so the second logout is accepted.
        loginAsXiaoming();
        click(settings, R.id.bt_exit_app);
        waitFor("logout", settings::isFinishing);
        assertTrue(main.isFinishing());
        // After logout the main screen is closed and the login screen is started. The stored token
        // is emptied, the local user record is gone and the server no longer holds a token.
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        assertEquals("", ServerCustomer.I.getToken());
        assertNull(new LoginRegisterManager(app(), new LoginRegisterSource()).getUserInfoDtoByDb());
        assertFalse(user("13800000001").has("token"));
    }

    /** The login screen, as Main's Messages tab opens it for a user who is not logged in. */
    private LoginActivity openLogin() {
        // Messages needs a login, so opening that tab from the logged-out main screen starts the
        // login screen.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_message);
        return next(LoginActivity.class);
    }

    /** The screen the app starts once the reply is in. */
    private <T extends Activity> T waitForStart(Class<T> cls) {
        // Peeking keeps the intent queued for next(), which then starts it as Android would.
        waitFor(cls.getSimpleName(), () -> {
            Intent intent = shadowOf(app()).peekNextStartedActivity();
            return intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
        });
        return next(cls);
    }



    /**
     * Finds the server's user record by phone number and fails the test when none matches.
     */
    private JsonObject user(String phone) {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("userTelephone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user with phone " + phone);
    }
}
