package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

/** B11 my orders and B12 my collections, after collecting and enrolling in a free activity. */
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
        Session.settle(1000);
        detail.findViewById(R.id.tv_enroll).performClick();
        Intent enrollIntent = nextOf(detail, ActivityEnrollActivity.class);

        ActivityEnrollActivity enroll = Robolectric.buildActivity(ActivityEnrollActivity.class, enrollIntent).setup().get();
        Session.waitFor(enroll, () -> Screens.texts(enroll).contains("周末书法体验课"));
        Screens.show(enroll);
        enroll.findViewById(R.id.tv_commit).performClick();
        Session.waitFor(enroll, enroll::isFinishing);

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Screens.tap(orders, "活动订单");
        OrderActivityTagActivity activityOrders = Robolectric.buildActivity(OrderActivityTagActivity.class,
                nextOf(orders, OrderActivityTagActivity.class)).setup().get();
        Session.waitFor(activityOrders, () -> Screens.texts(activityOrders).contains("周末书法体验课"));
        Screens.show(activityOrders);

        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        Screens.tap(collections, "活动收藏");
        CollectionActivityActivity collected = Robolectric.buildActivity(CollectionActivityActivity.class,
                nextOf(collections, CollectionActivityActivity.class)).setup().get();
        Session.waitFor(collected, () -> Screens.texts(collected).contains("周末书法体验课"));
        Screens.show(collected);
    }
}
