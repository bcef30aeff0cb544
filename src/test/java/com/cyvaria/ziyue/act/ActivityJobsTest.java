/*
 * Robolectric tests for the activity screens, run against a stub ApiServer that is started once
 * for the class. Each test opens the detail screen through Act.jump, waits for its texts, then
 * taps or clicks through to the organiser, album, question, enrolment and payment screens. Results
 * are checked through the shown texts, the next started intent, toasts, HTML loaded into WebViews
 * and the list adapter counts. Account state is set per test with Act.register, and is reset
 * before and after every test.
 */
package com.cyvaria.ziyue.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.activity.ui.MyQuestionActivity;
import com.cyvaria.ziyue.activity.ui.OrganizationActivity;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.OrderPaySuccessActivity;
import com.cyvaria.ziyue.picture.PicturePagerActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Activities: detail, organiser, pictures, questions, enrolment; opened from the portal's jump. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * The hook runs both before and after each test, so a user registered by one test never
     * carries into the next.
     */
    @Before
    @After
    public void guest() {
        Act.guest();
    }

    /**
     * The detail screen is returned only once its name shows, so later lookups find loaded views.
     */
    private static ActivityDetailActivity detail(String activityId, String name) {
        ActivityDetailActivity detail = Act.jump("ACTIVITY", activityId);
        Act.waitForText(detail, name);
        return detail;
    }

    private static String html(Activity screen, int webViewId) {
        // This waits until the WebView exists and has had loadDataWithBaseURL called, then returns
        // the HTML of the last such load as recorded by its shadow.
        Act.waitFor(() -> screen.findViewById(webViewId) != null
                && Shadows.shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadDataWithBaseURL() != null);
        return Shadows.shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    private static Activity askScreen(ActivityDetailActivity detail) {
        detail.findViewById(R.id.rl_ask_question).performClick();
        // The click only records the intent; the question screen is built from it with Act.start.
        Activity ask = Act.start(Act.waitForNext(detail));
        // The helper waits for the send bar, which exists even for guests, where it is hidden.
        Act.waitFor(() -> ask.findViewById(R.id.ll_send) != null);
        return ask;
    }

    /** Asks on the question screen; a question that is sent clears the input box, and the list then shows it. */
    private static void ask(Activity ask, String question) {
        EditText input = (EditText) ask.findViewById(R.id.et_question);
        input.setText(question);
        Screens.tap(ask, "发送");
        // An input box that has been cleared is the sign that the question went out.
        Act.waitFor(() -> input.length() == 0);
    }

    @Test
    public void viewActivity() {
        ActivityDetailActivity detail = detail("a1", "冬令营·博物馆探索");
        String shown = Screens.show(detail);
        // startsWith also checks the order: the back text first, then the title.
        assertTrue("返回 heads the page: " + shown, shown.startsWith("ActivityDetailActivity: 返回 | 冬令营·博物馆探索 | "));
        assertTrue(shown, shown.contains("￥ 120.00 | ￥ 150.00 | 库存 : "));
        assertTrue(shown, shown.contains("北京市东城区景山前街4号 | 城市探索营地"));
        assertTrue(html(detail, R.id.wv_activity_introduce).contains("三天两夜"));
        assertTrue(shown, shown.endsWith("收藏 | 分享 | 咨询 | 报名 |"));
        // Each neighbouring pair of bar words, left to right, must have at least 16 pixels between
        // the end of one text and the start of the next.
        assertTrue(Screens.leastGap(detail, R.id.tv_collection, R.id.tv_share, R.id.tv_server, R.id.tv_enroll) >= 16);
        // The notice tab loads its own WebView, which is checked separately.
        detail.findViewById(R.id.rb_notice).performClick();
        assertTrue(html(detail, R.id.wv_notice).contains("提前三天"));
        Screens.tap(detail, "返回");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void viewOrganiser() {
        ActivityDetailActivity detail = detail("a2", "周末书法体验课");
        detail.findViewById(R.id.ll_organization).performClick();
        Activity org = Act.start(Act.waitForNext(detail));
        String shown = Act.waitForText(org, "墨香书院");
        assertTrue(shown, shown.startsWith("OrganizationActivity: 返回 | 墨香书院 | 墨香书院"));
        assertTrue(html(org, R.id.wv_detail).contains("书法与国画"));
    }

    /** Left before the organiser has loaded: the answer that comes after touches no closed screen (on a phone, a crash). */
    @Test
    public void organiserLeftBeforeItLoads() throws Exception {
        ActivityDetailActivity detail = detail("a2", "周末书法体验课");
        detail.findViewById(R.id.ll_organization).performClick();
        // The screen is built directly so it can be stopped and destroyed before the server's
        // answer arrives.
        ActivityController<OrganizationActivity> org =
                Robolectric.buildActivity(OrganizationActivity.class, Act.waitForNext(detail)).create().start();
        org.stop().destroy();
        // An array lets the lambda record the first uncaught exception. The previous handler is
        // restored in the finally, even if the loop throws.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // Up to 50 rounds of a 20 ms sleep plus 20 ms of main-looper time, which is about a
            // second of waiting; the loop ends early once a crash is caught.
            for (int i = 0; i < 50 && crash[0] == null; i++) {
                Thread.sleep(20);
                Screens.idle(20);
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewPictures() {
        ActivityDetailActivity detail = detail("a1", "冬令营·博物馆探索");
        ((ViewPager) detail.findViewById(R.id.vp_picture)).getChildAt(0).performClick();
        Activity album = Act.start(Act.waitForNext(detail));
        assertEquals("ActivityPictureActivity: 返回 | 活动相册 |", Screens.show(album));
        GridView grid = (GridView) album.findViewById(R.id.gv_activity_pic);
        // Activity a1 has one picture, so the grid, and later the pager, each hold a single item.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent big = Act.waitForNext(album);
        assertEquals(PicturePagerActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(((List<ImageUrl>) big.getSerializableExtra("image_list")).get(0).bigUrl.endsWith("static/a1.png"));
        ViewPager pager = (ViewPager) Act.start(big).findViewById(R.id.vp_picture);
        assertEquals(1, pager.getAdapter().getCount());
        Screens.tap(album, "返回");
        assertTrue(album.isFinishing());
    }

    @Test
    public void askQuestion() {
        Act.register();
        Activity ask = askScreen(detail("a1", "冬令营·博物馆探索"));
        ask(ask, "需要自带午饭吗？");
        String shown = Act.waitForText(ask, "需要自带午饭吗？");
        assertTrue(shown, shown.startsWith("AskQuestionActivity: 返回 | 客服答疑 | 我的答疑 | 用户"));
    }

    /** 11 questions: the first pull-up fails while the server is down, the next one still brings the 11th. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void failedQuestionPageIsAskedAgain() {
        Act.register();
        for (int i = 1; i <= 11; i++) {
            String question = "问题" + i;
            Act.call(s -> ActiveService.getInstance().submitPair((rx.Subscriber) s, "a4", question));
        }
        Activity ask = askScreen(detail("a4", "青少年书法研学第1期"));
        PullToRefreshListView list = (PullToRefreshListView) ask.findViewById(R.id.prlv_list_pager);
        // The list's one header row (the pull-down indicator) stands before the questions.
        assertTrue(Act.waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 1 + 10));
        try {
            // The finally turns the server back on even if the wait fails, so later tests are not
            // left without a server.
            ApiServer.unavailable = true;
            list.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
            // The failed page must still end the refresh, or the list stays in its loading state.
            assertTrue(Act.waitFor(() -> !list.isRefreshing()));
        } finally {
            ApiServer.unavailable = false;
        }
        list.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // 1 + 11 rows shows that the retried page brought the 11th question, with nothing skipped
        // or repeated.
        assertTrue(Act.waitFor(() -> list.getRefreshableView().getAdapter().getCount() == 1 + 11));
    }

    @Test
    public void myQuestionsShowOnlyMine() {
        Act.register();
        ask(askScreen(detail("a3", "少儿篮球训练营")), "场馆有停车位吗？");
        Act.register();
        Activity ask = askScreen(detail("a3", "少儿篮球训练营"));
        ask(ask, "几岁可以报名？");
        Act.waitForText(ask, "几岁可以报名？");
        assertTrue(Screens.texts(ask).contains("场馆有停车位吗？"));
        ask.findViewById(R.id.tv_operator).performClick();
        Intent mine = Act.waitForNext(ask);
        assertEquals(MyQuestionActivity.class.getName(), mine.getComponent().getClassName());
        Activity my = Act.start(mine);
        String shown = Act.waitForText(my, "几岁可以报名？");
        assertTrue(shown, shown.contains("几岁可以报名？"));
        assertFalse(shown, shown.contains("场馆有停车位吗？"));
    }

    @Test
    public void emptyQuestionIsRefusedAndGuestsCannotAsk() {
        Activity guest = askScreen(detail("a2", "周末书法体验课"));
        // A guest has the send bar hidden and no 我的答疑 entry.
        assertEquals(View.GONE, guest.findViewById(R.id.ll_send).getVisibility());
        assertFalse(Screens.texts(guest), Screens.texts(guest).contains("我的答疑"));

        Act.register();
        Activity ask = askScreen(detail("a2", "周末书法体验课"));
        ((EditText) ask.findViewById(R.id.et_question)).setText("   ");
        Screens.tap(ask, "发送");
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        ask(ask, "可以带家长吗？");
        String shown = Act.waitForText(ask, "可以带家长吗？");
        // The count of 用户 is the number of pieces minus one; for example "a 用户 b" splits into 2
        // pieces, giving 1. So exactly one question shows, and the blank one was not added.
        assertEquals(shown, 1, shown.split("用户").length - 1);
    }

    @Test
    public void enrol() {
        Act.register();
        ActivityDetailActivity detail = detail("a1", "冬令营·博物馆探索");
        Screens.tap(detail, "报名");
        Activity enrol = Act.start(Act.waitForNext(detail));
        Act.waitForView(enrol, R.id.tv_commit);
        // One tap raises the count from 1 to 2, so the total is 2 × 120.00 = 240.00, inside the
        // limit of 2 per person.
        Screens.tap(enrol, "+");
        ((EditText) enrol.findViewById(R.id.et_remark)).setText("两个孩子");
        String form = Screens.show(enrol);
        assertTrue(form, form.contains("每人限购2件 | − | 2 | + | ￥ 240.00"));
        Screens.tap(enrol, "提交");
        Intent pay = Act.waitForNext(enrol);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        String shown = Screens.show(Act.start(pay));
        assertTrue(shown, shown.contains("返回 | 确认支付 | 冬令营·博物馆探索 | ￥ 240.00"));
    }

    @Test
    public void enrolFreeActivityIsPaidAtOnceAndGuestsMustLogIn() {
        ActivityDetailActivity guest = detail("a2", "周末书法体验课");
        Screens.tap(guest, "报名");
        // A guest who taps 报名 is sent to the login screen instead.
        assertEquals(LoginActivity.class.getName(), Act.waitForNext(guest).getComponent().getClassName());

        Act.register();
        ActivityDetailActivity detail = detail("a2", "周末书法体验课");
        Screens.tap(detail, "报名");
        Activity enrol = Act.start(Act.waitForNext(detail));
        Act.waitForView(enrol, R.id.tv_commit);
        Screens.tap(enrol, "提交");
        Intent next = Act.waitForNext(enrol);
        // For free activity a2, submitting skips the payment screen, goes straight to the success
        // screen, and closes the form.
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(enrol.isFinishing());
    }

    @Test
    public void enrolWithCoinsDeductsUpToTheCap() {
        Act.register();
        Act.buyCoins(5000);
        ActivityDetailActivity detail = detail("a1", "冬令营·博物馆探索");
        Screens.tap(detail, "报名");
        Activity enrol = Act.start(Act.waitForNext(detail));
        Act.waitForText(enrol, "子曰币余额  5000");
        ((CheckBox) enrol.findViewById(R.id.cb_deduction)).setChecked(true);
        String form = Screens.show(enrol);
        // With 5000 coins the deduction stops at the cap of 2000 coins, shown as ￥20.00, so the
        // price of 120.00 drops to 100.00.
        assertTrue(form, form.contains("(最高可抵扣2000子曰币) | 抵扣 | -￥ 20.00"));
        assertTrue(form, form.endsWith("￥ 100.00 | 提交 |"));
        Screens.tap(enrol, "提交");
        Order order = (Order) Act.waitForNext(enrol).getSerializableExtra("order");
        assertEquals(2000, order.exchangeScore);
        // 10000 is the 100.00 total counted in hundredths of a yuan.
        assertEquals(10000, order.realMoney);
    }
}
