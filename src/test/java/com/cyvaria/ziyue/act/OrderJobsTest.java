/*
 * Runs order and payment flows on Robolectric against the shared API server, each test as a
 * freshly registered person. Orders are made through Act (enrolOrder for activities, videoOrder
 * for videos) and paid on OrderPayActivity by tapping 支付宝 and then 支付. Once the pay screen moves
 * on, ApiServer.completePayment tells the server that the money arrived, but only when the PayTask
 * result was set first. Detail screens are opened through their createIntent factories and checked
 * for the buttons and texts that each status brings. Act.order reads the server's copy of an order
 * to confirm the status.
 */
package com.cyvaria.ziyue.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.alipay.sdk.app.PayTask;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.PhotoPickActivity;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.order.ui.OrderActivityActivity;
import com.cyvaria.ziyue.order.ui.OrderPayActivity;
import com.cyvaria.ziyue.order.ui.OrderPaySuccessActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.video.ui.OrderVideoActivity;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Orders and payment: pay, the success screen, activity order detail, cancel, delete, review. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The server is started once for all tests in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * Being a guest before and after each test means every test that needs a person registers
     * anew.
     */
    @Before
    @After
    public void guest() {
        Act.guest();
    }

    private static Activity payScreen(Order order) {
        Activity pay = Act.start(OrderPayActivity.createIntent(RuntimeEnvironment.getApplication(), order));
        // The pay screen shows the 15-minute limit as a toast on opening, so it is checked right
        // after start.
        assertEquals("请在15分钟内完成支付", ShadowToast.getTextOfLatestToast());
        return pay;
    }

    /** Pays on the pay screen with Alipay; paid = the Alipay stand-in is told to answer paid and the provider then tells the server. */
    private static Intent payWithAlipay(Activity pay, Order order, boolean paid) {
        // Without choosing 支付宝, tapping 支付 goes the WeChat way, which fails in
        // wechatPayFailsWithoutTheWechatClient.
        Screens.tap(pay, "支付宝");
        if (paid) {
            // The PayTask result is set only on the paid path. Otherwise the screen gets no such
            // answer and leads to the order's detail screen instead of the success screen.
            PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        }
        Screens.tap(pay, "支付");
        Intent next = Act.waitForNext(pay);
        if (paid) {
            // The server learns of the payment only here, after the screen has moved on. An
            // already open detail screen shows the paid state only once this call has run.
            ApiServer.completePayment(order.orderId);
        }
        return next;
    }

    private static Activity orderScreen(String orderId) {
        Activity detail = Act.start(OrderActivityActivity.createIntent(RuntimeEnvironment.getApplication(), orderId));
        Act.waitForText(detail, "订单编号：" + orderId);
        return detail;
    }

    @Test
    public void payActivityOrder() {
        Act.register();
        Order order = Act.enrolOrder("a1", 1);
        Activity pay = payScreen(order);
        // The pay screen shows the activity's title and its 120.00 price.
        assertTrue(Screens.show(pay).contains("返回 | 确认支付 | 冬令营·博物馆探索 | ￥ 120.00"));
        Intent next = payWithAlipay(pay, order, true);
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // A paid order closes the pay screen and sends the person to OrderPaySuccessActivity.
        assertTrue(pay.isFinishing());
        assertEquals(OrderPaymentStatus.PAYMENT, Act.order(order.orderId).paymentStatus);
    }

    @Test
    public void unpaidOrderGoesToOrderDetail() {
        Act.register();
        Order order = Act.enrolOrder("a1", 1);
        // When payment is not made, an activity order leads to its detail screen. There 去支付 stays
        // visible and the QR code is hidden.
        Intent next = payWithAlipay(payScreen(order), order, false);
        assertEquals(OrderActivityActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Act.start(next);
        Act.waitForText(detail, "订单编号：" + order.orderId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_pay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_qr).getVisibility());

        // A video order that is not paid leads to OrderVideoActivity instead.
        Order video = Act.videoOrder("v2");
        next = payWithAlipay(payScreen(video), video, false);
        assertEquals(OrderVideoActivity.class.getName(), next.getComponent().getClassName());
        Act.waitForText(Act.start(next), "订单编号：" + video.orderId);
    }

    @Test
    public void wechatPayFailsWithoutTheWechatClient() {
        Act.register();
        Order order = Act.enrolOrder("a1", 1);
        Activity pay = payScreen(order);
        Screens.tap(pay, "支付");
        Act.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed WeChat attempt leaves the order's server status at NOT_PAYMENT.
        assertEquals(OrderPaymentStatus.NOT_PAYMENT, Act.order(order.orderId).paymentStatus);

    }

    @Test
    public void paySuccessScreen() {
        Act.register();
        Order order = Act.enrolOrder("a1", 1);
        Activity success = Act.start(payWithAlipay(payScreen(order), order, true));
        String shown = Screens.show(success);
        assertTrue(shown, shown.contains("返回 | 支付成功 | 首页 | 报名成功，活动开始前请准时参加 | ￥ 120.00"));
        Screens.tap(success, "首页");
        assertEquals(MainActivity.class.getName(), Act.waitForNext(success).getComponent().getClassName());

        // A second order is paid in the same test so that the success screen's 订单详情 button can be
        // checked: it passes that order's orderId as an extra.
        success = Act.start(payWithAlipay(payScreen(order = Act.enrolOrder("a1", 1)), order, true));
        Screens.tap(success, "订单详情");
        Intent detail = Act.waitForNext(success);
        assertEquals(OrderActivityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.orderId, detail.getStringExtra("orderId"));
    }

    @Test
    public void viewPaidActivityOrder() {
        Act.register();
        Order order = Act.enrolOrder("a3", 1);
        // Opened before paying; the test then waits for 付款时间 on this same screen, which shows it
        // picks up the payment made afterwards.
        Activity detail = orderScreen(order.orderId); // open during the payment
        Act.start(payWithAlipay(payScreen(order), order, true));
        Act.waitForText(detail, "付款时间：");
        String shown = Screens.show(detail);
        assertTrue(shown, shown.contains("少儿篮球训练营"));
        assertTrue(shown, shown.contains("付款时间："));
        // A paid activity order shows the QR code and hides the pay button, the reverse of the
        // unpaid case.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_qr).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_pay).getVisibility());
    }

    @Test
    public void cancelThenDeleteOrder() {
        Act.register();
        Order order = Act.enrolOrder("a1", 2);
        FragmentActivity detail = (FragmentActivity) orderScreen(order.orderId);
        detail.findViewById(R.id.bt_cancel).performClick();
        // Cancel asks first; Act.confirm answers the dialog before the toast can appear.
        Act.confirm(detail);
        Act.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling, the delete button takes the place of the cancel button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_delete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(OrderStatus.CANCEL, Act.order(order.orderId).status);

        detail.findViewById(R.id.bt_delete).performClick();
        Act.confirm(detail);
        Act.waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Once deleted, the order is gone from the server, so Act.order returns null.
        assertNull(Act.order(order.orderId));
    }

    @Test
    public void reviewActivityOrder() throws Exception {
        Act.register();
        Order order = Act.enrolOrder("a2", 1);
        FragmentActivity detail = (FragmentActivity) orderScreen(order.orderId);
        detail.findViewById(R.id.bt_comment).performClick();
        // The first review screen is only checked and then left with 返回. The review is written on
        // a second screen opened the same way.
        Activity left = Act.start(Act.waitForNext(detail));
        assertTrue(Screens.show(left).contains("返回 | 评价晒单 | 提交 | 上传图片 | 周末书法体验课"));
        Screens.tap(left, "返回");
        assertTrue(left.isFinishing());
        detail.findViewById(R.id.bt_comment).performClick();
        Activity review = Act.start(Act.waitForNext(detail));
        ((RatingBar) review.findViewById(R.id.rb_publish_activity_count)).setRating(4);
        ((EditText) review.findViewById(R.id.et_publish_activity_comment)).setText("老师很耐心");
        Screens.tap(review, "上传图片");
        Intent pick = Act.waitForNext(review);
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        // Gives the review screen the picker's result, as if PhotoPickActivity had returned the
        // one photo made by photo().
        Shadows.shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imageList", photo()));
        Screens.tap(review, "提交");
        Act.waitFor(review::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Submitting the review marks the order's verifyStatus FINISH and hides 评价 on the detail
        // screen that is still open.
        assertEquals(OrderVerifyStatus.FINISH, Act.order(order.orderId).verifyStatus);
        assertEquals(View.GONE, detail.findViewById(R.id.bt_comment).getVisibility());

        // The review must then show among the activity's comments, with its picture row visible.
        ActivityDetailActivity activity = Act.jump("ACTIVITY", "a2");
        Act.waitForText(activity, "周末书法体验课");
        activity.findViewById(R.id.rl_comment).performClick();
        String shown = Act.waitForText(activity, "老师很耐心");
        assertTrue(shown, shown.contains("评论(1)"));
        assertTrue(shown, shown.contains("老师很耐心"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pgll_pic).getVisibility());
    }

    @Test
    public void viewAndReviewVideoOrder() {
        Act.register();
        Order order = Act.videoOrder("v2");
        Activity detail = Act.start(OrderVideoActivity.createIntent(RuntimeEnvironment.getApplication(), order.orderId));
        Act.waitForText(detail, "订单编号：" + order.orderId); // open during the payment
        Act.start(payWithAlipay(payScreen(order), order, true));
        String shown = Act.waitForText(detail, "已支付");
        assertTrue(shown, shown.contains("订单详情 | 已支付 | 合计：￥5.00"));
        assertTrue(shown, shown.contains("少儿书法入门 | 共3节 | 500子曰币 | 视频(共3节)"));
        GridView chapters = (GridView) detail.findViewById(R.id.gv_class);
        // Tapping chapter position 2 starts VideoActivity with that video and position 2.
        chapters.performItemClick(null, 2, 2);
        Intent play = Act.waitForNext(detail);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v2", play.getStringExtra("videoId"));
        assertEquals(2, play.getIntExtra("position", -1));

        detail.findViewById(R.id.bt_comment).performClick();
        Activity review = Act.start(Act.waitForNext(detail));
        String form = Screens.show(review);
        assertTrue(form, form.contains("返回 | 少儿书法入门 | 提交"));
        Screens.tap(review, "提交");
        // An empty review is refused with 点评内容为空 before anything is sent.
        assertEquals("点评内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_content)).setText("讲得很细");
        Screens.tap(review, "提交");
        Act.waitFor(review::isFinishing);
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderVerifyStatus.FINISH, Act.order(order.orderId).verifyStatus);
        assertEquals(View.GONE, detail.findViewById(R.id.bt_comment).getVisibility());
    }

    @Test
    public void cancelThenDeleteVideoOrder() {
        Act.register();
        Order order = Act.videoOrder("v2");
        FragmentActivity detail = (FragmentActivity) Act.start(OrderVideoActivity.createIntent(RuntimeEnvironment.getApplication(), order.orderId));
        Act.waitForText(detail, "订单编号：" + order.orderId);
        detail.findViewById(R.id.bt_cancel).performClick();
        Act.confirm(detail);
        Act.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_delete).getVisibility());
        // A video order follows the same cancel-then-delete path as an activity order.
        assertEquals(OrderStatus.CANCEL, Act.order(order.orderId).status);

        detail.findViewById(R.id.bt_delete).performClick();
        Act.confirm(detail);
        Act.waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Act.order(order.orderId));
    }

    /** One photo picked in the album: a small PNG in the app's files. */
    private static ArrayList<ImageItem> photo() throws Exception {
        // Writes a real 40×30 PNG, so the path handed to the review screen points to a file that
        // exists.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        // The item is marked selected, as a photo ticked in the picker.
        item.selected = true;
        ArrayList<ImageItem> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
