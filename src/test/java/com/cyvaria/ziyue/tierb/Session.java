package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.login.ui.RegisterActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Signs a new person up through the app's own register screen, and waits for the server's answers. */
final class Session {

    private Session() {
    }

    /** Registers phone with password "secret1" (code from the server's SMS store) and returns the personId. */
    static String signUp(String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.bt_code).performClick();
        // The code arrives through a server request on another thread, so wait until the server's
        // SMS store holds it.
        waitFor(() -> ApiServer.lastSmsCode(phone) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(ApiServer.lastSmsCode(phone));
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_confirm_password)).setText("secret1");
        register.findViewById(R.id.bt_register).performClick();
        // The register screen finishing is the sign that registration answered; after it the app
        // must be logged in as the new person.
        waitFor(register::isFinishing);
        assertTrue("logged in", AppUtils.isLoggedIn());
        return AppUtils.getPersonId();
    }

    /** Logs an account made by signUp in again through the login screen and returns its personId. */
    static String logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertTrue("logged in", AppUtils.isLoggedIn());
        return AppUtils.getPersonId();
    }

    /**
     * A class master (masterPhone) lets the child of a new parent (parentPhone) into class 301002
     * through the application screen; the parent is logged in at the end.
     */
    static String parentWithChild(String masterPhone, String parentPhone, String childName) {
        // The order matters. Both sign-ups leave the last one logged in, so the master logs in
        // again before approving. The parent logs in last, and the parent's personId is returned.
        String master = signUp(masterPhone);
        ApiServer.joinClass(master, "301002", "TEACHER", null);
        String parent = signUp(parentPhone);
        // The application's id, which the apply screen is opened with.
        String applyId = ApiServer.joinClass(parent, "301002", "PARENT", childName);
        logIn(masterPhone);
        com.cyvaria.ziyue.chat.ui.ClassApplyDetailActivity apply = Robolectric.buildActivity(
                com.cyvaria.ziyue.chat.ui.ClassApplyDetailActivity.class,
                new android.content.Intent().putExtra("apply_id", applyId)).setup().get();
        waitFor(apply, () -> Screens.texts(apply).contains(childName));
        Screens.tap(apply, "同意");
        waitFor(apply::isFinishing);
        return logIn(parentPhone);
    }

    /** Runs the main looper for a while of real time, for answers that change nothing to wait on. */
    static void settle(long millis) {
        // For example, settle(300) loops until 300 ms of wall time have passed, running the main
        // looper as it goes.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void waitFor(BooleanSupplier condition) {
        waitFor(null, condition);
    }

    /** waitFor, and on timeout the failure says what the screen showed. */
    static void waitFor(android.app.Activity screen, BooleanSupplier condition) {
        // Every wait gives up after 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting" + (screen == null ? "" : "; " + Screens.show(screen)));
            }
            // Runs what the answers posted to the main looper. The sleep then gives the request
            // threads time to answer.
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        Screens.idle(100);
    }
}
