/*
 * Robolectric checks of class applications and class chat groups. A fresh stub server for each
 * test gives the class no master, so the first teacher to join through ApiServer.joinClass becomes
 * master and parents' joins return application ids. The master signs in through ChatSession and
 * receives a simulated JPush APPLY broadcast, then reaches the application list from the chat
 * home's first conversation row. Answers are given on the row, in the detail screen or for all at
 * once, and each is read back from the server through ApplyManager. The last test opens the class
 * group chat from the chat home's add menu.
 */
package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.NewClassActivity;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.ui.ChooseClassActivity;
import com.cyvaria.ziyue.chat.ui.ClassApplyDetailActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.Apply;
import com.cyvaria.ziyue.model.ApplyStatus;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.school.api.ApplyManager;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Class applications sent to the class master, and the class chat group. */
@RunWith(RobolectricTestRunner.class)
public class ClassChatTest {

    /**
     * The class code that every joinClass call in these tests uses.
     */
    private static final String CLASS_CODE = "301001";
    /**
     * Expected in the push title, in list rows, in the group picker and in the group chat title.
     */
    private static final String CLASS_NAME = "三年级（1）班";

    /** A fresh server for each test, so that the class has no master yet. */
    @Before
    public void server() throws Exception {
        // Stopping before starting discards the previous test's joins, so the teacher can become
        // master again.
        ApiServer.stop();
        ApiServer.start();
    }

    @After
    public void signOut() {
        // Ends every screen still open, top first, and signs out, so no screen or listener from
        // this test remains.
        ChatSession.closeAll();
    }

    /** The school server's APPLY push for an application, as JPush hands it to the app's receiver. */
    private static void applyPush(LoginInfo parent) {
        // Setting the package limits the broadcast to this app's receivers.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The title built here is the text the application row shows later, for example
        // 家长用户1234申请加入三年级（1）班 for a phone number ending in 1234.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"PUSH_TYPE\":\"APPLY\",\"chatUserName\":\"" + parent.chatUsername
                + "\",\"title\":\"家长" + ChatSession.name(parent) + "申请加入" + CLASS_NAME + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Lets the receiver handle the broadcast before the chat home is opened.
        Screens.idle(100);
    }

    /** The master (signed in) opens 进班申请 from the chat home. */
    private static NewClassActivity applications(MainActivity main) {
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ChatHomeActivity home = ChatSession.open(ChatHomeActivity.class, Screens.next(main));
        Screens.show(home);
        // After the APPLY push, the first conversation row is the applications entry, and tapping
        // it opens NewClassActivity.
        Screens.tap(((ListView) home.findViewById(R.id.lv_chat)).getChildAt(0).findViewById(R.id.ll_item_conversation));
        return ChatSession.open(NewClassActivity.class, Screens.next(home));
    }

    private static Apply apply(String applyId) {
        // ChatSession.call waits up to 5 s for the answer and turns an onError into an
        // AssertionError.
        return ChatSession.<Apply>call(s -> ApplyManager.getInstance().getApply(s, applyId));
    }

    /** The master sees the parent's application (进班申请 → list → detail) and agrees in the detail; the list shows 已同意 and the parent is in the class's chat group. */
    @Test
    public void agreeClassApplicationInDetail() {
        LoginInfo master = ChatSession.register();
        // A teacher joining a class that has no master gets no application id back, unlike the
        // parents below.
        assertNull(ApiServer.joinClass(master.id, CLASS_CODE, "TEACHER", null));
        LoginInfo parent = ChatSession.register();
        String applyId = ApiServer.joinClass(parent.id, CLASS_CODE, "PARENT", "小明");
        MainActivity main = ChatSession.main();
        ChatSession.login(main, master);
        applyPush(parent);
        NewClassActivity list = applications(main);
        assertEquals("NewClassActivity: 返回 | 班级通知 | 全部同意 | " + ChatSession.name(parent) + " | 家长" + ChatSession.name(parent) + "申请加入" + CLASS_NAME + " | 同意 |", Screens.show(list));
        Screens.tap(((ListView) list.findViewById(R.id.lv_new_class)).getChildAt(0).findViewById(R.id.tv_item_new_friends_name));
        ClassApplyDetailActivity detail = ChatSession.open(ClassApplyDetailActivity.class, Screens.next(list));
        String line = Screens.show(detail);
        // The detail shows the child's name given at joinClass and the parent's phone number,
        // which is the account's username.
        assertTrue(line, line.startsWith("ClassApplyDetailActivity: 返回 | 申请详情 | " + ChatSession.name(parent) + " | 孩子 | 小明 | " + parent.username + " | "));
        assertTrue(line, line.endsWith(" | 同意 | 拒绝 |"));
        Screens.tap(detail, "同意");
        // Close only after the detail has finished itself; ChatSession.close then brings the list
        // back by restarting, starting and resuming it.
        ChatSession.await(detail::isFinishing);
        ChatSession.close(detail);
        ChatSession.await(() -> Screens.texts(list).contains("已同意"));
        assertEquals(ApplyStatus.AGREE, apply(applyId).applyStatus);
        // The master's class group is taken as the first of all groups, then fetched again by its
        // id to read its members.
        EMGroup group = EMGroupManager.getInstance().getGroup(EMGroupManager.getInstance().getAllGroups().get(0).getGroupId());
        assertTrue(group.getMembers().contains(parent.chatUsername));
    }

