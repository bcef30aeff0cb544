/*
 * Collects and enrolls in activity a2, then checks that it appears in my activity orders and my
 * activity collections. Each list's picture must keep a fixed size of 100 x 75 dp. nextOf waits
 * for the next started intent, asserts its class and returns it for building that screen. dp
 * converts density-independent pixels to pixels.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.activity.ui.ActivityEnrollActivity;
import com.cyvaria.ziyue.collection.ui.CollectionActivity;
import com.cyvaria.ziyue.collection.ui.CollectionActivityActivity;
import com.cyvaria.ziyue.order.ui.OrderActivity;
import com.cyvaria.ziyue.order.ui.OrderActivityTagActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My orders and my collections, after collecting and enrolling in a free activity. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndCollectionsTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Multiplies by the display density and rounds. At density 1.5, 100 dp gives 150 px, and 75 dp
     * gives 112.5, which rounds to 113.
     */
    private static int dp(android.app.Activity screen, int dp) {
        return Math.round(dp * screen.getResources().getDisplayMetrics().density);
    }

    /**
     * Keeps the first intent that Screens.next returns while waiting. It fails unless that intent
     * targets the expected class, then returns it.
     */
    private static Intent nextOf(android.app.Activity screen, Class<?> expected) {
        Intent[] next = new Intent[1];
        Session.waitFor(screen, () -> (next[0] = Screens.next(screen)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void collectAndEnrollThenListsShowThem() {
        Session.signUp("13800000111");
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                ActivityDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "a2")).setup().get();
        Session.waitFor(detail, () -> Screens.texts(detail).contains("周末书法体验课"));
        detail.findViewById(R.id.tv_collection).performClick();
        // Gives the work started by the collect click time to run before enrolling opens another
        // screen.
        Session.settle(1000);
        detail.findViewById(R.id.tv_enroll).performClick();
        Intent enrollIntent = nextOf(detail, ActivityEnrollActivity.class);

        ActivityEnrollActivity enroll = Robolectric.buildActivity(ActivityEnrollActivity.class, enrollIntent).setup().get();
        Session.waitFor(enroll, () -> Screens.texts(enroll).contains("周末书法体验课"));
        Screens.show(enroll);
        enroll.findViewById(R.id.tv_commit).performClick();
        // Orders are opened only after the enroll screen finishes, which marks a successful
        // submit.
        Session.waitFor(enroll, enroll::isFinishing);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        assertEquals("OrderActivity: 返回 | 我的订单 | 活动订单 | 视频订单 |", Screens.show(orders));
        Screens.tap(orders, "活动订单");
        OrderActivityTagActivity activityOrders = Robolectric.buildActivity(OrderActivityTagActivity.class,
                nextOf(orders, OrderActivityTagActivity.class)).setup().get();
        Session.waitFor(activityOrders, () -> Screens.texts(activityOrders).contains("周末书法体验课"));
        String orderList = Screens.show(activityOrders);
        assertTrue(orderList, orderList.startsWith("OrderActivityTagActivity: 返回 | 活动订单 | 全部订单 | 待支付 | 待参加 | 待评价 | "));
        // The row's picture keeps its size whatever picture the server sends, so one order does not fill the screen.
        View picture = activityOrders.findViewById(R.id.iv_picture);
        // Expected sizes go through dp, so the check holds at whatever density the test display
        // has.
        assertEquals(dp(activityOrders, 100), picture.getWidth());
        assertEquals(dp(activityOrders, 75), picture.getHeight());
        Screens.tap(activityOrders, "返回");
        assertTrue(activityOrders.isFinishing());

        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        assertEquals("CollectionActivity: 返回 | 我的收藏 | 活动收藏 | 视频收藏 | 资讯收藏 |", Screens.show(collections));
        Screens.tap(collections, "活动收藏");
        CollectionActivityActivity collected = Robolectric.buildActivity(CollectionActivityActivity.class,
                nextOf(collections, CollectionActivityActivity.class)).setup().get();
        Session.waitFor(collected, () -> Screens.texts(collected).contains("周末书法体验课"));
        Screens.show(collected);
        View collectedPicture = collected.findViewById(R.id.iv_item_activity_tag);
        assertEquals(dp(collected, 100), collectedPicture.getWidth());
        assertEquals(dp(collected, 75), collectedPicture.getHeight());
    }
}
