/*
 * Checks that a chat text sent to a signed-out account is announced when that account logs in. The
 * notification should come from the chat notifier, and it should not come when message
 * notifications are turned off. offlineMessageThenLogin sets up the scene: it registers the
 * receiver, signs it out, registers the sender, sends the text, signs out and logs the receiver in
 * through the real login screen. Account state is reset before and after every test.
 */
package com.cyvaria.ziyue.chat.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.login.Accounts;
import com.cyvaria.ziyue.login.Wait;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A chat message that arrives while no chat screen is open is announced in a notification
 * that opens the conversations. (In this package for the notifier's NotificationManager: the chat
 * SDK is set up once per process, with the first test's context.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationTest {

    /**
     * Runs once, so both tests share one stub server.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * Resetting on both sides keeps earlier tests from leaking a signed-in account in, and keeps
     * this test from leaking one out.
     */
    @Before
    @After
    public void fresh() {
        Accounts.reset();
    }

    @Test
    public void offlineChatMessageIsNotifiedAtLoginAndOpensConversations() {
        String sender = offlineMessageThenLogin();

        // The notification is read from the notifier's own NotificationManager, under the fixed
        // HXNotifier.notifyID.
        Notification n = Shadows.shadowOf(ChatManager.getInstance().getNotifier().notificationManager)
                .getNotification(HXNotifier.notifyID);
        assertTrue(n.tickerText.toString(), n.tickerText.toString().endsWith(": 明天带画笔"));
        // Besides the notification, a broadcast with the app's new-message action must have been
        // sent.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.cyvaria.ziyue.new.message".equals(i.getAction())));
        // Feeds the notification's saved intent into MainActivity. MainActivity must forward it to
        // ChatHomeActivity with the sender's chat id as conversation_id.
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        Intent next = Screens.next(Robolectric.buildActivity(MainActivity.class, open).setup().get());
        assertEquals(ChatHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sender, next.getStringExtra("conversation_id"));
    }

    /** With message notifications turned off in the settings, the same message posts no notification. */
    @Test
    public void offlineChatMessageIsNotNotifiedWhenNotificationsAreOff() {
        // Clears the notifier so a notification left by the other test cannot be the one found,
        // which would make assertNull fail.
        ChatManager.getInstance().getNotifier().reset();
        ChatManager.getInstance().getModel().setSettingMsgNotification(false);
        // The ChatManager singleton outlives the test, so the setting is restored in finally even
        // if the scenario fails.
        try {
            offlineMessageThenLogin();
        } finally {
            ChatManager.getInstance().getModel().setSettingMsgNotification(true);
        }
        assertNull(Shadows.shadowOf(ChatManager.getInstance().getNotifier().notificationManager)
                .getNotification(HXNotifier.notifyID));
    }

    /** One account sends the other a text while it is signed out; the other then logs in. Returns the sender's chat id. */
    private static String offlineMessageThenLogin() {
        // Registers and signs in the receiver. The returned phone number is used later to log in.
        // Its chat id is read from preferences before signing out.
        String receiverPhone = Accounts.registered("secret1");
        String receiver = PreferenceUtils.getString("chat_id");
        Accounts.signOut();
        Accounts.registered("secret2");
        String sender = PreferenceUtils.getString("chat_id");
        // The sender sends the text while the receiver is signed out, so the message waits on the
        // chat server until the receiver logs in.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);
        message.setReceipt(receiver);
        message.addBody(new TextMessageBody("明天带画笔"));
        EMChatManager.getInstance().sendMessage(message);
        Accounts.signOut();

        // Logs in through the real login screen, so the offline message arrives along the normal
        // login path.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(receiverPhone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // The login screen finishing marks the end of login. Wait.until must report that it
        // happened in time.
        assertTrue(Wait.until(login::isFinishing));
        return sender;
    }
}