    /**
     * Set by twoApplications for the test that calls it; JUnit creates a new instance for each
     * test, so these values do not carry over.
     */
    private LoginInfo first, second;
    private String firstApply, secondApply;

    /** A master teacher signed in with two parents' applications (小红, 小刚) to the class: the list of applications. */
    private NewClassActivity twoApplications() {
        LoginInfo master = ChatSession.register();
        ApiServer.joinClass(master.id, CLASS_CODE, "TEACHER", null);
        first = ChatSession.register();
        firstApply = ApiServer.joinClass(first.id, CLASS_CODE, "PARENT", "小红");
        second = ChatSession.register();
        secondApply = ApiServer.joinClass(second.id, CLASS_CODE, "PARENT", "小刚");
        MainActivity main = ChatSession.main();
        ChatSession.login(main, master);
        applyPush(first);
        // One push per application, so the list holds two rows.
        applyPush(second);
        return applications(main);
    }

    /** Other paths: 同意 on the list row (同意成功, 已同意) and 拒绝 in the detail (已拒绝); the server holds both answers. */
    @Test
    public void agreeFromListAndRefuseInDetail() {
        NewClassActivity list = twoApplications();
        ListView rows = (ListView) list.findViewById(R.id.lv_new_class);
        assertEquals(2, rows.getChildCount());
        // Row order is not fixed. The row whose name comes first in the screen texts is taken as
        // the first parent's: if first's name comes before second's, firstRow is 0, otherwise 1,
        // and 1 - firstRow is the other row.
        int firstRow = Screens.texts(list).indexOf(ChatSession.name(first)) < Screens.texts(list).indexOf(ChatSession.name(second)) ? 0 : 1;
        Screens.tap(rows.getChildAt(firstRow).findViewById(R.id.bt_item_new_friends_comfirm));
        // The toast appears only after the server has answered, so it marks when the server state
        // can be checked.
        ChatSession.await(() -> "同意成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ApplyStatus.AGREE, apply(firstApply).applyStatus);
        Screens.tap(rows.getChildAt(1 - firstRow).findViewById(R.id.tv_item_new_friends_name));
        ClassApplyDetailActivity detail = ChatSession.open(ClassApplyDetailActivity.class, Screens.next(list));
        Screens.tap(detail, "拒绝");
        ChatSession.await(detail::isFinishing);
        ChatSession.close(detail);
        ChatSession.await(() -> Screens.texts(list).contains("已拒绝"));
        assertTrue(Screens.show(list), Screens.texts(list).contains("已同意"));
        assertEquals(ApplyStatus.DISAGREE, apply(secondApply).applyStatus);
    }

    /** 全部同意 on the list: the server agrees every open application, and the rows show it at once. */
    @Test
    public void agreeAllFromList() {
        NewClassActivity list = twoApplications();
        Screens.tap(list, "全部同意");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first 全部同意 only opens a dialog; tapping the dialog's button with the same label
        // confirms it.
        Screens.tap(dialog.getWindow().getDecorView(), "全部同意");
        ChatSession.await(() -> !dialog.isShowing());
        assertEquals(ApplyStatus.AGREE, apply(firstApply).applyStatus);
        assertEquals(ApplyStatus.AGREE, apply(secondApply).applyStatus);
        // The pattern needs "| 已同意 |" at least twice, once for each row.
        ChatSession.await(() -> Screens.texts(list).matches("(.*\\| 已同意 \\|){2}.*"));
    }

    /** A class member's chat home "+" → 选择群组 lists the class group with its member count; tapping it opens the group chat. */
    @Test
    public void chooseClassGroupOpensGroupChat() {
        LoginInfo master = ChatSession.register();
        ApiServer.joinClass(master.id, CLASS_CODE, "TEACHER", null);
        MainActivity main = ChatSession.main();
        ChatSession.login(main, master);
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ChatHomeActivity home = ChatSession.open(ChatHomeActivity.class, Screens.next(main));
        Screens.tap(home, "添加");
        // The add menu is a PopupWindow, found through the application shadow's latest popup.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        Screens.tap(popup.getContentView().findViewById(R.id.ll_add_group));
        ChooseClassActivity choose = ChatSession.open(ChooseClassActivity.class, Screens.next(home));
        String line = Screens.show(choose);
        // After the class name, the row continues with "(" and the group's member count.
        assertTrue(line, line.startsWith("ChooseClassActivity: 返回 | 选择群组 | " + CLASS_NAME + " | ("));
        ((ListView) choose.findViewById(R.id.lv_choose_class)).getChildAt(0).performClick();
        ChatActivity room = ChatSession.open(ChatActivity.class, Screens.next(choose));
        assertEquals("ChatActivity: 返回 | " + CLASS_NAME + " | 设置 | 语音 | 表情 | 功能 |", Screens.show(room));
        // The room's conversation id is a group that the chat group manager knows.
        assertNotNull(EMGroupManager.getInstance().getGroup(room.getConversationId()));
    }
}
