package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyvaria.ziyue.Camera;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.activity.ShowBigImageActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** Chat home (conversations, contacts) and the chat room. */
@RunWith(RobolectricTestRunner.class)
public class ChatHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @After
    public void signOut() {
        ChatSession.closeAll();
    }

    /** A signs in, sends B what send sends in the room the portal's CHAT_ROOM jump opens, signs out; B signs in. */
    private static MainActivity fromAtoB(LoginInfo a, LoginInfo b, Consumer<ChatActivity> send) {
        MainActivity main = ChatSession.main();
        ChatSession.login(main, a);
        main.new JsBridge(main).jump("{\"type\":\"CHAT_ROOM\",\"data\":{\"chat_type\":\"SINGLE_CHAT\",\"conversation_id\":\"" + b.chatUsername + "\"}}");
        ChatActivity room = ChatSession.open(ChatActivity.class, Screens.next(main));
        send.accept(room);
        Screens.show(room);
        ChatSession.close(room);
        ChatSession.logout(main);
        ChatSession.login(main, b);
        return main;
    }

    private static MainActivity textFromAtoB(LoginInfo a, LoginInfo b, String text) {
        return fromAtoB(a, b, room -> {
            ((EditText) room.findViewById(R.id.et_chat_content)).setText(text);
            Screens.tap(room, "发送");
            ChatSession.await(() -> Screens.texts(room).contains(text));
        });
    }

    /** B's chat home (portal's CHAT_HOME jump); B taps the first conversation and gets its room. */
    private static ChatActivity firstConversation(MainActivity main) {
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ChatHomeActivity home = ChatSession.open(ChatHomeActivity.class, Screens.next(main));
        Screens.tap(((ListView) home.findViewById(R.id.lv_chat)).getChildAt(0).findViewById(R.id.tv_item_conversation_name));
        return ChatSession.open(ChatActivity.class, Screens.next(home));
    }

    /** B's chat home (portal's CHAT_HOME jump) lists A's conversation: A's name, the text, 1 unread. */
    @Test
    public void conversationsListMessageFromOtherAccount() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = textFromAtoB(a, b, "你好，明天见");
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ChatHomeActivity home = ChatSession.open(ChatHomeActivity.class, Screens.next(main));
        assertEquals("ChatHomeActivity: 返回 | 消息 | 联系人 | 添加 | 你好，明天见 | " + ChatSession.name(a) + " | " + Screens.texts(home).split(" \\| ")[6] + " | 1 |",
                Screens.show(home));
        // The list spans the screen, and each text of the row (name, message, time, unread count) stands on its own.
        ListView list = (ListView) home.findViewById(R.id.lv_chat);
        android.view.View row = list.getChildAt(0);
        assertEquals(home.getWindow().getDecorView().getWidth(), list.getWidth());
        assertEquals(list.getWidth(), row.getWidth());
        apart(row.findViewById(R.id.tv_item_conversation_name), row.findViewById(R.id.tv_item_conversation_content),
                row.findViewById(R.id.tv_item_conversation_time), row.findViewById(R.id.tv_item_conversation_unread_number));
    }

    /** Each view shows (has a size), and any two of them are at least 2dp apart in the window: none runs into another. */
    static void apart(android.view.View... views) {
        int margin = Math.round(views[0].getResources().getDisplayMetrics().density);
        android.graphics.Rect[] at = new android.graphics.Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            at[i] = at(views[i]);
            assertTrue(views[i] + " is " + at[i], views[i].isShown() && !at[i].isEmpty());
            at[i].inset(-margin, -margin);
            for (int j = 0; j < i; j++) {
                assertTrue(views[j] + " " + at[j] + " and " + views[i] + " " + at[i] + " overlap", !android.graphics.Rect.intersects(at[i], at[j]));
            }
        }
    }

    /**
     * B taps A's conversation; the room shows A's name and the text, and the unread count is gone.
     * B answers: A's avatar sits left of A's text, B's at the right edge right of B's, each beside its text.
     */
    @Test
    public void chatRoomShowsReceivedMessage() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        ChatActivity room = firstConversation(textFromAtoB(a, b, "作业写完了吗"));
        String line = Screens.show(room);
        assertTrue(line, line.startsWith("ChatActivity: 返回 | " + ChatSession.name(a) + " | 设置 | 语音 | 表情 | 功能 | ") && line.endsWith(" | 作业写完了吗 |"));
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
        ((EditText) room.findViewById(R.id.et_chat_content)).setText("明天交");
        Screens.tap(room, "发送");
        ChatSession.await(() -> Screens.texts(room).contains("明天交"));
        beside(room.findViewById(R.id.iv_text_msg_receiver_avatar), room.findViewById(R.id.tv_text_msg_receiver_content));
        android.graphics.Rect mine = beside(room.findViewById(R.id.tv_text_msg_sent_content), room.findViewById(R.id.iv_text_msg_sent_avatar));
        assertTrue("B's avatar " + mine, room.getWindow().getDecorView().getWidth() - mine.right < mine.width());
    }

    /** In voice input, 表情 brings back the text field and opens the faces. */
    @Test
    public void faceInVoiceModeOpensFaces() {
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        ChatSession.login(main, ChatSession.register());
        main.new JsBridge(main).jump("{\"type\":\"CHAT_ROOM\",\"data\":{\"chat_type\":\"SINGLE_CHAT\",\"conversation_id\":\"" + b.chatUsername + "\"}}");
        ChatActivity room = ChatSession.open(ChatActivity.class, Screens.next(main));
        Screens.tap(room, "语音");
        Screens.tap(room, "表情");
        assertTrue(room.findViewById(R.id.et_chat_content).isShown());
        assertTrue(room.findViewById(R.id.vp_chat_face).isShown());
    }

    /** The right view stands right of the left one, on the same line; returns where the right one is. */
    private static android.graphics.Rect beside(android.view.View left, android.view.View right) {
        android.graphics.Rect l = at(left), r = at(right);
        assertTrue(l + " then " + r, l.right <= r.left && l.top < r.bottom && r.top < l.bottom);
        return r;
    }

    /** Where the view stands in its window. */
    private static android.graphics.Rect at(android.view.View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new android.graphics.Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /** A sends B a picture (room "+" → 图片, the gallery hands back a PNG); B's room shows it, not the default, and tapping it opens it full-screen. */
    @Test
    public void pictureFromOtherAccountShowsAndOpens() throws Exception {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatActivity room = firstConversation(fromAtoB(a, b, sender -> {
            Screens.tap(sender, "功能");
            ChatSession.settle();
            Screens.tap(sender, "图片");
            Screens.idle(200);
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(sender).getNextStartedActivityForResult();
            Shadows.shadowOf(sender).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            ChatSession.await(() -> EMMessage.Status.SUCCESS == EMChatManager.getInstance().getConversationByType(b.chatUsername, EMConversation.EMConversationType.Chat).getLastMessage().status);
        }));
        ImageView picture = (ImageView) room.findViewById(R.id.iv_picture_msg_receive_picture);
        ChatSession.await(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);
        picture.performClick();
        ShowBigImageActivity big = ChatSession.open(ShowBigImageActivity.class, Screens.next(room));
        ChatSession.await(() -> ((ImageView) big.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) ((ImageView) big.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());
    }

    /** A takes a picture for B (room 功能 → 拍照, the camera writes it at the room's file); B's room shows it. */
    @Test
    public void photoFromOtherAccountShows() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        ChatActivity room = firstConversation(fromAtoB(a, b, sender -> {
            Screens.tap(sender, "功能");
            ChatSession.settle();
            Screens.tap(sender, "拍照");
            Camera.shoot(sender, 48, 48);
            ChatSession.await(() -> EMMessage.Status.SUCCESS == EMChatManager.getInstance().getConversationByType(b.chatUsername, EMConversation.EMConversationType.Chat).getLastMessage().status);
        }));
        ImageView picture = (ImageView) room.findViewById(R.id.iv_picture_msg_receive_picture);
        ChatSession.await(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 48);
    }

    /** Swiping a conversation away and tapping delete removes the row and the chat server's conversation. */
    @Test
    public void deleteConversationRow() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = textFromAtoB(a, b, "收到请回复");
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ChatHomeActivity home = ChatSession.open(ChatHomeActivity.class, Screens.next(main));
        ListView list = (ListView) home.findViewById(R.id.lv_chat);
        list.getChildAt(0).findViewById(R.id.rl_item_chat_conversation_delete).performClick();
        Screens.idle(100);
        assertEquals("ChatHomeActivity: 返回 | 消息 | 联系人 | 添加 |", Screens.show(home));
        assertTrue(EMChatManager.getInstance().getAllConversations().isEmpty());
    }

    /** Recreated (turned, or brought back), the chat home holds one conversation list and one contact list, one of them shown. */
    @Test
    public void recreatedChatHomeKeepsOneListOfEach() {
        MainActivity main = ChatSession.main();
        ChatSession.login(main, ChatSession.register());
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ActivityController<ChatHomeActivity> home = Robolectric.buildActivity(ChatHomeActivity.class, Screens.next(main)).setup().recreate();
        List<Fragment> lists = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_chat).collect(Collectors.toList());
        long shown = lists.stream().filter(f -> !f.isHidden()).count();
        home.pause().stop().destroy();
        assertEquals(2, lists.size());
        assertEquals(1, shown);
    }

    /** Signed out, the portal's CHAT_HOME jump opens nothing and says 请先登陆. */
    @Test
    public void chatHomeNeedsLogin() {
        MainActivity main = ChatSession.main();
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        assertNull(Screens.next(main));
        assertEquals("请先登陆", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
