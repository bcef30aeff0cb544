/*
 * A Robolectric test of the points shop against a fresh ApiServer: a new account buys coins, signs
 * in for the day, exchanges the second gift, and then reads the coin log. The log must hold both
 * the sign-in credit and the gift's debit.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.GridView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.act.Act;
import com.cyvaria.ziyue.home.ui.ZiyueBeanActivity;
import com.cyvaria.ziyue.integral.ui.GiftDetailActivity;
import com.cyvaria.ziyue.integral.ui.IntegralShopActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The daily sign-in of the points shop, a gift exchanged, then the coin log ("子曰币记录", ZiyueBeanActivity). */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    @BeforeClass
    public static void server() throws Exception {
        // A fresh server: what other test classes made (classes' masters, accounts) is dropped.
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void signInThenCoinLogShowsIt() {
        Session.signUp("13800000131");
        // 100 coins bought cover the 笔记本, which the gift grid lists at 100.
        Act.buyCoins(100);

        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        Session.waitFor(shop, () -> Screens.texts(shop).contains("今日签到"));
        Screens.show(shop);
        Button signIn = (Button) shop.findViewById(R.id.bt_sign_in);
        Screens.tap(signIn);
        // The sign-in button turns disabled once the sign-in has gone through, which makes it the
        // wait signal.
        Session.waitFor(shop, () -> !signIn.isEnabled());
        String gifts = Screens.show(shop);
        assertTrue(gifts, gifts.contains("毛笔套装 | 300") && gifts.contains("笔记本 | 100"));

        ((GridView) shop.findViewById(R.id.gv_gift)).performItemClick(null, 1, 1);
        // Screens.next reads the intent started by the click on grid position 1, and the wait on
        // 笔记本 confirms which gift it opened.
        GiftDetailActivity gift = Robolectric.buildActivity(GiftDetailActivity.class, Screens.next(shop)).setup().get();
        Session.waitFor(gift, () -> Screens.texts(gift).contains("笔记本"));
        gift.findViewById(R.id.bt_exchange).performClick();
        // Act.confirm answers the exchange's confirmation step.
        Act.confirm(gift);
        Session.waitFor(gift, () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));

        ZiyueBeanActivity log = Robolectric.buildActivity(ZiyueBeanActivity.class).setup().get();
        Session.waitFor(log, () -> Screens.texts(log).contains("签到"));
        String shown = Screens.show(log);
        assertTrue(shown, shown.contains("子曰币记录"));
        // The log shows +5 for the sign-in and -100 for the gift.
        assertTrue(shown, shown.contains("每日签到 | 5 |") && shown.contains("笔记本 | -100 |"));
    }
}
