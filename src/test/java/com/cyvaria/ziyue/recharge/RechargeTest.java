/*
 * Tests coin recharge against ApiServer: choosing or typing an amount, the order pay screen,
 * paying through Alipay's PayTask, the resulting coin balance, and the rule page whose text
 * depends on the person's role. Sign-up, login, request calls and waiting go through Session.
 * ApiServer is started before the class and stopped after it, and preferences are not reset
 * between tests, so each test signs up its own phone.
 */
package com.cyvaria.ziyue.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.integral.ui.IntegralRuleActivity;
import com.cyvaria.ziyue.live.Session;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.recharge.ui.RechargeActivity;
import com.cyvaria.ziyue.recharge.ui.RechargeOrderPayActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Coins recharge: recharging through Alipay, the amount typed or refused, the coin rules. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stop() {
        ApiServer.stop();
    }

    /** The recharge screen as the gift panel's 充值 (and a gift refused for want of coins) opens it. */
    static RechargeActivity rechargeScreen() {
        Intent intent = RechargeActivity.newIntent(RuntimeEnvironment.getApplication(), null);
        return Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    /**
     * Reads the visible text of a TextView, used to check prices and titles.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps 购买 and checks that the pay screen opens, then builds it from the started intent so the
     * order extra reaches it.
     */
    static RechargeOrderPayActivity buy(RechargeActivity recharge) {
        Screens.tap(recharge, "购买");
        Intent next = Session.next(recharge);
        assertEquals(RechargeOrderPayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RechargeOrderPayActivity.class, next).setup().get();
    }

    @Test
    public void rechargeWithAlipay() {
        // signUp already leaves the phone logged in. Logging in again returns the person id, which
        // is later needed to fetch the coin balance.
        String me = Session.login(Session.signUp());
        RechargeActivity recharge = rechargeScreen();
        String screen = Screens.show(recharge);
        assertTrue(screen, screen.startsWith("RechargeActivity: 返回 | 子曰币充值 | "));
        // Thirty coins is preselected at ￥0.30, so a price is the coins divided by 100, in yuan.
        // Picking 100 below therefore shows ￥1.00.
        assertTrue(screen, screen.contains("30 | 50 | 100 | 150 | 200 | 300 | ￥0.30 | 购买 | 帮助"));
        Screens.tap(recharge, "100");
        assertEquals("￥1.00", text(recharge, R.id.tv_price));

        RechargeOrderPayActivity pay = buy(recharge);
        String shown = Screens.show(pay);
        assertTrue(shown, shown.contains("返回 | 支付订单 | ") && shown.contains("充值100子曰币") && shown.contains("￥ 1.00"));
        // The order's buyId is taken from the pay screen's intent, so the same order can be
        // completed on the server afterwards.
        String buyId = ((RechargeOrder) pay.getIntent().getSerializableExtra("order")).buyId;
        Screens.tap(pay, "支付宝");
        // The result has to be set before 支付 is tapped, because the pay call reads it. This result
        // makes the screen report 充值成功.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        Screens.tap(pay, "支付");
        Session.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        // The coins are credited only once the server completes this order, so the balance read
        // below is 100.
        ApiServer.completePayment(buyId);

        assertTrue(pay.isFinishing());
        // Fetches the balance through the app's own PersonService, and the request's value is the
        // coin count.
        assertEquals(100, Session.<Integral>call(sub -> PersonService.getInstance().fetchIntegral(sub, me)).value);
    }

    @Test
    public void typedAmountIsBoughtAndNoneRefused() {
        Session.login(Session.signUp());
        RechargeActivity recharge = rechargeScreen();
        ((EditText) recharge.findViewById(R.id.et_money)).setText("0");
        Screens.tap(recharge, "购买");
        assertEquals("请选择充值数量", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.et_money)).setText("500");
        RechargeOrderPayActivity pay = buy(recharge);
        String shown = Screens.show(pay);
        assertTrue(shown, shown.contains("充值500子曰币") && shown.contains("￥ 5.00"));
    }

    /** 帮助 on the recharge screen opens the coin rules; returns the rule page it shows. */
    static String coinRules() {
        RechargeActivity recharge = rechargeScreen();
        Screens.tap(recharge, "帮助");
        Intent next = Session.next(recharge);
        assertEquals(IntegralRuleActivity.class.getName(), next.getComponent().getClassName());

        IntegralRuleActivity rules = Robolectric.buildActivity(IntegralRuleActivity.class, next).setup().get();
        Session.waitFor(() -> rules.findViewById(R.id.wv_rule) != null
                && Shadows.shadowOf((WebView) rules.findViewById(R.id.wv_rule)).getLastLoadDataWithBaseURL() != null);
        Screens.show(rules);
        assertEquals("子曰币规则", text(rules, R.id.tv_title));
        return Shadows.shadowOf((WebView) rules.findViewById(R.id.wv_rule)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void coinRulesFollowTheRoles() {
        String phone = Session.signUp();
        String page = coinRules();
        // A new person without a class gets the general rules, including the recharge rate, and no
        // teacher lines.
        assertTrue(page, page.contains("充值1元得100子曰币") && !page.contains("老师："));

        // Joins the person to a class as TEACHER on the server. The login that follows makes the
        // rule page show the teacher's lines.
        ApiServer.joinClass(AppUtils.getPersonId(), "301002", "TEACHER", null);
        Session.login(phone);
        page = coinRules();
        assertTrue(page, page.contains("老师：每日签到得5子曰币"));
    }
}
