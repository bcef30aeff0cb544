/*
 * Robolectric tests that follow the chat room's settings button into the single-chat and
 * class-group settings screens, against a local ApiServer that is restarted once for the class.
 * Each test signs up its own account with its own phone number, builds ChatActivity for one
 * conversation, taps 设置, and then builds the next screen from the intent Robolectric recorded,
 * because Robolectric records started activities rather than launching them. Results from child
 * screens are passed back by hand with receiveResult. The helpers other and subscriber turn the
 * app's Rx callbacks into values held in AtomicReferences, and the tests wait on those values.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ClassChatSettingActivity;
import com.cyvaria.ziyue.chat.activity.ClassMemberActivity;
import com.cyvaria.ziyue.chat.activity.ClassQrActivity;
import com.cyvaria.ziyue.chat.activity.EditGroupRemarkActivity;
import com.cyvaria.ziyue.chat.activity.SingleChatSettingActivity;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.school.api.ClassManager;
import com.cyvaria.ziyue.db.InterruptDao;
import com.cyvaria.ziyue.login.api.LoginApi;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import android.widget.EditText;
import org.robolectric.shadows.ShadowActivity;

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

/** The chat room's settings screens, opened with the chat room's settings button. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingTest {

    @BeforeClass
    public static void server() throws Exception {
        // Stopping before starting means the class begins with a fresh server, whatever an earlier
        // test class left running.
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stopping here leaves the next test class to start its own server.
        ApiServer.stop();
    }

    /** Another account, registered through the app's LoginApi. */
    private static LoginInfo other(String phone) {
        // Registers in two ordered steps: request an SMS code and wait for the answer, then
        // register with the code the stub server recorded for that phone. Register must come
        // second, since lastSmsCode has nothing to return before the request. Only the result's
        // chatUsername is used by the tests.
        AtomicReference<Object> code = new AtomicReference<>();
        LoginApi.getInstance().requestRegisterSms(subscriber(code), phone);
        // The reference holds Object because only the arrival of the SMS answer matters, not its
        // value.
        Session.waitFor(() -> code.get() != null);
        AtomicReference<LoginInfo> info = new AtomicReference<>();
        LoginApi.getInstance().register(subscriber(info), phone, "secret1", ApiServer.lastSmsCode(phone), "ANDROID");
        Session.waitFor(() -> info.get() != null);
        return info.get();
    }

    /**
     * The bound `? super T` lets an AtomicReference<Object> take any T, as the SMS request does.
     * onNext keeps the latest value, and onCompleted does nothing.
     */
    private static <T> Subscriber<T> subscriber(AtomicReference<? super T> into) {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is stored on error, so the reference stays null; the failure is raised
                // as an AssertionError carrying the cause.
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
        // The friend only supplies the chat username used as the conversation id; the signed-up
        // account is the one driving the screens.
        LoginInfo friend = other("13800000211");
        Session.signUp("13800000212");
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("conversation_id", friend.chatUsername)).setup().get();
        ((android.widget.EditText) room.findViewById(R.id.et_chat_content)).setText("你好");
        Screens.tap(room, "发送");
        EMConversation conversation = EMChatManager.getInstance().getConversationByType(
                friend.chatUsername, EMConversation.EMConversationType.Chat);
        // The room must hold exactly one message before settings open, so the later clear has
        // something to remove, which makes the count of 0 meaningful.
        Session.waitFor(room, () -> conversation.getAllMessages().size() == 1);
        Screens.tap(room, "设置");
        Intent next = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(SingleChatSettingActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent carries over its extras, such as the conversation id.
        SingleChatSettingActivity settings = Robolectric.buildActivity(SingleChatSettingActivity.class, next).setup().get();
        // The expected name ends in the friend's phone digits, so seeing it means the friend's
        // profile has loaded.
        Session.waitFor(settings, () -> Screens.texts(settings).contains("用户0211"));
        Screens.show(settings);
        // exists(chatUsername) is the mute state: true while the conversation is muted.
        InterruptDao muted = new InterruptDao(settings);
        // The switch slides, then turns (a tap on it, as a finger does).
        Screens.tap(settings.findViewById(R.id.sb_single_setting_interrupt));
        Session.waitFor(settings, () -> muted.exists(friend.chatUsername));
        Screens.tap(settings, "清空聊天记录");
        // Checked without a wait, so the clear must happen within the tap itself.
        assertEquals("聊天记录已清空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, conversation.getAllMessages().size());
        // The second tap undoes the mute, so the test ends with no mute record for the friend.
        Screens.tap(settings.findViewById(R.id.sb_single_setting_interrupt));
        Session.waitFor(settings, () -> !muted.exists(friend.chatUsername));
    }

    @Test
    public void classGroupNickname() {
        // signUp's return value is the person id that joinClass enrolls as TEACHER in class
        // 301002.
        String me = Session.signUp("13800000213");
        ApiServer.joinClass(me, "301002", "TEACHER", null);
        // Joining the class yields a chat group; the first group's id becomes the conversation,
        // and chat_type CLASS_GROUP makes 设置 open the class settings screen.
        Session.waitFor(() -> !EMGroupManager.getInstance().getAllGroups().isEmpty());
        String groupId = EMGroupManager.getInstance().getAllGroups().get(0).getGroupId();
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("conversation_id", groupId).putExtra("chat_type", ConversationType.CLASS_GROUP)).setup().get();
        Screens.tap(room, "设置");
        Intent next = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(ClassChatSettingActivity.class.getName(), next.getComponent().getClassName());

        ClassChatSettingActivity settings = Robolectric.buildActivity(ClassChatSettingActivity.class, next).setup().get();
        Session.waitFor(settings, () -> Screens.texts(settings).contains("301002"));
        // Screens.show's output is the assertion message, so a failure prints the whole screen.
        assertTrue(Screens.show(settings), Screens.texts(settings).contains("班级代码 | 301002"));
        Screens.tap(settings, "群备注");
        // 群备注 starts EditGroupRemarkActivity for a result, which is why the intent is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(EditGroupRemarkActivity.class.getName(), edit.intent.getComponent().getClassName());

        EditGroupRemarkActivity remark = Robolectric.buildActivity(EditGroupRemarkActivity.class, edit.intent).setup().get();
        ((EditText) remark.findViewById(R.id.et_edit_group_remark)).setText("王老师");
        Screens.tap(remark, "完成");
        Session.waitFor(remark, remark::isFinishing);
        ShadowActivity done = Shadows.shadowOf(remark);
        // The remark screen's result code and intent are fed back to the settings screen, which
        // then shows the new remark.
        Shadows.shadowOf(settings).receiveResult(edit.intent, done.getResultCode(), done.getResultIntent());
        String shown = Screens.show(settings);
        assertTrue(shown, shown.contains("王老师"));

        AtomicReference<GroupDetail> detail = new AtomicReference<>();
        // Reads the class back from the server by group id, with GROUP_ID as the search key, to
        // check that the remark was stored and not only shown.
        ClassManager.getInstance().getClassDetail(subscriber(detail), groupId, ClassSearchKey.GROUP_ID.getName(), 1, 0);
        Session.waitFor(() -> detail.get() != null);
        String mine = null;
        // The loop has no break, and mine stays null if no member has the current chat id, which
        // makes the assertEquals fail.
        for (GroupMember m : detail.get().classMember) {
            if (ChatMessageHelper.getCurrentChatId().equals(m.memberChatUsername)) {
                mine = m.groupRemarkName;
            }
        }
        assertEquals("王老师", mine);
    }

    /** The class settings' members row opens the class's members; the class QR's "…" offers 保存图片, which saves it. */
    @Test
    public void classMembersAndQr() {
        Session.signUp("13800000214");
        // The current person id is read from AppUtils rather than from signUp's return value;
        // class 301001 keeps this test apart from the nickname test.
        ApiServer.joinClass(com.cyvaria.ziyue.utils.AppUtils.getPersonId(), "301001", "TEACHER", null);
        Session.waitFor(() -> !EMGroupManager.getInstance().getAllGroups().isEmpty());
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("conversation_id",
                EMGroupManager.getInstance().getAllGroups().get(0).getGroupId()).putExtra("chat_type", ConversationType.CLASS_GROUP)).setup().get();
        Screens.tap(room, "设置");
        ClassChatSettingActivity settings = Robolectric.buildActivity(ClassChatSettingActivity.class, Shadows.shadowOf(room).getNextStartedActivity()).setup().get();
        Session.waitFor(settings, () -> Screens.texts(settings).contains("301001"));
        Screens.tap(settings, "班级成员");
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        // The null guard turns a missing start into an assertEquals mismatch rather than a
        // NullPointerException.
        assertEquals(ClassMemberActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        ClassMemberActivity members = Robolectric.buildActivity(ClassMemberActivity.class, next).setup().get();
        // The members screen must show its header row and the new account's own name.
        assertTrue(Screens.show(members), Screens.texts(members).contains("班级成员 | ") && Screens.texts(members).contains("用户0214"));

        // The settings screen is still alive after the members screen is built, so it can start
        // the QR screen next.
        Screens.tap(settings, "二维码");
        ClassQrActivity qr = Robolectric.buildActivity(ClassQrActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        // The menu is opened only once the QR image has a drawable.
        Session.waitFor(qr, () -> ((android.widget.ImageView) qr.findViewById(R.id.iv_my_qr)).getDrawable() != null);
        Screens.tap(qr, "操作");
        // The idle lets the dialog fragment's transaction commit, so findFragmentByTag can find
        // it.
        Screens.idle(100);
        android.support.v4.app.DialogFragment menu = (android.support.v4.app.DialogFragment) qr.getSupportFragmentManager().findFragmentByTag("qrDialogFragment");
        assertTrue("no menu", menu != null && menu.getDialog().isShowing());
        Screens.tap(menu.getDialog().findViewById(R.id.bt_dialog_qr_save));
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved != null && saved.startsWith("已保存至"));
        // Each back arrow closes its screen.
        for (Activity screen : new Activity[]{qr, members, settings}) {
            Screens.tap(screen, "返回");
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
