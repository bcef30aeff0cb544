package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.ui.SearchFriendsActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;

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
}
