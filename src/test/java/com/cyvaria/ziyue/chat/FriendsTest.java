/*
 * Robolectric tests that drive the friend flows through the app's own screens against the stub API
 * server: searching, requesting, agreeing, contacts, remarks, deleting and sharing a card. Each
 * scenario builds on a chain of static helpers. chatHome opens the chat home through the portal
 * jump. requestFriend searches for a phone number and taps add. newFriendsOfB has A send the
 * request, then signs B in and opens B's new friends screen. befriend agrees on that screen, and
 * personInfo opens a friend's info from the contacts tab. Sign-in state carries over between these
 * calls: after befriend, B is still the signed-in account, so later steps act as B unless they log
 * out first.
 */
package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.activity.EditRemarkActivity;
import com.cyvaria.ziyue.chat.activity.NewFriendsActivity;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.chat.activity.PersonInfoSettingActivity;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.chat.ui.SearchFriendsActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Friends: search and request, accept, contacts, remark, delete. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Runs once before any test in the class, so every test talks to the same stub server.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * Runs after every test, so whatever ChatSession opened during one test does not carry over
     * into the next.
     */
    @After
    public void signOut() {
        ChatSession.closeAll();
    }

    /** The chat home of the signed-in account, from the portal's CHAT_HOME jump. */
    static ChatHomeActivity chatHome(MainActivity main) {
        // The JS bridge jump of type CHAT_HOME is what starts the chat home. Screens.next takes
        // the intent that main started, and ChatSession.open builds the activity from it. An
        // account must already be signed in.
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        return ChatSession.open(ChatHomeActivity.class, Screens.next(main));
    }

    /** Chat home "+" → 添加好友 → search B's phone → 添加. */
    static void requestFriend(MainActivity main, LoginInfo b) {
        ChatHomeActivity home = chatHome(main);
        Screens.tap(home, "添加");
        // The "+" menu is a popup window rather than an activity, so it is reached through the
        // application shadow as the latest popup.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        Screens.tap(popup.getContentView().findViewById(R.id.ll_add_friend));
        SearchFriendsActivity search = ChatSession.open(SearchFriendsActivity.class, Screens.next(home));
        ((EditText) search.findViewById(R.id.et_search)).setText(b.username);
        Screens.tap(search, "搜索");
        // The search answers asynchronously, so the test polls until the result list becomes
        // visible instead of reading it straight away.
        ChatSession.await(() -> search.findViewById(R.id.lv_search_friend).isShown());
        Screens.show(search);
        ListView list = (ListView) search.findViewById(R.id.lv_search_friend);
        // Taps add on row 0, which relies on a phone search returning the single matching account
        // as the first row.
        Screens.tap(list.getChildAt(0).findViewById(R.id.bt_item_search_friend_add));
        // The 发送成功 toast marks the request as sent; callers log out right after, so they must wait
        // for it here.
        ChatSession.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A requests B (signed in as A); then B signs in, taps 新朋友 on the chat home and gets the new friends screen. */
    static NewFriendsActivity newFriendsOfB(MainActivity main, LoginInfo a, LoginInfo b) {
        ChatSession.login(main, a);
        requestFriend(main, b);
        ChatSession.logout(main);
        ChatSession.login(main, b);
        ChatHomeActivity home = chatHome(main);
        // On B's chat home the first conversation row is the new-friend entry created by A's
        // request, as searchAndRequestFriend checks. Tapping it starts NewFriendsActivity.
        Screens.tap(((ListView) home.findViewById(R.id.lv_chat)).getChildAt(0).findViewById(R.id.ll_item_conversation));
        return ChatSession.open(NewFriendsActivity.class, Screens.next(home));
    }

    /** Search refuses an empty key (请输入要查找的账号) without asking the server, and says 查找好友失败 when nobody matches. */
    @Test
    public void searchEmptyAndUnknownKey() {
        MainActivity main = ChatSession.main();
        ChatSession.login(main, ChatSession.register());
        ChatHomeActivity home = chatHome(main);
        Screens.tap(home, "添加");
        Screens.tap(org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_add_friend));
        SearchFriendsActivity search = ChatSession.open(SearchFriendsActivity.class, Screens.next(home));
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        Screens.tap(search, "搜索");
        assertEquals("请输入要查找的账号", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("19900000000");
        Screens.tap(search, "搜索");
        ChatSession.await(() -> "查找好友失败".equals(ShadowToast.getTextOfLatestToast()));
        // On a failed search the result list stays hidden.
        assertFalse(search.findViewById(R.id.lv_search_friend).isShown());
    }

    /** A and B become friends: B agrees on the new friends screen. B stays signed in. */
    static void befriend(MainActivity main, LoginInfo a, LoginInfo b) {
        NewFriendsActivity friends = newFriendsOfB(main, a, b);
        // Agrees to A's request, which is the first and only row; the button id is spelled as in
        // the layout.
        Screens.tap(((ListView) friends.findViewById(R.id.lv_new_friends)).getChildAt(0).findViewById(R.id.bt_item_new_friends_comfirm));
        ChatSession.await(() -> Screens.texts(friends).contains("已同意"));
        Screens.show(friends);
        // Only the new friends screen is closed. B stays signed in for the caller.
        ChatSession.close(friends);
    }

    /** A finds B by phone (name, account, 添加) and sends a request; B's chat home shows 新朋友 with A's name. */
    @Test
    public void searchAndRequestFriend() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        ChatSession.login(main, a);
        requestFriend(main, b);
        ChatSession.logout(main);
        ChatSession.login(main, b);
        ChatHomeActivity home = chatHome(main);
        // Screens.show returns the screen's visible texts as one line, prefixed with the activity
        // name and joined by " | ". It also serves as the failure message.
        String line = Screens.show(home);
        assertTrue(line, line.contains("新朋友") && line.contains(ChatSession.name(a) + " 请求加为好友"));
    }

    /** B sees A's request (name, 同意) and agrees; the row turns to 已同意 and both are contacts on the chat server. */
    @Test
    public void acceptFriendRequest() throws Exception {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        NewFriendsActivity friends = newFriendsOfB(main, a, b);
        // Before agreeing, the row reads A's name, 请求加为好友 and a 同意 button.
        assertEquals("NewFriendsActivity: 返回 | 新的朋友 | " + ChatSession.name(a) + " | 请求加为好友 | 同意 |", Screens.show(friends));
        Screens.tap(((ListView) friends.findViewById(R.id.lv_new_friends)).getChildAt(0).findViewById(R.id.bt_item_new_friends_comfirm));
        ChatSession.await(() -> Screens.texts(friends).contains("已同意"));
        assertEquals("NewFriendsActivity: 返回 | 新的朋友 | " + ChatSession.name(a) + " | 请求加为好友 | 已同意 |", Screens.show(friends));
        // With B signed in, the chat SDK's contact list holds exactly A's chat username, so the
        // agreement also reached the chat server.
        assertEquals(java.util.Collections.singletonList(a.chatUsername), EMChatManager.getInstance().getContactUserNames());
    }

    /** After B agreed, B's contacts tab lists A; A's, after A signs in again, lists B. */
    @Test
    public void contactsListFriendOnBothSides() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        befriend(main, a, b);
        ChatHomeActivity home = chatHome(main);
        Screens.tap(home, "联系人");
        // Lets the contacts tab finish loading before its texts are read.
        ChatSession.settle();
        assertTrue(Screens.show(home), Screens.texts(home).contains(ChatSession.name(a)));
        // B's chat home is closed before logging out, so A later gets a fresh chat home.
        ChatSession.close(home);
        ChatSession.logout(main);
        ChatSession.login(main, a);
        ChatHomeActivity homeA = chatHome(main);
        Screens.tap(homeA, "联系人");
        ChatSession.settle();
        assertTrue(Screens.show(homeA), Screens.texts(homeA).contains(ChatSession.name(b)));
    }

    /** B's person info screen for friend A, from the contacts tab. */
    static PersonInfoActivity personInfo(MainActivity main, LoginInfo a) {
        ChatHomeActivity home = chatHome(main);
        Screens.tap(home, "联系人");
        ChatSession.settle();
        ListView contacts = (ListView) home.findViewById(R.id.lv_contact);
        // Only rows already laid out are checked, and only the row whose name is exactly A's is
        // tapped. If more than one row matched, each of them would be tapped.
        for (int i = 0; i < contacts.getChildCount(); i++) {
            if (Screens.texts(home).contains(ChatSession.name(a))
                    && ((android.widget.TextView) contacts.getChildAt(i).findViewById(R.id.tv_item_contact_name)).getText().toString().equals(ChatSession.name(a))) {
                Screens.tap(contacts.getChildAt(i).findViewById(R.id.rl_contact));
            }
        }
        // The info screen is built from the intent the tapped contact row started.
        return ChatSession.open(PersonInfoActivity.class, Screens.next(home));
    }

    /** B opens friend A from contacts (name, account, 发消息) and taps 发消息: the chat room with A opens. */
    @Test
    public void personInfoOfFriendOpensChat() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        befriend(main, a, b);
        PersonInfoActivity info = personInfo(main, a);
        assertEquals("PersonInfoActivity: 返回 | 详细资料 | 设置 | " + ChatSession.name(a) + " | 账号：" + a.ziyue_id + " | 设置备注 | 发消息 |", Screens.show(info));
        Screens.tap(info, "发消息");
        ChatActivity room = ChatSession.open(ChatActivity.class, Screens.next(info));
        // The chat room's conversation is keyed by A's chat username, not by A's app account.
        assertEquals(a.chatUsername, room.getConversationId());
        assertEquals("ChatActivity: 返回 | " + ChatSession.name(a) + " | 设置 | 语音 | 表情 | 功能 |", Screens.show(room));
    }

    /** Person info with a class member's child (the "child" extra): the child's picture, name and relation each stand on their own. */
    @Test
    public void personInfoChildStandsApart() {
        LoginInfo a = ChatSession.register();
        MainActivity main = ChatSession.main();
        ChatSession.login(main, ChatSession.register());
        // The child's name and relation are given directly; no server lookup stands behind them.
        com.cyvaria.ziyue.chat.model.GroupMember child = new com.cyvaria.ziyue.chat.model.GroupMember();
        child.memberName = "小明";
        child.kinship = "爸爸";
        // Opened straight from an intent with chat_id and child extras, bypassing contacts, so A
        // does not need to be a friend here.
        PersonInfoActivity info = ChatSession.open(PersonInfoActivity.class, new android.content.Intent(main, PersonInfoActivity.class)
                .putExtra("chat_id", a.chatUsername).putExtra("child", child));
        assertTrue(Screens.show(info), Screens.texts(info).contains(" | 小明 | 我是孩子的: 爸爸 | "));
        // Hands the child's avatar, name and relation views to ChatHomeTest.apart.
        ChatHomeTest.apart(info.findViewById(R.id.iv_person_info_child_avatar), info.findViewById(R.id.tv_person_info_child_name),
                info.findViewById(R.id.tv_person_info_child_relation));
    }

    /** B sets the remark 张老师 for A: the info screen leads with it, the contacts list it, the server keeps it. */
    @Test
    public void editRemark() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        befriend(main, a, b);
        PersonInfoActivity info = personInfo(main, a);
        Screens.tap(info, "设置备注");
        EditRemarkActivity edit = ChatSession.open(EditRemarkActivity.class, Screens.next(info));
        ((EditText) edit.findViewById(R.id.et_edit_remark)).setText("张老师");
        Screens.tap(edit, "完成");
        // The edit screen finishes only after saving. The toast and the updated info screen are
        // checked after that.
        ChatSession.await(edit::isFinishing);
        assertEquals("备注修改成功", ShadowToast.getTextOfLatestToast());
        // Once a remark is set, it takes the name's place at the top, the real name moves to a 昵称
        // line, and the remark also shows beside 设置备注.
        assertEquals("PersonInfoActivity: 返回 | 详细资料 | 设置 | 张老师 | 账号：" + a.ziyue_id + " | 昵称：" + ChatSession.name(a) + " | 设置备注 | 张老师 | 发消息 |", Screens.show(info));
        // Asks the server directly for B's friend record of A, by B's id and A's chat username, so
        // the remark is shown to be stored and not just shown on screen.
        java.util.List<Person> fromServer = ChatSession.call(s -> PersonService.getInstance().fetchFriends(s, b.id, new String[]{a.chatUsername}));
        assertEquals("张老师", fromServer.get(0).remarkName);
    }

    /** B deletes friend A from A's info settings (confirm dialog): 删除成功, A leaves B's contacts and the chat server's. */
    @Test
    public void deleteFriend() throws Exception {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        befriend(main, a, b);
        PersonInfoActivity info = personInfo(main, a);
        Screens.tap(info, "设置");
        PersonInfoSettingActivity setting = ChatSession.open(PersonInfoSettingActivity.class, Screens.next(info));
        assertEquals("PersonInfoSettingActivity: 返回 | 资料设置 | 推荐给朋友 | 删除好友 |", Screens.show(setting));
        Screens.tap(setting, "删除好友");
        // Gives the confirm dialog time to show before it is fetched as the latest dialog.
        Screens.idle(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(setting), dialog.isShowing());
        assertTrue(Screens.texts(setting), ((android.widget.TextView) dialog.findViewById(R.id.tv_content)).getText().toString().equals("确定删除好友" + ChatSession.name(a) + "吗？"));
        // Confirms the deletion through the dialog's confirm view.
        dialog.findViewById(R.id.tv_make_sure).performClick();
        ChatSession.await(setting::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // B's contacts on the chat SDK side are now empty, not just the app's list.
        assertTrue(EMChatManager.getInstance().getContactUserNames().isEmpty());
        ChatHomeActivity home = chatHome(main);
        Screens.tap(home, "联系人");
        ChatSession.settle();
        // A fresh chat home reloads the contacts, and A's name is gone from them.
        assertFalse(Screens.show(home), Screens.texts(home).contains(ChatSession.name(a)));
    }

    /** Share / choose contact: B recommends friend A to friend C (推荐给朋友 → 选择联系人 → C): the chat with C opens and sends A's card. */
    @Test
    public void shareCardToChosenContact() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        LoginInfo c = ChatSession.register();
        MainActivity main = ChatSession.main();
        befriend(main, a, b);
        // befriend leaves B signed in, and the next befriend starts by signing C in, so B must log
        // out first. It ends with B signed in and friends with both A and C.
        ChatSession.logout(main);
        befriend(main, c, b);
        PersonInfoActivity info = personInfo(main, a);
        Screens.tap(info, "设置");
        PersonInfoSettingActivity setting = ChatSession.open(PersonInfoSettingActivity.class, Screens.next(info));
        Screens.tap(setting, "推荐给朋友");
        ChooseContactActivity choose = ChatSession.open(ChooseContactActivity.class, Screens.next(setting));
        String line = Screens.show(choose);
        // With the search field empty, no 清除 shows; both friends are listed.
        assertTrue(line, line.startsWith("ChooseContactActivity: 返回 | 选择联系人 | ") && !line.contains("清除") && line.contains(ChatSession.name(a)) && line.contains(ChatSession.name(c)));
        // 清除 shows only with a word in the field, and takes it away.
        EditText query = (EditText) choose.findViewById(R.id.query);
        // Checks that the hint colour's red channel is below half (0x80), so the hint reads darker
        // than the white field.
        assertTrue("搜索 reads grey on white", android.graphics.Color.red(query.getCurrentHintTextColor()) < 0x80);
        query.setText(ChatSession.name(c));
        // Typing C's name brings up 清除; tapping it must empty the field and hide the control
        // again.
        Screens.tap(choose, "清除");
        assertTrue(Screens.show(choose), query.getText().length() == 0 && !Screens.texts(choose).contains("清除"));
        ListView contacts = (ListView) choose.findViewById(R.id.lv_contact);
        // Taps the contact row whose name equals C's, which starts the chat with C.
        for (int i = 0; i < contacts.getChildCount(); i++) {
            if (((android.widget.TextView) contacts.getChildAt(i).findViewById(R.id.tv_item_contact_name)).getText().toString().equals(ChatSession.name(c))) {
                Screens.tap(contacts.getChildAt(i).findViewById(R.id.rl_contact));
            }
        }
        ChatActivity room = ChatSession.open(ChatActivity.class, Screens.next(choose));
        assertEquals(c.chatUsername, room.getConversationId());
        // The card message is added to the room asynchronously, so the test waits for A's name to
        // appear.
        ChatSession.await(() -> Screens.texts(room).contains(ChatSession.name(a)));
        line = Screens.show(room);
        assertTrue(line, line.contains(ChatSession.name(a) + " | 子曰号: " + a.ziyue_id) && line.contains("个人名片"));
        // The last message in the conversation with C is the card. It must have been sent
        // successfully and must carry A's chat username in its chatUserName attribute.
        EMMessage sent = EMChatManager.getInstance().getConversationByType(c.chatUsername, EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        assertEquals(a.chatUsername, sent.getStringAttribute("chatUserName", ""));
    }
}
