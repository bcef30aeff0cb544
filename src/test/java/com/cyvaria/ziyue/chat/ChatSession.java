package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Subscriber;

/** Accounts for the chat tests: registered through LoginApi, signed in and out through the portal shell. */
final class ChatSession {

    static final String PASSWORD = "secret1";
    /**
     * Insertion order is opening order, so the last entry is the screen on top.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> OPEN = new java.util.LinkedHashMap<>();
    /**
     * Numbers come from the clock so that runs do not reuse phone numbers; the modulo keeps them
     * to 8 digits.
     */
    private static long next = System.currentTimeMillis() % 100_000_000L;

    /** Idles the main looper until the condition holds (Retrofit answers come from Schedulers.io), at most 5 s. */
    static void await(BooleanSupplier done) {
        // Polling lasts at most 5000 ms, idling the looper and then sleeping briefly so background
        // threads can answer.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Screens.idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored; the wait carries on until it ends or times out.
                Thread.currentThread().interrupt();
            }
        }
        // One more idle delivers work posted just as the condition became true.
        Screens.idle(50);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The value an API call of the app hands its subscriber. */
    static <T> T call(java.util.function.Function<Subscriber<T>, ?> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.apply(new Subscriber<T>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { result.set(e); }
            // A null value is stored as "" so the wait still sees an answer.
            @Override public void onNext(T t) { result.set(t == null ? "" : t); }
        });
        // Only onNext or onError ends the wait; a call that only completes times out.
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /** A new account (phone, SMS code, password); returns its login. */
    static LoginInfo register() {
        // Each phone number has 11 digits: 139 and 8 more. For example, a counter of 12345 gives
        // 13900012345; at 100000000 the counter wraps to 00000000.
        String phone = "139" + String.format("%08d", next++ % 100_000_000L);
        ChatSession.<String>call(s -> LoginApi.getInstance().requestRegisterSms(s, phone));
        // The SMS code is read back from ApiServer after the request that produced it.
        LoginInfo info = call(s -> LoginApi.getInstance().register(s, phone, PASSWORD, ApiServer.lastSmsCode(phone), "ANDROID"));
        // The phone number is kept as the username because login() types it in.
        info.username = phone;
        return info;
    }

    /** The name the server gives a new account. */
    static String name(LoginInfo account) {
        // The last four digits: 13900012345 gives 用户2345.
        return "用户" + account.username.substring(account.username.length() - 4);
    }

    static MainActivity main() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Registered so that closeAll ends it.
        OPEN.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * After a test: ends every screen still open (top first) and signs out, so the chat helper (a
     * static of the application class) and the chat stand-in keep no screen or listener of this test.
     */
    static void closeAll() {
        java.util.List<Activity> open = new java.util.ArrayList<>(OPEN.keySet());
        // Reversed, the list starts with the newest screen.
        java.util.Collections.reverse(open);
        for (Activity activity : open) {
            // The portal signs out only while the login flag is set.
            if (activity instanceof MainActivity && PreferenceUtils.getBoolean("islogin", false)) {
                logout((MainActivity) activity);
            }
            close(activity);
        }
    }

    /** Signs in from the portal's LOGIN jump with phone and password, through the chat login. */
    static void login(MainActivity main, LoginInfo account) {
        main.new JsBridge(main).jump("{\"type\":\"LOGIN\"}");
        LoginActivity login = open(LoginActivity.class, Screens.next(main));
        ((EditText) login.findViewById(R.id.et_username)).setText(account.username);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // Both the flag and the finishing login screen must be seen before the login screen is
        // closed.
        await(() -> PreferenceUtils.getBoolean("islogin", false) && login.isFinishing());
        close(login);
    }

    /** Signs out through the portal's logout. */
    static void logout(MainActivity main) {
        main.new JsBridge(main).logout();
        Screens.idle(100);
    }

    /**
     * Starts the screen for an intent the program built over the screen on top (which is paused
     * and stopped, as Android does), and lets what it loads in the background arrive.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<? extends Activity> below = top();
        if (below != null) {
            // The covered screen is paused and stopped before the new one starts.
            below.pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    private static ActivityController<? extends Activity> top() {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> controller : OPEN.values()) {
            top = controller;
        }
        return top;
    }

    /**
     * Leaves a screen opened with open(): finish, then pause, stop and destroy; the screen below
     * comes back (restart, start, resume). The portal shell is only stopped: its onDestroy reads
     * the web view after the base class has unbound it.
     */
    static void close(Activity activity) {
        activity.finish();
        // Whether the screen was on top is read before it leaves the map.
        boolean wasTop = top() == OPEN.get(activity);
        ActivityController<? extends Activity> controller = OPEN.remove(activity);
        if (wasTop) {
            controller.pause().stop();
        }
        if (!(activity instanceof MainActivity)) {
            controller.destroy();
        }
        ActivityController<? extends Activity> below = top();
        // Only closing the top screen brings the one below back.
        if (wasTop && below != null) {
            below.restart().start().resume();
        }
        settle();
    }

    /** Idles the main looper for a moment of real time, for work that Schedulers.io hands back. */
    static void settle() {
        // A fixed 300 ms, with no condition to end it early.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            Screens.idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private ChatSession() {
    }
}
