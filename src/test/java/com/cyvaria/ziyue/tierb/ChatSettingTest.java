package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.SingleChatSettingActivity;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

/** B21: the chat room's settings screens, opened with the chat room's settings button. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /** Another account, registered through the app's LoginApi. */
    private static LoginInfo other(String phone) {
        AtomicReference<Object> code = new AtomicReference<>();
        LoginApi.getInstance().requestRegisterSms(subscriber(code), phone);
        Session.waitFor(() -> code.get() != null);
        AtomicReference<LoginInfo> info = new AtomicReference<>();
        LoginApi.getInstance().register(subscriber(info), phone, "secret1", ApiServer.lastSmsCode(phone), "ANDROID");
        Session.waitFor(() -> info.get() != null);
        return info.get();
    }

    private static <T> Subscriber<T> subscriber(AtomicReference<? super T> into) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(T t) {
                into.set(t);
            }
        };
    }

    @Test
    public void singleChatMuteAndClear() {
        LoginInfo friend = other("13800000211");
        Session.signUp("13800000212");
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("conversation_id", friend.chatUsername)).setup().get();
        ((android.widget.EditText) room.findViewById(R.id.et_chat_content)).setText("你好");
        room.findViewById(R.id.bt_chat_send).performClick();
        EMConversation conversation = EMChatManager.getInstance().getConversationByType(
                friend.chatUsername, EMConversation.EMConversationType.Chat);
        Session.waitFor(room, () -> conversation.getAllMessages().size() == 1);
        room.findViewById(R.id.ib_chat_setting).performClick();
        Intent next = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(SingleChatSettingActivity.class.getName(), next.getComponent().getClassName());

        SingleChatSettingActivity settings = Robolectric.buildActivity(SingleChatSettingActivity.class, next).setup().get();
        Session.waitFor(settings, () -> Screens.texts(settings).contains("用户0211"));
        Screens.show(settings);
        InterruptDao muted = new InterruptDao(settings);
        // The switch slides, then turns.
        settings.findViewById(R.id.sb_single_setting_interrupt).performClick();
        Session.waitFor(settings, () -> muted.exists(friend.chatUsername));
        settings.findViewById(R.id.rl_single_chat_clear).performClick();
        assertEquals("聊天记录已清空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, conversation.getAllMessages().size());
        settings.findViewById(R.id.sb_single_setting_interrupt).performClick();
        Session.waitFor(settings, () -> !muted.exists(friend.chatUsername));
    }
}
