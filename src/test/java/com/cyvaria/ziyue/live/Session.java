package com.cyvaria.ziyue.live;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import rx.Subscriber;

/** Signs a new person in as the app does, and waits for what runs off the main thread. */
public final class Session {

    /**
     * Seeded from the clock so phones differ between runs. The counter is shared by every sign-up
     * in a run.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    /** Registers a new phone through the app's LoginApi and logs it in; returns the phone. */
    public static String signUp() {
        // Keeps exactly 8 digits. A counter of 12345678 gives "13912345678", and 100_000_000 wraps
        // to "13900000000".
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
        // The SMS request must come first, because register needs the code the server recorded for
        // this phone.
        Session.<String>call(sub -> LoginApi.getInstance().requestRegisterSms(sub, phone));
        Session.<LoginInfo>call(sub -> LoginApi.getInstance().register(sub, phone, "secret1", ApiServer.lastSmsCode(phone), null));
        // The login goes through LoginActivity, so the app saves it as it does for a person.
        login(phone);
        return phone;
    }

    /** Logs the phone's account in on LoginActivity, as a person would; returns the personId. */
    public static String login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // Both conditions are needed: the screen closing and the login state being saved.
        waitFor(() -> login.isFinishing() && AppUtils.isLoggedIn());
        return AppUtils.getPersonId();
    }

    /** Runs a request of the app's managers and returns its value (null on error). */
    public static <T> T call(Function<Subscriber<T>, ?> request) {
        // Arrays let the anonymous subscriber hand results back. After an error the box stays
        // null.
        Object[] box = new Object[1];
        boolean[] done = new boolean[1];
        request.apply(new Subscriber<T>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                done[0] = true;
            }

            @Override
            public void onNext(T t) {
                box[0] = t;
                done[0] = true;
            }
        });
        // Returns at the first onNext, completion or error. Later values are dropped.
        waitFor(() -> done[0]);
        @SuppressWarnings("unchecked")
        T value = (T) box[0];
        return value;
    }

    /** Idles the main looper until the condition holds (requests run on Schedulers.io); at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // Idles once before the first check, so work already posted to the main thread runs.
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Fails the test after 5 s rather than hanging.
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits until the loading dialog of the last request is gone. */
    public static void loaded() {
        // True only once a dialog has been shown and is now hidden. If no dialog is ever shown,
        // this times out.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The screen the activity opened next, once it opened one. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // Each call takes the next started intent off the queue, so it cannot be read twice.
        waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private Session() {
    }
}
