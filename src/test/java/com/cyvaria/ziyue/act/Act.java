package com.cyvaria.ziyue.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.login.ui.RegisterActivity;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.order.api.OrderApi;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Shared steps of the activity, order, video and article tests: the portal's bridge, waiting for the server. */
public final class Act {

    /** Idles the main looper until the condition holds (Retrofit answers arrive from Schedulers.io), at most 5 s. */
    public static boolean waitFor(BooleanSupplier done) {
        // 100 rounds, each a 10 ms idle plus a 50 ms sleep, wait about 5 s in all.
        for (int i = 0; i < 100; i++) {
            Screens.idle(10);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                // Real sleep gives the Schedulers.io threads time to run. Idling the looper alone
                // does not move them.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop goes on.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the final sleep. A timeout shows in the result, not as an
        // exception.
        Screens.idle(10);
        return done.getAsBoolean();
    }

    /** Waits until the screen shows the text. */
    public static String waitForText(Activity screen, String text) {
        // A timeout is not an error here. The returned line lets the caller assert on it.
        waitFor(() -> Screens.texts(screen).contains(text));
        return Screens.show(screen);
    }

    /** Waits until the screen has the view (its content has loaded) and returns it. */
    public static android.view.View waitForView(Activity screen, int id) {
        // Returns null if the view never appears.
        waitFor(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** Waits for the screen the program opens next from this one, and takes it. */
    public static Intent waitForNext(Activity from) {
        // Peeks without taking, so the intent stays queued for Screens.next.
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from);
    }

    /** The portal shell, as the launcher opens it. */
    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The portal's bridge: what the web page calls as zyx.*. */
    public static MainActivity.JsBridge portal(MainActivity main) {
        WebView web = (WebView) main.findViewById(R.id.wv_web);
        // The page calls the bridge as zyx, so that is the name it is looked up by.
        return (MainActivity.JsBridge) Shadows.shadowOf(web).getJavascriptInterface("zyx");
    }

    /** The portal's jump of the given type to an item; returns the screen it opens, started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T jump(String type, String businessId) {
        MainActivity main = main();
        // The JSON is built by string concatenation, so type and businessId must not contain
        // quotes or backslashes.
        portal(main).jump("{\"type\":\"" + type + "\",\"businessId\":\"" + businessId + "\"}");
        Intent next = Screens.next(main);
        return (T) start(next);
    }

    /** Starts the screen an Intent of the program names. */
    public static Activity start(Intent intent) {
        try {
            // A missing class becomes an AssertionError. A class that is not an Activity fails in
            // asSubclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts (and ends) a test as a guest: the app keeps its preferences in a static field, so a
     * session of an earlier test in the same JVM would still be there. Logs out as the app does.
     */
    public static void guest() {
        AppUtils.logout();
    }

    private static int phones;

    /** Registers a new account on the register screen, as a person does; the app logs it in. Returns the personId. */
    public static String register() {
        // The phone number is 139 plus nanoTime mod 10^8 plus a counter, padded to eight digits.
        // For example, 42 gives 13900000042.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L + phones++);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.bt_code).performClick();
        // The code is read from the stub server, as a phone would receive it by SMS.
        if (!waitFor(() -> ApiServer.lastSmsCode(phone) != null)) {
            throw new AssertionError("no SMS code for " + phone);
        }
        ((EditText) screen.findViewById(R.id.et_code)).setText(ApiServer.lastSmsCode(phone));
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("secret1");
        screen.findViewById(R.id.bt_register).performClick();
        if (!waitFor(AppUtils::isLoggedIn)) {
            // On failure, the latest toast shows why.
            throw new AssertionError("not logged in: " + ShadowToast.getTextOfLatestToast());
        }
        return AppUtils.getPersonId();
    }

    /** Runs one request of the app's service classes and waits for its answer (the value, "" for none, or the error). */
    public static Object call(java.util.function.Consumer<ApiSubscriber<Object>> request) {
        // An array cell, so the anonymous subscriber can set it. Null means not yet answered,
        // which is why onNext stores "" for a null value.
        Object[] answer = new Object[1];
        request.accept(new ApiSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                answer[0] = e;
            }

            @Override
            public void onNext(Object o) {
                answer[0] = o == null ? "" : o;
            }
        });
        if (!waitFor(() -> answer[0] != null)) {
            throw new AssertionError("no answer");
        }
        return answer[0];
    }

    /** Enrols the logged-in person in an activity through the app's ActiveService (no coins, no remark); returns the order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Order enrolOrder(String activityId, int count) {
        // The raw cast lets the Object subscriber stand in for the typed one. The answer is cast
        // back to Order.
        return (Order) call(s -> ActiveService.getInstance().fetchOrder((rx.Subscriber) s, activityId, count, 0, null));
    }

    /** Buys a video through the app's VideoService (no coins); returns the unpaid order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Order videoOrder(String videoId) {
        return (Order) call(s -> VideoService.getInstance().buyVideo((rx.Subscriber) s, videoId, 0));
    }

    /** A video order that the payment provider then reports paid. */
    public static Order paidVideoOrder(String videoId) {
        Order order = videoOrder(videoId);
        // The server marks the order paid directly, with no payment screen.
        ApiServer.completePayment(order.orderId);
        return order;
    }

    /** Recharges the logged-in person's own coins through the app's PersonService; the provider then reports it paid. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void buyCoins(long coins) {
        RechargeOrder recharge = (RechargeOrder) call(s -> PersonService.getInstance().buyIntegral((rx.Subscriber) s,
                AppUtils.getPersonId(), AppUtils.getPersonId(), coins));
        ApiServer.completePayment(recharge.buyId);
    }

    /** The order as the server now holds it, read through the app's OrderApi; null when the server has none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Order order(String orderId) {
        Object answer = call(s -> OrderApi.getInstance().getOrder((ApiSubscriber) s, AppUtils.getPersonId(), orderId));
        // An error answer, which is a Throwable, becomes null.
        return answer instanceof Order ? (Order) answer : null;
    }

    /** Presses the confirm button of the screen's open confirm dialog (TitledConfirmDialogFragment). */
    public static void confirm(FragmentActivity screen) {
        // Idles so a dialog that was just shown is committed and can be found by its tag.
        Screens.idle(10);
        // This is null if no dialog carries that tag, and the next line then fails.
        TitledConfirmDialogFragment dialog = (TitledConfirmDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
    }

    private Act() {
    }
}
