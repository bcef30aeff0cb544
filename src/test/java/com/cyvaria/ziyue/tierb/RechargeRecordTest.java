/*
 * Creates a 3000 子曰币 recharge through PersonService.buyIntegral and marks it paid with
 * ApiServer.completePayment. It then opens the recharge records from GiveActivity's 充值记录 and
 * expects a 交易成功 entry for 3000子曰币. The subscriber keeps the order in an AtomicReference so
 * Session.waitFor's condition can read it, and rethrows a service error as an AssertionError.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.give.ui.GiveActivity;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.recharge.ui.RechargeRecordActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;

/** A paid recharge shows in the recharge records opened from the give screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordTest {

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
    public void paidRechargeShowsInRecords() {
        String me = Session.signUp("13800000151");
        AtomicReference<RechargeOrder> order = new AtomicReference<>();
        PersonService.getInstance().buyIntegral(new Subscriber<RechargeOrder>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(RechargeOrder o) {
                order.set(o);
            }
        }, me, me, 3000);
        Session.waitFor(() -> order.get() != null);
        // buyId identifies the recharge to ApiServer.completePayment, which must return true
        // before the records are opened.
        assertTrue(ApiServer.completePayment(order.get().buyId));

        GiveActivity give = Robolectric.buildActivity(GiveActivity.class).setup().get();
        Session.settle(300);
        Screens.tap(give, "充值记录");
        // The intent is read right after the tap with no wait, so the tap has to start
        // RechargeRecordActivity at once.
        Intent next = Shadows.shadowOf(give).getNextStartedActivity();
        assertEquals(RechargeRecordActivity.class.getName(), next.getComponent().getClassName());

        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class, next).setup().get();
        Session.waitFor(records, () -> Screens.texts(records).contains("交易成功"));
        String shown = Screens.show(records);
        assertTrue(shown, shown.contains("充值记录"));
        assertTrue(shown, shown.contains("3000子曰币"));
    }
}
