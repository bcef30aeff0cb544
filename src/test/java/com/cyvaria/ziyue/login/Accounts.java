package com.cyvaria.ziyue.login;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.ui.RegisterActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.easemob.chat.EMChatManager;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Accounts for the tests, made through the app's own register screen. The app keeps its preferences,
 * its activity stack and the chat login in statics, which outlive a test: reset() drops them.
 */
public final class Accounts {

    private static final AtomicInteger NEXT = new AtomicInteger();

    /** A phone number no test has used yet in this run. */
    public static String newPhone() {
        // "137" and eight digits: microseconds since an arbitrary origin plus a counter, kept
        // below 100,000,000 and zero-padded, e.g. 42 gives "13700000042". The counter keeps two
        // calls in the same microsecond apart.
        return String.format("137%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100_000_000L);
    }

    /** A fresh start (and a clean end for the next test): nobody logged in, no screen open. */
    public static void reset() {
        // Clears the stored preferences, finishes every open screen and logs out of chat, so no
        // login or screen from one test reaches the next.
        PreferenceUtils.getPreferences().edit().clear().commit();
        ActivityStack.getInstance().finishAllActivities();
        EMChatManager.getInstance().logout(false, null);
    }

    /** Registers phone with password on the register screen; the app logs the new account in. */
    public static void register(String phone, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.bt_code).performClick();
        // The SMS code is requested in the background and read from the stub server, so wait until
        // it is recorded before typing it; the test fails if none arrives within 5 s.
        assertTrue(Wait.until(() -> ApiServer.lastSmsCode(phone) != null));
        ((EditText) register.findViewById(R.id.et_code)).setText(ApiServer.lastSmsCode(phone));
        ((EditText) register.findViewById(R.id.et_password)).setText(password);
        ((EditText) register.findViewById(R.id.et_confirm_password)).setText(password);
        register.findViewById(R.id.bt_register).performClick();
        // Registering finishes asynchronously; the account counts as made only once the app
        // reports itself logged in.
        assertTrue(Wait.until(AppUtils::isLoggedIn));
    }

    /** Registers a new account and stays logged in; returns its phone. */
    public static String registered(String password) {
        String phone = newPhone();
        register(phone, password);
        return phone;
    }

    /** Clears the session as the app does on sign-out. */
    public static void signOut() {
        // The app's logout and the chat logout are separate calls, and both are needed for a full
        // sign-out.
        AppUtils.logout();
        EMChatManager.getInstance().logout(false, null);
    }
}
