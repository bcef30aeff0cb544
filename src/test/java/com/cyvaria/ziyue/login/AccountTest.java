/*
 * Drives the login, register, forgotten-password, phone-bind and set-password screens through
 * their widgets against ApiServer, which is started once for the class. Every test starts and ends
 * with Accounts.reset, so preferences, the activity stack and the chat login do not carry over
 * between tests. Flows chain screens: open taps a labelled view, checks the intent that was
 * started and builds the next activity from it, carrying its extras. Server replies arrive off the
 * main thread, so each result is awaited with Wait.until. SMS codes are read back from
 * ApiServer.lastSmsCode, and QQ or WeChat logins are prepared with authorizeNext before the
 * platform button is tapped.
 */
package com.cyvaria.ziyue.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.ui.UserProtocolActivity;
import com.cyvaria.ziyue.http.PersonApi;
import com.cyvaria.ziyue.login.ui.ForgetPasswordActivity;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.login.ui.RegisterActivity;
import com.cyvaria.ziyue.login.ui.SettingLoginPswActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.utils.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** The account screens, run from the login screen with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test in the class, so accounts created by earlier tests remain on the
     * server. Each test therefore uses fresh phones from Accounts.newPhone.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @Before
    @After
    public void fresh() {
        Accounts.reset();
    }

    /**
     * Setting the text fires the field's listeners as typing would. For example, the login
     * button's enabled state follows these values.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps the view showing word, takes the intent the tap started, and fails unless that intent
     * targets expected. It then builds that activity from the intent, so any extras the flow
     * depends on reach it.
     */
    private static <T extends Activity> T open(Activity from, String word, Class<T> expected) {
        Screens.tap(from, word);
        Intent next = Screens.next(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Each call builds a new LoginActivity. The last line of loginWithPhoneAndPassword relies on
     * this to see what a later login screen pre-fills.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginWithPhoneAndPassword() {
        // registered leaves the new account logged in, so the next line signs it out to reach the
        // login screen as a logged-out user.
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        LoginActivity login = loginScreen();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.bt_login).performClick();
        // On success the login screen finishes itself, so its finishing is the signal that the
        // asynchronous login has completed.
        assertTrue(Wait.until(login::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isLoggedIn());
        // The phone saved under username is what a later login screen puts back into et_username.
        assertEquals(phone, PreferenceUtils.getString("username"));
        // the next login screen offers the phone again
        assertEquals(phone, ((EditText) loginScreen().findViewById(R.id.et_username)).getText().toString());
    }

    @Test
    public void loginStateIsSavedByLoginAndClearedByLogout() {
        Accounts.registered("secret1");
        assertTrue(AppUtils.isLoggedIn());
        assertFalse(AppUtils.getToken().isEmpty());
        // the server knows the saved token as the saved person
        PersonApi api = RetrofitClient.getRetrofit().create(PersonApi.class);
        // Goes straight through the app's Retrofit client and blocks on the envelope, so this
        // checks the saved token against the saved person id without any screen.
        assertEquals(AppUtils.getPersonId(), api.getPerson(AppUtils.getPersonId()).toBlocking().single().value.id);

        // The id is kept before logout because logout clears the stored value to an empty string.
        String personId = AppUtils.getPersonId();
        AppUtils.logout();
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("", AppUtils.getToken());
        assertEquals("", AppUtils.getPersonId());
        // The raw PersonApi returns the envelope without unwrapping it, so the refusal shows up as
        // a code to assert rather than as an exception.
        assertEquals(30002, api.getPerson(personId).toBlocking().single().code);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        LoginActivity login = loginScreen();
        type(login, R.id.et_username, phone);
        // A password of only spaces keeps the button disabled, so blank input counts as empty.
        type(login, R.id.et_password, "  ");
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        type(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.bt_login).performClick();
        // The wrong-password refusal comes back from the server, so the test waits for the toast
        // instead of reading it at once.
        assertTrue(Wait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void registerFromLoginScreenLogsIn() {
        LoginActivity login = loginScreen();
        RegisterActivity register = open(login, "注册", RegisterActivity.class);
        String phone = Accounts.newPhone();
        type(register, R.id.et_phone, phone);
        // Asks for an SMS code. ApiServer records the code per phone, and the next line waits
        // until it exists before typing it.
        register.findViewById(R.id.bt_code).performClick();
        assertTrue(Wait.until(() -> ApiServer.lastSmsCode(phone) != null));
        type(register, R.id.et_code, ApiServer.lastSmsCode(phone));
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_confirm_password, "secret1");
        register.findViewById(R.id.bt_register).performClick();
        assertTrue(Wait.until(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.isLoggedIn());
        // Registering from the login screen finishes the login screen as well as the register
        // screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesUnequalPasswordsAndWrongCode() throws InterruptedException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = Accounts.newPhone();
        type(register, R.id.et_phone, phone);
        // A code the server never sent is typed, so once the passwords match, the server's
        // wrong-code refusal is what the test sees.
        type(register, R.id.et_code, "000000");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_confirm_password, "secret2");
        register.findViewById(R.id.bt_register).performClick();
        // The mismatch is caught on the device before any request, so this toast can be checked
        // without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_confirm_password, "secret1");
        Thread.sleep(500); // the register button takes one click per 500 ms
        register.findViewById(R.id.bt_register).performClick();
        // Unlike the mismatch above, this refusal comes from the server and has to be awaited.
        assertTrue(Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void passwordFieldsShowDotsForWhatIsTyped() {
        Activity login = loginScreen();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Activity psw = Robolectric.buildActivity(SettingLoginPswActivity.class).setup().get();
        // Covers six password fields on four screens. Each field's hint is the assertion message,
        // which identifies the field that failed.
        for (EditText field : new EditText[]{(EditText) login.findViewById(R.id.et_password),
                (EditText) register.findViewById(R.id.et_password), (EditText) register.findViewById(R.id.et_confirm_password),
                (EditText) forget.findViewById(R.id.et_password), (EditText) forget.findViewById(R.id.et_confirm_password),
                (EditText) psw.findViewById(R.id.et_password)}) {
            assertTrue(field.getHint().toString(), field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    @Test
    public void accountScreensShowTheirTitleAndLeaveByTheBackArrow() {
        Activity[] screens = {Robolectric.buildActivity(RegisterActivity.class).setup().get(),
                Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get(),
                Robolectric.buildActivity(PhoneBindActivity.class).setup().get(),
                Robolectric.buildActivity(SettingLoginPswActivity.class).setup().get()};
        // Screens.show renders a screen as its class name followed by its visible texts, each
        // separated by " | ". These strings pin the title and buttons of each screen.
        String[] shown = {"RegisterActivity: 返回 | 注册 | 获取验证码 | 注册 | 用户协议 |",
                "ForgetPasswordActivity: 返回 | 忘记密码 | 获取验证码 | 提交 |",
                "PhoneBindActivity: 返回 | 验证手机号码 | 获取验证码 | 提交 |",
                "SettingLoginPswActivity: 返回 | 设置登录密码 | 提交 |"};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(shown[i], Screens.show(screens[i]));
            // 返回 is the back arrow, and tapping it finishes the screen.
            Screens.tap(screens[i], "返回");
            assertTrue(shown[i], screens[i].isFinishing());
        }
    }

    @Test
    public void registerScreenShowsUserAgreement() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        UserProtocolActivity protocol = open(register, "用户协议", UserProtocolActivity.class);
        // The WebView and its content appear asynchronously, so the test waits until both the view
        // and a loadDataWithBaseURL call exist before reading the HTML.
        assertTrue(Wait.until(() -> protocol.findViewById(R.id.wv) != null
                && Shadows.shadowOf((WebView) protocol.findViewById(R.id.wv)).getLastLoadDataWithBaseURL() != null));
        String html = Shadows.shadowOf((WebView) protocol.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("用户协议"));
    }

    @Test
    public void resetForgottenPasswordThenLogin() {
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        LoginActivity login = loginScreen();
        ForgetPasswordActivity forget = open(login, "忘记密码", ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, phone);
        forget.findViewById(R.id.bt_code).performClick();
        assertTrue(Wait.until(() -> ApiServer.lastSmsCode(phone) != null));
        type(forget, R.id.et_code, ApiServer.lastSmsCode(phone));
        // A four-character password is refused on the device before the code is sent. The toast
        // states the allowed length as 5 to 13.
        type(forget, R.id.et_password, "abcd");
        type(forget, R.id.et_confirm_password, "abcd");
        forget.findViewById(R.id.bt_commit).performClick();
        assertEquals("密码长度为5到13位", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_password, "newpass7");
        type(forget, R.id.et_confirm_password, "newpass7");
        forget.findViewById(R.id.bt_commit).performClick();
        assertTrue(Wait.until(forget::isFinishing));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The login screen stays open under the reset screen, so the same instance is used to log
        // in with the new password.
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "newpass7");
        login.findViewById(R.id.bt_login).performClick();
        assertTrue(Wait.until(login::isFinishing));
        assertTrue(AppUtils.isLoggedIn());
    }

    /**
     * Sets up the next ShareSDK authorization for platform to complete with this platform data.
     * Every value is derived from openId, so for example "qq-137…" yields the token
     * "token-qq-137…" and different tests never collide.
     */
    private static void authorizeNext(String platform, String openId) {
        Map<String, String> db = new HashMap<>();
        db.put(PlatformDb.KEY_TOKEN, "token-" + openId);
        db.put(PlatformDb.KEY_USER_ID, openId);
        db.put(PlatformDb.KEY_USER_NAME, "nick-" + openId);
        db.put("unionid", "union-" + openId);
        db.put("refresh_token", "refresh-" + openId);
        ShareSDK.setNextComplete(platform, db, null);
    }

    /** Phone bind screen: asks a code for phone and commits it. */
    private static void bindPhone(PhoneBindActivity bind, String phone) {
        // Does not wait for the outcome. Each caller waits for the result it expects, which is
        // either the screen finishing or a next screen opening.
        type(bind, R.id.et_phone, phone);
        bind.findViewById(R.id.bt_code).performClick();
        assertTrue(Wait.until(() -> ApiServer.lastSmsCode(phone) != null));
        type(bind, R.id.et_code, ApiServer.lastSmsCode(phone));
        bind.findViewById(R.id.bt_commit).performClick();
    }

    @Test
    public void qqLoginOfUnboundAccountBindsPhoneThenLogsInDirectly() {
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        // Deriving the openId from the phone ties this platform account to this test's account
        // only.
        String openId = "qq-" + phone;
        authorizeNext(QQ.NAME, openId);
        LoginActivity login = loginScreen();
        Screens.tap(login, "QQ");
        // peekNextStartedActivity leaves the intent in place, so Screens.next can still take it on
        // the next line.
        assertTrue(Wait.until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        Intent next = Screens.next(login);
        // 10012: not bound yet, so the phone bind screen opens with the platform's data
        assertEquals(PhoneBindActivity.class.getName(), next.getComponent().getClassName());
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, next).setup().get();
        bindPhone(bind, phone);
        assertTrue(Wait.until(bind::isFinishing));
        assertTrue(AppUtils.isLoggedIn());
        assertTrue(login.isFinishing());

        // The openId is now bound to the phone, so a second QQ login finishes the login screen
        // straight away without the bind screen.
        Accounts.signOut();
        authorizeNext(QQ.NAME, openId);
        LoginActivity again = loginScreen();
        Screens.tap(again, "QQ");
        assertTrue(Wait.until(again::isFinishing));
        assertTrue(AppUtils.isLoggedIn());
    }

    @Test
    public void wechatLoginOfNewPhoneSetsPassword() {
        String phone = Accounts.newPhone();
        authorizeNext(Wechat.NAME, "wx-" + phone);
        LoginActivity login = loginScreen();
        Screens.tap(login, "微信");
        assertTrue(Wait.until(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        PhoneBindActivity bind = Robolectric.buildActivity(PhoneBindActivity.class, Screens.next(login)).setup().get();
        // An empty phone is refused on the device, so the toast is present immediately without
        // waiting.
        bind.findViewById(R.id.bt_commit).performClick();
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        bindPhone(bind, phone);
        // 10009: a phone without an account needs a password
        assertTrue(Wait.until(() -> Shadows.shadowOf(bind).peekNextStartedActivity() != null));
        Intent next = Screens.next(bind);
        assertEquals(SettingLoginPswActivity.class.getName(), next.getComponent().getClassName());
        // The set-password screen is built from the intent the bind screen started, so it receives
        // the bind data it needs to create the account.
        SettingLoginPswActivity psw = Robolectric.buildActivity(SettingLoginPswActivity.class, next).setup().get();
        type(psw, R.id.et_password, "secret9");
        psw.findViewById(R.id.bt_commit).performClick();
        assertTrue(Wait.until(psw::isFinishing));
        assertTrue(AppUtils.isLoggedIn());
        // Setting the password closes the whole chain of screens, from the set-password screen
        // back to the login screen.
        assertTrue(bind.isFinishing());
        assertTrue(login.isFinishing());

        // Logging out and back in with the new password shows that the password set here works for
        // an ordinary phone login.
        Accounts.signOut();
        LoginActivity byPassword = loginScreen();
        type(byPassword, R.id.et_username, phone);
        type(byPassword, R.id.et_password, "secret9");
        byPassword.findViewById(R.id.bt_login).performClick();
        assertTrue(Wait.until(byPassword::isFinishing));
    }
}
