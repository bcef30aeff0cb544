/*
 * A Robolectric test of giving coins, against a fresh ApiServer. A parent with one child signs in
 * for 5 coins, opens the giving screen, checks that the child picker lists one child, gives 3, and
 * sees the balance fall to 2 before the giving log shows the gift.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.give.ui.GiveActivity;
import com.cyvaria.ziyue.give.ui.GiveRecordActivity;
import com.cyvaria.ziyue.integral.ui.IntegralShopActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A parent gives coins to a child, then reads the giving log. */
@RunWith(RobolectricTestRunner.class)
public class GiveTest {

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
    public void parentGivesCoinsToChild() {
        // The child's name, 小红, is what the giving screen and the log are later matched on.
        Session.parentWithChild("13800000141", "13800000142", "小红");
        // Five coins from today's sign-in.
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        Session.waitFor(shop, () -> Screens.texts(shop).contains("今日签到"));
        Button signIn = (Button) shop.findViewById(R.id.bt_sign_in);
        Screens.tap(signIn);
        // The disabled sign-in button marks the 5 coins as credited before the giving screen
        // loads.
        Session.waitFor(shop, () -> !signIn.isEnabled());

        GiveActivity give = Robolectric.buildActivity(GiveActivity.class).setup().get();
        Session.waitFor(give, () -> Screens.texts(give).contains("赠送：小红"));
        String before = Screens.show(give);
        // The balance of 5 comes only from the sign-in above, since this account bought no coins.
        assertTrue(before, before.contains("子曰币：5 | 充值 | 赠送：小红 | 选择 | 10 | 20 | 30 | 赠送 |"));

        // 选择 opens the list of children to give to.
        Screens.tap(give, "选择");
        // The picker is a PopupWindow, so it is found through the application's latest popup
        // rather than the activity's views.
        PopupWindow children = Shadows.shadowOf(give.getApplication()).getLatestPopupWindow();
        assertTrue(children != null && children.isShowing());
        ListView list = (ListView) children.getContentView();
        // One row, since parentWithChild gives this parent a single child.
        assertEquals(1, list.getCount());
        // Dismissing the picker leaves the default child, 小红, selected for the gift.
        children.dismiss();

        ((EditText) give.findViewById(R.id.et_money)).setText("3");
        Screens.tap(give, "赠送");
        // The expected balance is 5 - 3 = 2.
        Session.waitFor(give, () -> Screens.texts(give).contains("子曰币：2"));
        Screens.show(give);

        GiveRecordActivity records = Robolectric.buildActivity(GiveRecordActivity.class).setup().get();
        Session.waitFor(records, () -> Screens.texts(records).contains("小红"));
        String shown = Screens.show(records);
        // The log row for 小红 must show the amount given, 3.
        assertTrue(shown, shown.contains("3"));
    }
}
