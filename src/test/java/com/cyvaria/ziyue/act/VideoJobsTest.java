/*
 * Robolectric checks of the video course page: a shared stub API server is started once for the
 * class, and each test opens a course by id through Act.jump("VIDEO", …) and drives it by tapping
 * labelled texts. Screens.show gives the page as one line of visible texts joined by " | ", which
 * is how play state, trial, purchase and collection buttons are compared. Several flows run first
 * as a guest and then as a registered user, so the guest step checks that the page sends to login.
 * Server state built by one test, such as registered accounts, can remain for the later tests.
 */
package com.cyvaria.ziyue.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.OrderPaySuccessActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.video.ui.LecturerActivity;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

/** Video courses: watch (chapters, trial), comments, lecturer, collect and share, exchange. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Runs once for the whole class, so every test talks to the same server and its accumulated
     * data.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @Before
    @After
    public void guest() {
        Act.guest();
    }

    /**
     * The wait text need not be the title: readComments passes a comment's text, so the page
     * counts as loaded once that text appears.
     */
    private static VideoActivity video(String videoId, String title) {
        VideoActivity video = Act.jump("VIDEO", videoId);
        Act.waitForText(video, title);
        return video;
    }

    /**
     * Cast to the player widget; if pltv_video became another view type, this throws
     * ClassCastException instead of reporting false.
     */
    private static boolean playing(Activity video) {
        return ((PLVideoTextureView) video.findViewById(R.id.pltv_video)).isPlaying();
    }

    @SuppressWarnings("unchecked")
    private static Video shown(VideoActivity video) {
        // The page's loaded model lives in the fragment hosted in fl_activity_base; the generic
        // cast is unchecked because the type arguments are erased at run time.
        return ((LoadPagerFragment<?, Video>) video.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base)).data;
    }

    @Test
    public void watchChapter() {
        Act.register();
        VideoActivity video = video("v1", "初中几何难点精讲");
        ListView chapters = (ListView) video.findViewById(R.id.lv_catalog);
        String shown = Screens.show(video);
        // The header order, with 播放 in the third slot, is what a registered user sees for v1;
        // unpaid v2 shows 试听 there instead.
        assertTrue(shown, shown.startsWith("VideoActivity: 播放 | 缩放 | 播放 | 返回 | 详情 | 目录 | 评论 | "));
        assertTrue(shown, shown.endsWith("第一讲 三角形 | 第二讲 圆 | 暂无数据 | 咨询 | 收藏 | 分享 | 开始学习 |"));
        // The four bottom actions must stand at least 16 units apart from each other, measured by
        // Screens.leastGap.
        assertTrue(Screens.leastGap(video, R.id.tv_server, R.id.tv_collection, R.id.tv_share, R.id.tv_exchange) >= 16);
        // Position 1 is the second chapter, 第二讲 圆; the same number is passed as view child,
        // position and id.
        chapters.performItemClick(chapters.getChildAt(1), 1, 1);
        Act.confirm(video);
        // Gives the player 200 ms of idling to start before its state is read.
        Screens.idle(200);
        assertTrue(playing(video));
        // Selection follows the tapped chapter: row 1 is marked and row 0 is cleared.
        assertTrue(((VideoDirInfo) chapters.getItemAtPosition(1)).isSelected);
        assertFalse(((VideoDirInfo) chapters.getItemAtPosition(0)).isSelected);
    }

    @Test
    public void unpaidVideoPlaysOnlyItsTrial() {
        VideoActivity video = video("v2", "少儿书法入门");
        String shown = Screens.show(video);
        assertTrue(shown, shown.startsWith("VideoActivity: 播放 | 缩放 | 试听 | 返回 | 详情 | 目录 | 评论 | "));
        assertTrue(shown, shown.endsWith("咨询 | 收藏 | 分享 | 立即兑换 |"));
        assertTrue(Screens.leastGap(video, R.id.tv_server, R.id.tv_collection, R.id.tv_share, R.id.tv_exchange) >= 16);
        ListView chapters = (ListView) video.findViewById(R.id.lv_catalog);
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        Screens.idle(200);
        // Tapping a chapter of an unpaid course does not start playback; only the 试听 button does.
        assertFalse(playing(video));
        Screens.tap(video, "试听");
        Act.confirm(video);
        Screens.idle(200);
        assertTrue(playing(video));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void readComments() {
        Act.register();
        Order order = Act.paidVideoOrder("v2");
        // The raw Subscriber cast lets Act.call's lambda argument be passed to commentVideo; the
        // comment needs the order id of a paid order for v2.
        Act.call(s -> VideoService.getInstance().commentVideo((rx.Subscriber) s, "v2", order.orderId, "笔画讲得清楚"));
        String shown = Screens.show(video("v2", "笔画讲得清楚"));
        assertTrue(shown, shown.contains("用户"));
        assertTrue(shown, shown.contains("笔画讲得清楚"));
    }

    @Test
    public void viewLecturer() {
        VideoActivity video = video("v2", "少儿书法入门");
        Screens.tap(video, "名师：陈墨");
        Intent next = Act.waitForNext(video);
        assertEquals(LecturerActivity.class.getName(), next.getComponent().getClassName());
        Activity lecturer = Act.start(next);
        String shown = Act.waitForText(lecturer, "陈墨");
        assertTrue(shown, shown.contains("名师简介 | 陈墨"));
        // Lecturer details are loaded into the web view later, so the test waits until the shadow
        // records a loadDataWithBaseURL call before reading its data.
        Act.waitFor(() -> Shadows.shadowOf((WebView) lecturer.findViewById(R.id.wv_detail)).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf((WebView) lecturer.findViewById(R.id.wv_detail)).getLastLoadDataWithBaseURL().data.contains("书法家"));
    }

    @Test
    public void collectAndShareVideo() {
        VideoActivity guest = video("v1", "初中几何难点精讲");
        Screens.tap(guest, "收藏");
        // As a guest, 收藏 leads to LoginActivity instead of collecting.
        assertEquals(LoginActivity.class.getName(), Act.waitForNext(guest).getComponent().getClassName());

        Act.register();
        // The first registered account's chat id is kept as the share target; the second
        // registration becomes the acting user.
        String friend = PreferenceUtils.getString("chat_id");
        Act.register();
        VideoActivity video = video("v1", "初中几何难点精讲");
        Screens.tap(video, "收藏");
        Act.waitFor(() -> shown(video).collectionId != null);
        // Opening the page again confirms that the collection is held by the server and not only
        // in the page's model.
        assertNotNull(shown(video("v1", "初中几何难点精讲")).collectionId);
        // A second tap on 收藏 removes the collection, so collectionId goes back to null.
        Screens.tap(video, "收藏");
        Act.waitFor(() -> shown(video).collectionId == null);
        assertNull(shown(video("v1", "初中几何难点精讲")).collectionId);

        Screens.tap(video, "分享");
        // Lets the share dialog fragment be added before it is looked up by its tag.
        Screens.idle(10);
        DialogFragment share = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        Screens.tap(share.getView(), "子曰行");
        Intent contacts = Act.waitForNext(video);
        assertEquals(ChooseContactActivity.class.getName(), contacts.getComponent().getClassName());
        // Sends back the contact picker's answer by hand: a single chat with the first account as
        // the conversation.
        Shadows.shadowOf(video).receiveResult(contacts, Activity.RESULT_OK, new Intent()
                .putExtra("chat_type", ConversationType.SINGLE_CHAT).putExtra("conversation_id", friend));
        Act.confirm(video);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The shared card is the last message in the friend's chat and carries the course id and
        // title as attributes.
        EMMessage card = EMChatManager.getInstance().getConversationByType(friend, EMConversation.EMConversationType.Chat).getLastMessage();
        assertEquals("v1", card.getStringAttribute("businessId", null));
        assertEquals("初中几何难点精讲", card.getStringAttribute("title", null));
    }

    @Test
    public void exchangeVideo() {
        VideoActivity guest = video("v2", "少儿书法入门");
        Screens.tap(guest, "立即兑换");
        assertEquals(LoginActivity.class.getName(), Act.waitForNext(guest).getComponent().getClassName());

        Act.register();
        VideoActivity video = video("v2", "少儿书法入门");
        Screens.tap(video, "立即兑换");
        Activity exchange = Act.start(Act.waitForNext(video));
        String form = Act.waitForText(exchange, "子曰币余额");
        // A balance of 0 coins gives no deduction, so the full ￥ 5.00 price for 500 coins stays
        // payable.
        assertTrue(form, form.contains("提交订单 | 少儿书法入门 | 500子曰币 | ￥ 5.00 | 子曰币余额  0 | 抵扣 | -￥ 0.00 | ￥ 5.00"));
        exchange.findViewById(R.id.tv_commit).performClick();
        Intent pay = Act.waitForNext(exchange);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order handed to payment has realMoney 500, the same amount as the ￥ 5.00 total on
        // the form.
        assertEquals(500, ((Order) pay.getSerializableExtra("order")).realMoney);
    }

    @Test
    public void exchangePaidWithCoinsOpensSuccess() {
        Act.register();
        Act.buyCoins(800);
        VideoActivity video = video("v2", "少儿书法入门");
        Screens.tap(video, "立即兑换");
        Activity exchange = Act.start(Act.waitForNext(video));
        String form = Act.waitForText(exchange, "子曰币余额  800");
        // 800 coins cover the 500-coin price, so the deduction is -￥ 5.00 and the total to pay is
        // ￥ 0.00.
        assertTrue(form, form.endsWith("-￥ 5.00 | ￥ 0.00 | 提交 |"));
        exchange.findViewById(R.id.tv_commit).performClick();
        Intent next = Act.waitForNext(exchange);
        // With nothing left to pay, submitting skips OrderPayActivity, opens the success screen
        // and finishes the form.
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(exchange.isFinishing());
        // After the exchange, the reopened page shows 开始学习 instead of 立即兑换.
        assertTrue(Screens.show(video("v2", "少儿书法入门")).contains("开始学习"));
    }
}
