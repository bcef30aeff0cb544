/*
 * Tests what the app does without a screen in front: JPush broadcasts to the app's receiver, the
 * push tags set after login, and the return to the login screen once the server has ended the
 * session. push sends a custom message broadcast and idles until the receiver has run.
 * notification looks up what was posted under an id, and tap replays the notification's intent
 * into MainActivity to see which screen it opens. ApiServer is started once for the class, and
 * Accounts.reset runs around every test.
 */
package com.cyvaria.ziyue.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.MatchDetailActivity;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.home.ui.CrazyAnswerActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.login.Accounts;
import com.cyvaria.ziyue.login.Wait;
import com.cyvaria.ziyue.login.api.LoginService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.school.ui.LeaveDetailActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** What runs without a screen: push messages, push tags, an ended session. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @Before
    @After
    public void fresh() {
        Accounts.reset();
    }

    /** JPush hands a custom message to the app's receiver. */
    private static void push(String extra, String message) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to receivers in the app's own package.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        Screens.idle(10);
    }

    private static Notification notification(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification currently posted under id. Each push type posts under its own
        // id, so an earlier leave notification survives a later homework one.
        return Shadows.shadowOf(nm).getNotification(id);
    }

    /** The screen MainActivity opens when the notification is tapped. */
    private static Intent tap(Notification n) {
        // Takes the intent stored in the notification's PendingIntent. MainActivity is launched
        // with that intent, and the screen it starts next is the one the tap leads to.
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        return Screens.next(Robolectric.buildActivity(MainActivity.class, open).setup().get());
    }

    @Test
    public void pushMessagesSetPromptsNotifyAndOpenTheirScreens() {
        Accounts.registered("secret1");
        push("{\"PUSH_TYPE\":\"LEAVE\",\"id\":\"lv1\",\"title\":\"请假申请\"}", "病假一天");
        push("{\"PUSH_TYPE\":\"HOMEWORK\",\"id\":\"h1\",\"title\":\"新作业\"}", "语文：背诵第三课");
        // Besides the notification, a homework push sets a preference flag that other code can use
        // to show a prompt.
        assertTrue(PreferenceUtils.getBoolean("is_homework_prompt", false));
        Notification homework = notification(102);
        assertEquals("新作业", Shadows.shadowOf(homework).getContentTitle().toString());
        assertEquals("语文：背诵第三课", Shadows.shadowOf(homework).getContentText().toString());
        Intent opened = tap(homework);
        assertEquals(HomeworkDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("h1", opened.getStringExtra("homework_id"));
        // the earlier leave notification still opens its own leave
        Intent leave = tap(notification(100));
        assertEquals(LeaveDetailActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("lv1", leave.getStringExtra("leaveId"));

        push("{\"PUSH_TYPE\":\"APPLY\",\"chatUserName\":\"zy10000001\",\"title\":\"张三申请加入一年级一班\"}", "班级申请");
        // An APPLY push is stored as an invite record. chatUserName becomes its sender and title
        // becomes its reason, and the same title is used as the notification title.
        InviteMessage apply = new InviteMessageDao(RuntimeEnvironment.getApplication()).getLatestGroupInvite();
        assertEquals("zy10000001", apply.from);
        assertEquals("张三申请加入一年级一班", apply.reason);
        assertEquals("张三申请加入一年级一班", Shadows.shadowOf(notification(101)).getContentTitle().toString());

        // This push uses the messageType key instead of PUSH_TYPE, and an empty message is enough
        // to set the comment prompt flag.
        push("{\"messageType\":\"ACTIVITY_COMMENT\"}", "");
        assertTrue(PreferenceUtils.getBoolean("is_comment_message_prompt", false));

        // Competition pushes use yet another key, type, with their own title, content and url
        // fields. The content becomes the notification text.
        push("{\"type\":\"COMPETITION\",\"title\":\"冬令营风采大赛\",\"content\":\"投票开始了\",\"url\":\"u1\"}", "");
        Notification competition = notification(105);
        assertEquals("投票开始了", Shadows.shadowOf(competition).getContentText().toString());
        assertEquals(MatchDetailActivity.class.getName(), tap(competition).getComponent().getClassName());

        // a notification the push SDK showed itself: tapping it opens the app with its extras
        Application app = RuntimeEnvironment.getApplication();
        // An opened-notification broadcast carries its data as intent extras. The receiver passes
        // them, for example push_id, on to MainActivity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}").putExtra("PUSH_TYPE", "HOMEWORK").putExtra("push_id", "h2"));
        Screens.idle(10);
        // The receiver starts MainActivity from the application context, so the started intent is
        // read from the application and not from an activity.
        Intent main = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("h2", main.getStringExtra("push_id"));
    }

    @Test
    public void loginGivesTheDeviceThePersonsPushTags() {
        Accounts.registered("secret1");
        // Creating MainActivity after login is what gets the device its tags. The awaited tag is
        // "person_" followed by the person id.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Wait.until(() -> JPushInterface.getTags().contains("person_" + AppUtils.getPersonId())));
    }

    @Test
    public void endedSessionSendsToLogin() {
        Accounts.registered("secret1");
        // the session ends on the server (signed out elsewhere); the app still holds its token
        RetrofitClient.getRetrofit().create(LoginService.class).logout().toBlocking().single();
        // Opening a screen that makes a request with the stale token is what causes the refusal.
        // The app then opens LoginActivity from the application, shows the toast and clears its
        // stored login.
        Robolectric.buildActivity(CrazyAnswerActivity.class).setup();
        assertTrue(Wait.until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("", AppUtils.getToken());
    }
}
