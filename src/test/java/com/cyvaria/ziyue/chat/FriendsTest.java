package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.activity.NewFriendsActivity;
import com.cyvaria.ziyue.chat.ui.SearchFriendsActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.easemob.chat.EMChatManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Friends: search and request, accept, contacts, remark, delete. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @After
    public void signOut() {
        ChatSession.closeAll();
    }

    /** The chat home of the signed-in account, from the portal's CHAT_HOME jump. */
    static ChatHomeActivity chatHome(MainActivity main) {
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        return ChatSession.open(ChatHomeActivity.class, Screens.next(main));
    }

    /** Chat home "+" → 添加好友 → search B's phone → 添加. */
    static void requestFriend(MainActivity main, LoginInfo b) {
        ChatHomeActivity home = chatHome(main);
        home.findViewById(R.id.ib_add).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_add_friend).performClick();
        SearchFriendsActivity search = ChatSession.open(SearchFriendsActivity.class, Screens.next(home));
        ((EditText) search.findViewById(R.id.et_search)).setText(b.username);
        search.findViewById(R.id.tv_search).performClick();
        ChatSession.await(() -> search.findViewById(R.id.lv_search_friend).isShown());
        Screens.show(search);
        ListView list = (ListView) search.findViewById(R.id.lv_search_friend);
        list.getChildAt(0).findViewById(R.id.bt_item_search_friend_add).performClick();
        ChatSession.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A requests B (signed in as A); then B signs in, taps 新朋友 on the chat home and gets the new friends screen. */
    static NewFriendsActivity newFriendsOfB(MainActivity main, LoginInfo a, LoginInfo b) {
        ChatSession.login(main, a);
        requestFriend(main, b);
        ChatSession.logout(main);
        ChatSession.login(main, b);
        ChatHomeActivity home = chatHome(main);
        ((ListView) home.findViewById(R.id.lv_chat)).getChildAt(0).findViewById(R.id.ll_item_conversation).performClick();
        return ChatSession.open(NewFriendsActivity.class, Screens.next(home));
    }

    /** A and B become friends: B agrees on the new friends screen. B stays signed in. */
    static void befriend(MainActivity main, LoginInfo a, LoginInfo b) {
        NewFriendsActivity friends = newFriendsOfB(main, a, b);
        ((ListView) friends.findViewById(R.id.lv_new_friends)).getChildAt(0).findViewById(R.id.bt_item_new_friends_comfirm).performClick();
        ChatSession.await(() -> Screens.texts(friends).contains("已同意"));
        Screens.show(friends);
        ChatSession.close(friends);
    }

    /** A9.4: A finds B by phone (name, account, 添加) and sends a request; B's chat home shows 新朋友 with A's name. */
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
        String line = Screens.show(home);
        assertTrue(line, line.contains("新朋友") && line.contains(ChatSession.name(a) + " 请求加为好友"));
    }

    /** A9.5: B sees A's request (name, 同意) and agrees; the row turns to 已同意 and both are contacts on the chat server. */
    @Test
    public void acceptFriendRequest() throws Exception {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        NewFriendsActivity friends = newFriendsOfB(main, a, b);
        assertEquals("NewFriendsActivity: 新的朋友 | " + ChatSession.name(a) + " | 请求加为好友 | 同意 |", Screens.show(friends));
        ((ListView) friends.findViewById(R.id.lv_new_friends)).getChildAt(0).findViewById(R.id.bt_item_new_friends_comfirm).performClick();
        ChatSession.await(() -> Screens.texts(friends).contains("已同意"));
        assertEquals("NewFriendsActivity: 新的朋友 | " + ChatSession.name(a) + " | 请求加为好友 | 已同意 |", Screens.show(friends));
        assertEquals(java.util.Collections.singletonList(a.chatUsername), EMChatManager.getInstance().getContactUserNames());
    }

    /** A9.2: after B agreed, B's contacts tab lists A; A's, after A signs in again, lists B. */
    @Test
    public void contactsListFriendOnBothSides() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        MainActivity main = ChatSession.main();
        befriend(main, a, b);
        ChatHomeActivity home = chatHome(main);
        home.findViewById(R.id.bt_contact).performClick();
        ChatSession.settle();
        assertTrue(Screens.show(home), Screens.texts(home).contains(ChatSession.name(a)));
        ChatSession.close(home);
        ChatSession.logout(main);
        ChatSession.login(main, a);
        ChatHomeActivity homeA = chatHome(main);
        homeA.findViewById(R.id.bt_contact).performClick();
        ChatSession.settle();
        assertTrue(Screens.show(homeA), Screens.texts(homeA).contains(ChatSession.name(b)));
    }
}
