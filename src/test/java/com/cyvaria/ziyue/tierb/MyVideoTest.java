/*
 * Buys a video and checks that it appears in my videos. The video comes from VideoService, and the
 * order screen is built from it and submitted. The intent for OrderPayActivity carries the Order,
 * whose id ApiServer.completePayment must mark as paid. MyVideoActivity is then expected to list
 * the video. The subscriber keeps the video in an AtomicReference, so Session.waitFor's condition
 * can read it whichever thread delivers it.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.video.ui.MyVideoActivity;
import com.cyvaria.ziyue.video.ui.VideoOrderActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

/** A video bought through the order screen and paid shows in "my videos". */
@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void paidVideoShowsInMyVideos() {
        Session.signUp("13800000171");
        AtomicReference<Video> video = new AtomicReference<>();
        VideoService.getInstance().fetchVideoDetail(new Subscriber<Video>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch is rethrown as an AssertionError instead of being ignored;
                // onCompleted needs no action because onNext has already stored the video.
                throw new AssertionError(e);
            }

            @Override
            public void onNext(Video v) {
                video.set(v);
            }
        }, "v2", "device");
        Session.waitFor(() -> video.get() != null);

        VideoOrderActivity orderScreen = Robolectric.buildActivity(VideoOrderActivity.class,
                VideoOrderActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), video.get())).setup().get();
        Session.waitFor(orderScreen, () -> Screens.texts(orderScreen).contains("子曰币余额"));
        Screens.show(orderScreen);
        Screens.tap(orderScreen, "提交");
        ShadowActivity shadow = Shadows.shadowOf(orderScreen);
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity returns null until an activity has been started, so the intent is
        // captured inside the condition as soon as the submit starts one.
        Session.waitFor(orderScreen, () -> {
            next.set(shadow.getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(OrderPayActivity.class.getName(), next.get().getComponent().getClassName());
        // The pay screen's intent carries the Order as the serializable extra "order", and
        // completePayment must return true for its id.
        Order order = (Order) next.get().getSerializableExtra("order");
        assertTrue(ApiServer.completePayment(order.orderId));

        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        Session.waitFor(mine, () -> Screens.texts(mine).contains("少儿书法入门"));
        String shown = Screens.show(mine);
        assertTrue(shown, shown.contains("我的视频") && shown.contains("少儿书法入门 | 共3节 | 500 | 陈墨老师"));
        // 共3节, the price and the teacher stand beside the cover, not under it.
        int[] cover = new int[2], teacher = new int[2];
        mine.findViewById(R.id.iv_picture).getLocationInWindow(cover);
        mine.findViewById(R.id.tv_teacher_name).getLocationInWindow(teacher);
        // The teacher's left edge must be no less than the cover's left edge plus its width. For a
        // cover at x 16 that is 100 px wide, the name must start at 116 or later.
        assertTrue(cover[0] + " " + teacher[0], teacher[0] >= cover[0] + mine.findViewById(R.id.iv_picture).getWidth());
    }
}
