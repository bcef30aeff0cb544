package com.cyvaria.ziyue.school;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.school.api.ApplyManager;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Accounts of a class (a master teacher and a parent with a child) made through the app's own calls, and push opening. */
final class School {

    /** Waits (bounded) for what a Retrofit call brings back to the main thread. */
    static final class Result<T> extends rx.Subscriber<T> {
        /**
         * Holds the last item onNext delivered; it stays null if the call completes without one.
         */
        T value;
        Throwable error;
        boolean done;

        @Override
        public void onCompleted() {
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        /**
         * Returns value even when the call has not finished within the wait, so a timeout shows up
         * as a null result rather than a failure here.
         */
        T get() {
            until(() -> done);
            if (error != null) {
                // Wrapping the call's error makes the test fail with the server's own cause.
                throw new AssertionError(error);
            }
            return value;
        }
    }

    /** Idles the main looper until the condition holds, at most about five seconds. */
    static boolean until(BooleanSupplier condition) {
        // 250 rounds with a 20 ms sleep each is about 5 s. A condition that already holds returns
        // without idling at all.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Screens.idle(20);
            try {
                // The sleep gives background threads time to finish calls that the idled looper
                // then delivers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restoring the flag makes every later sleep throw at once, so the remaining
                // rounds only idle the looper.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more so the caller learns whether the condition finally held.
        return condition.getAsBoolean();
    }

    /** Registers a phone account (SMS code, register) through LoginApi and returns its session. */
    static LoginInfo register(String phone) {
        Result<String> sms = new Result<>();
        LoginApi.getInstance().requestRegisterSms(sms, phone);
        // The code request has to be finished before the stub server can hand out the code for
        // this phone.
        sms.get();
        Result<LoginInfo> info = new Result<>();
        LoginApi.getInstance().register(info, phone, "secret12", ApiServer.lastSmsCode(phone), "PHONE");
        return info.get();
    }

    /** Makes the account the logged-in one, as the login code saves it, and loads the person (roles) as it does. */
    static void use(LoginInfo o) {
        PreferenceUtils.putString2("username", o.username);
        PreferenceUtils.putString2("personId", o.id);
        PreferenceUtils.putString2("token", o.token);
        PreferenceUtils.putString2("ziyue_id", o.ziyue_id);
        PreferenceUtils.putString2("chat_id", o.chatUsername);
        Result<Person> person = new Result<>();
        PersonInfoManager.loadPersonById(person, o.id);
        // Waiting here means the roles are loaded before any screen opens.
        person.get();
    }

    final LoginInfo teacher;
    final LoginInfo parent;

    /** A master teacher of 三年级（1）班 and a parent whose child 小明 the master let in; the teacher is logged in. */
    School() {
        // In this order, the tests expect the teacher to appear as 用户0001 and the parent as
        // 用户0002.
        teacher = register("13800000001");
        parent = register("13900000002");
        ApiServer.joinClass(teacher.id, "301001", "TEACHER", null);
        // The parent's join is only an application; its id is needed to agree to it.
        String applyId = ApiServer.joinClass(parent.id, "301001", "PARENT", "小明");
        // Only the token is switched, so the agree call goes out as the master. The full login
        // follows after it.
        PreferenceUtils.putString2("token", teacher.token);
        Result<Object> agreed = new Result<>();
        ApplyManager.getInstance().updateApplyStatus(agreed, applyId, "AGREE");
        agreed.get();
        use(teacher);
    }

    /**
     * A JPush custom message of the type reaches PushReceiver; the person taps the notification it
     * shows, MainActivity opens and routes it. Returns the screen MainActivity started.
     */
    static Intent openPush(String pushType, String id, String title) {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.addCategory("com.cyvaria.ziyue");
        push.putExtra(JPushInterface.EXTRA_MESSAGE, title);
        // Built by concatenation, so the type, id and title must not contain quotes or
        // backslashes.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"PUSH_TYPE\":\"" + pushType + "\",\"id\":\"" + id + "\",\"title\":\"" + title + "\"}");
        app.sendBroadcast(push);
        // Gives the receiver time to post its notification.
        Screens.idle(100);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The latest notification posted is taken; this throws if the push posted none.
        Notification shown = Shadows.shadowOf(nm).getAllNotifications().get(Shadows.shadowOf(nm).getAllNotifications().size() - 1);
        // This is the intent a tap on the notification would send.
        Intent tapped = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        return Screens.next(main);
    }

    /** Starts the screen the intent names and waits until it shows text containing what. */
    static <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent, String what) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        shows(c.get(), what);
        return c;
    }

    /** Waits until the screen shows text containing what; returns what it shows. */
    static String shows(Activity a, String what) {
        until(() -> Screens.texts(a).contains(what));
        return Screens.show(a);
    }
}
