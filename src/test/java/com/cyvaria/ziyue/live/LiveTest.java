/*
 * Exercises live streaming through the screens that portal jumps open, against an ApiServer
 * started once for the class and stopped after it. startBroadcast has a logged-in anchor open
 * LiveActivity with a LIVE jump, hand back a cover image, type a title and start, and then poll
 * the bullet list. enter and watch fetch a room by banner id, pass it as JSON in a LIVE_ROOM jump
 * and wait for the viewer's entry message. The tests then act on these screens and check the
 * result both on screen and on the server, through LiveManager and PersonService calls made via
 * Session.call.
 */
package com.cyvaria.ziyue.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.fragment.GiftDialog;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.live.ui.LiveActivity;
import com.cyvaria.ziyue.live.ui.LiveCompleteActivity;
import com.cyvaria.ziyue.live.ui.LivePlayerActivity;
import com.cyvaria.ziyue.live.ui.PrepareLiveActivity;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.recharge.ui.RechargeActivity;
import com.cyvaria.ziyue.model.StreamStatus;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;
import com.google.gson.Gson;
import com.pili.pldroid.player.PLMediaPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Live streaming: the anchor's broadcast and its end, the viewer's room, gifts, a live not begun. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stop() {
        ApiServer.stop();
    }

    /**
     * Takes the object that MainActivity registered on its WebView under the name "zyx". Jumps
     * made through it follow the same path as calls from the page's script.
     */
    static MainActivity.JsBridge portal(MainActivity main) {
        WebView web = (WebView) main.findViewById(R.id.wv_web);
        return (MainActivity.JsBridge) Shadows.shadowOf(web).getJavascriptInterface("zyx");
    }

    /** The rows of the bullet list, as the list shows them. */
    static String bullets(Activity activity) {
        // Each row is built afresh with adapter.getView(i, null, list) rather than read from
        // laid-out children, so rows scrolled out of view count too. With no adapter set the
        // result is "".
        ListView list = (ListView) activity.findViewById(R.id.lv_bullet);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out.toString();
    }

    /**
     * Depth-first walk that skips whole subtrees not VISIBLE and appends each non-empty text
     * followed by " | ". For example, a visible group holding TextViews "A" and "" adds "A | ".
     * The return value is the whole buffer, including any text already in it.
     */
    static String texts(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append(" | ");
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out.toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The anchor (logged in) opens the live from the portal, picks a cover, types a title and starts. */
    static LiveActivity startBroadcast(String title) throws Exception {
        // A new portal is built for every broadcast, so no screen state is carried over from an
        // earlier helper call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        portal(main).jump("{\"type\":\"LIVE\"}");
        Intent next = Session.next(main);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, next).setup().get();

        // The tap starts an image picker. Below, the intent that activity started is answered with
        // RESULT_OK and the URI of a temp file holding the bytes of the fixed Base64 string.
        Screens.tap(live, "选择图片");
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        Shadows.shadowOf(live).receiveResult(Shadows.shadowOf(live).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(cover)));
        Session.loaded();
        ((EditText) live.findViewById(R.id.et_title)).setText(title);
        Screens.tap(live, "开始");
        Session.loaded();
        // the 3-2-1 count down, then the bullet group is joined
        long end = System.currentTimeMillis() + 10000;
        while (!bullets(live).contains("进入了直播间") && System.currentTimeMillis() < end) {
            Screens.idle(100);
            Thread.sleep(20);
        }
        return live;
    }

    /** The anchor's room as the portal lists it (the anchor's own view of it). */
    static LiveInfo room(String anchorId) {
        // Looks the room up by the anchor's id through loadLiveInfo, while enter looks it up by
        // banner id through fetchLiveInfo.
        return Session.<LiveInfo>call(sub -> LiveManager.getInstance().loadLiveInfo(sub, anchorId));
    }

    /** A new anchor (logged in) starts a broadcast; returns its room. */
    static LiveInfo broadcast(String title) throws Exception {
        // The id returned by login is the anchor id that room() needs, so it is read before the
        // broadcast starts.
        String anchor = Session.login(Session.signUp());
        startBroadcast(title);
        return room(anchor);
    }

    /** A viewer (logged in) opens a live room from the portal with the room's data. */
    static LivePlayerActivity watch(String bannerId) {
        return enter(bannerId).get();
    }

    static ActivityController<LivePlayerActivity> enter(String bannerId) {
        // The room data comes from the server and is serialised with Gson as the LIVE_ROOM jump's
        // data, as the portal page passes it.
        LiveInfo shown = Session.<LiveInfo>call(sub -> LiveManager.getInstance().fetchLiveInfo(sub, bannerId));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        portal(main).jump("{\"type\":\"LIVE_ROOM\",\"data\":" + new Gson().toJson(shown) + "}");
        Intent next = Session.next(main);
        assertEquals(LivePlayerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LivePlayerActivity> player = Robolectric.buildActivity(LivePlayerActivity.class, next).setup();
        // The player only counts as entered once its bullet list shows the entry message.
        Session.waitFor(() -> bullets(player.get()).contains("进入了直播间"));
        return player;
    }

    @Test
    public void anchorStartsBroadcast() throws Exception {
        String anchor = Session.login(Session.signUp());
        LiveActivity live = startBroadcast("书法直播课");
        Screens.show(live);

        String shown = bullets(live);
        assertTrue(shown, shown.contains("开始直播啦!") && shown.contains("弹幕服务器连接成功"));
        LiveInfo room = room(anchor);
        assertEquals(StreamStatus.CONNECT, room.streamStatus);
        assertEquals("书法直播课", room.title);
    }

    @Test
    public void viewerWatchesCommentsAndLikes() throws Exception {
        // The anchor's signup, login and broadcast all happen before the viewer signs up, so the
        // room is live when the viewer enters.
        LiveInfo room = broadcast("国画入门");
        String bannerId = room.bannerId;

        Session.signUp();
        LivePlayerActivity player = watch(bannerId);
        Screens.tap(player, "评论");
        ((EditText) player.findViewById(R.id.et_comment)).setText("老师好");
        Screens.tap(player, "发送");
        Screens.tap(player.findViewById(R.id.live_video)); // a tap on the video folds the comment bar
        Screens.tap(player, "点赞");
        Screens.show(player);

        String shown = bullets(player);
        assertTrue(shown, shown.contains("老师好") && shown.contains("点了赞"));
        // One tap on 点赞 gives a local count of 1. The line after waits for the server's favCount
        // to reach the same value.
        assertEquals("1", text(player, R.id.tv_like));
        Session.waitFor(() -> Session.<LiveInfo>call(sub -> LiveManager.getInstance().fetchLiveInfo(sub, bannerId)).favCount == 1);

        // Tapping the anchor strip opens the anchor's detail dialog, whose texts must include the
        // organisation name from the room data.
        Screens.tap(player.findViewById(R.id.ll_liver));
        Session.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("LeaveDetailDialogFragment") != null);
        View about = player.getSupportFragmentManager().findFragmentByTag("LeaveDetailDialogFragment").getView();
        String anchorInfo = texts(about, new StringBuilder());
        assertTrue(anchorInfo, anchorInfo.contains(room.orgName) && anchorInfo.contains("直播间简介"));
    }

    /** The viewer opens the gift panel of the room. */
    static View giftPanel(LivePlayerActivity player) {
        Screens.tap(player, "礼物");
        Session.waitFor(() -> true);
        GiftDialog dialog = (GiftDialog) player.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment");
        return dialog.getView();
    }

    /** The panel's coin balance (its own line, not a gift's price). */
    static String balance(View panel) {
        // Only direct children of the panel's root are searched, so a tv_ziyue_bean nested inside
        // a gift cell is not matched. Returns null when no child carries the id.
        ViewGroup root = (ViewGroup) panel;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_ziyue_bean) {
                return ((TextView) root.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    static void choose(View panel, int gift) {
        // Takes child 0 of the ViewPager as the first page's GridView and taps the gift at the
        // given position in it.
        GridView grid = (GridView) ((ViewPager) panel.findViewById(R.id.vp_gift)).getChildAt(0);
        Screens.tap(grid.getChildAt(gift));
        Screens.idle(200); // a list takes a tap once its pressed state has shown
    }

    @Test
    public void viewerSendsGift() throws Exception {
        String bannerId = broadcast("少儿合唱").bannerId;

        String viewer = Session.login(Session.signUp());
        // The viewer buys 100 coins, and the server completes the payment so the panel opens with
        // a balance of 100.
        RechargeOrder order = Session.<RechargeOrder>call(sub -> PersonService.getInstance().buyIntegral(sub, viewer, viewer, 100));
        ApiServer.completePayment(order.buyId);
        LivePlayerActivity player = watch(bannerId);
        View panel = giftPanel(player);
        System.out.println("[gift panel] " + texts(panel, new StringBuilder()));
        assertEquals("100", balance(panel));
        choose(panel, 1);
        Screens.tap(panel.findViewById(R.id.tv_send));
        // Gift 1 takes the balance from 100 to 70, so it costs 30. The server's integral of 70 and
        // the room's giftCount of 1 are then checked against that.
        Session.waitFor(() -> "70".equals(balance(panel)));

        assertEquals("1", text(player, R.id.tv_gift_count));
        assertEquals(70, Session.<Integral>call(sub -> PersonService.getInstance().fetchIntegral(sub, viewer)).value);
        assertEquals(1, Session.<LiveInfo>call(sub -> LiveManager.getInstance().fetchLiveInfo(sub, bannerId)).giftCount);
    }

    /** Night mode switched on over the gift panel rebuilds the room; the panel, rebuilt without the room's data, closes. */
    @Test
    public void giftPanelClosesWhenNightModeRebuildsTheRoom() throws Exception {
        String bannerId = broadcast("书法入门").bannerId;

        Session.signUp();
        ActivityController<LivePlayerActivity> player = enter(bannerId);
        giftPanel(player.get());
        // After the rebuild the gift panel must be gone from the new activity's fragments, as the
        // comment above the test states.
        Screens.switchToNight(player);
        Screens.idle(100);
        assertNull(player.get().getSupportFragmentManager().findFragmentByTag("GiftDialogFragment"));
    }

    @Test
    public void giftNeedsChoiceAndCoins() throws Exception {
        String bannerId = broadcast("科学小实验").bannerId;

        Session.signUp();
        LivePlayerActivity player = watch(bannerId);
        View panel = giftPanel(player);
        // With no gift chosen, tapping send only shows a toast.
        Screens.tap(panel.findViewById(R.id.tv_send));
        assertEquals("请先选择要赠送的礼物", ShadowToast.getTextOfLatestToast());

        choose(panel, 0);
        Thread.sleep(600); // the send button takes one tap in 500 ms
        Screens.tap(panel.findViewById(R.id.tv_send));
        // The new account has bought no coins, so sending gift 0 opens RechargeActivity instead
        // and the room's giftCount stays 0.
        Intent next = Session.next(player);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, Session.<LiveInfo>call(sub -> LiveManager.getInstance().fetchLiveInfo(sub, bannerId)).giftCount);
    }

    @Test
    public void anchorEndsBroadcast() throws Exception {
        // The phone is kept so the anchor can log back in later. The person id read straight after
        // signup is taken as the anchor's id.
        String anchorPhone = Session.signUp();
        String anchor = AppUtils.getPersonId();
        LiveActivity live = startBroadcast("围棋讲座");
        String bannerId = room(anchor).bannerId;

        Session.signUp();
        LivePlayerActivity player = watch(bannerId);
        Screens.tap(player, "点赞");
        Session.waitFor(() -> Session.<LiveInfo>call(sub -> LiveManager.getInstance().fetchLiveInfo(sub, bannerId)).favCount == 1);

        // The session switches back to the anchor, whose screen then reads the like and watch
        // counters that the viewer produced.
        Session.login(anchorPhone);
        Screens.idle(60_000); // the anchor's counters are asked for after a minute
        Session.waitFor(() -> "1".equals(text(live, R.id.tv_like)));
        assertEquals("1", text(live, R.id.tv_watch));
        // Closing asks for confirmation in a dialog tagged ConfirmDialogFragment. Confirming
        // starts LiveCompleteActivity, which shows one like and one watcher, and the server then
        // reports the stream as CLOSE.
        Screens.tap(live, "关闭");
        Session.waitFor(() -> true);
        TitledConfirmDialogFragment confirm = (TitledConfirmDialogFragment) live.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        Screens.tap(confirm.getView().findViewById(R.id.tv_confirm));
        Intent next = Session.next(live);
        assertEquals(LiveCompleteActivity.class.getName(), next.getComponent().getClassName());

        LiveCompleteActivity done = Robolectric.buildActivity(LiveCompleteActivity.class, next).setup().get();
        Session.waitFor(() -> "1人点赞".equals(text(done, R.id.tv_favorite)));
        Screens.show(done);
        assertEquals("1人看过", text(done, R.id.tv_watch));
        assertEquals(StreamStatus.CLOSE, room(anchor).streamStatus);
    }

    /** 重新加载 shows only while the stream is to be reloaded: not while it plays, and a tap on it loads again. */
    @Test
    public void reloadShowsOnlyWhenTheStreamStops() throws Exception {
        String bannerId = broadcast("篆刻入门").bannerId;
        String stream = Session.<LiveInfo>call(sub -> LiveManager.getInstance().fetchLiveInfo(sub, bannerId)).rtmpLiveUrl;
        PLMediaPlayer.setMediaDuration(stream, 3000); // the stand-in stream stops after 3 s

        Session.signUp();
        LivePlayerActivity player = watch(bannerId);
        // A viewer entering the room first gets a confirmation dialog under the tag
        // ConfirmDialogFragment, which must be accepted before the stream plays.
        TitledConfirmDialogFragment mobileData = (TitledConfirmDialogFragment) player.getSupportFragmentManager()
                .findFragmentByTag("ConfirmDialogFragment");
        Screens.tap(mobileData.getView().findViewById(R.id.tv_confirm)); // 继续观看 over mobile data
        String playing = Screens.show(player);
        assertFalse(playing, playing.contains("重新加载"));

        Screens.idle(4000); // the stream stops; the room is still live, so the player offers to reload
        Session.waitFor(() -> Screens.texts(player).contains("重新加载"));
        Screens.tap(player, "重新加载");
        String reloading = Screens.show(player);
        assertFalse(reloading, reloading.contains("重新加载"));
    }

    @Test
    public void liveNotBegunShowsItsDetails() throws Exception {
        // The anchor has signed up but not started, so the room is NO_BEGIN. The LIVE_ROOM jump
        // then opens PrepareLiveActivity instead of the player, showing the title, the
        // organisation and the not-started notice.
        String anchor = Session.login(Session.signUp());
        LiveInfo room = room(anchor);
        assertEquals(StreamStatus.NO_BEGIN, room.streamStatus);

        Session.signUp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        portal(main).jump("{\"type\":\"LIVE_ROOM\",\"data\":" + new Gson().toJson(room) + "}");
        Intent next = Session.next(main);
        assertEquals(PrepareLiveActivity.class.getName(), next.getComponent().getClassName());
        PrepareLiveActivity prepare = Robolectric.buildActivity(PrepareLiveActivity.class, next).setup().get();
        Session.waitFor(() -> Screens.texts(prepare).contains("直播尚未开始"));
        String shown = Screens.show(prepare);
        assertTrue(shown, shown.contains("直播详情") && shown.contains(room.title) && shown.contains(room.orgName));
    }

    @Test
    public void liveNeedsLogin() {
        // Signed out, the LIVE jump shows the 请先登陆 toast. The LIVE_ROOM jump, given only a banner
        // id and a CONNECT status, starts no activity.
        AppUtils.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        portal(main).jump("{\"type\":\"LIVE\"}");
        Session.waitFor(() -> true);
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        portal(main).jump("{\"type\":\"LIVE_ROOM\",\"data\":{\"bannerId\":\"r1\",\"streamStatus\":\"CONNECT\"}}");
        Session.waitFor(() -> true);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
