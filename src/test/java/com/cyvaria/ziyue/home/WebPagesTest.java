/*
 * Drives two standalone web screens through the objects they register under "zyx", against a local
 * API server that starts once for the class. WebActivity opens a server prize page, and
 * MatchDetailActivity is reached through a COMPETITION push to MainActivity. Each test calls
 * bridge methods directly, then checks page loads and headers, share counts on the server, toasts,
 * and the activities each call starts. Accounts.reset runs before and after every test.
 */
package com.cyvaria.ziyue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ImageItemActivity;
import com.cyvaria.ziyue.activity.MatchDetailActivity;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.activity.ui.WebActivity;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.login.Accounts;
import com.cyvaria.ziyue.login.Wait;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The prize web page and the competition page, with their JS bridges. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @Before
    @After
    public void fresh() {
        Accounts.reset();
    }

    @Test
    public void prizePageCarriesTokenSharesJumpsAndCloses() {
        Accounts.registered("secret1");
        // A page served by ApiServer, so the load goes to the local server.
        String url = ApiServer.baseUrl() + "pages/turntable";
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                WebActivity.newIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.wv_web);
        ShadowWebView web = Shadows.shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());
        // The token header goes with WebActivity's first load.
        assertEquals(AppUtils.getToken(), web.getLastAdditionalHttpHeaders().get("token"));
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) web.getJavascriptInterface("zyx");

        int prizes = ApiServer.shareCount("prize", null);
        ShareSDK.setNextComplete(QQ.NAME, null, null);
        bridge.share("{\"shareType\":\"EXAM\",\"shareTitle\":\"幸运转盘\",\"shareUrl\":\"" + url + "\"}");
        Screens.idle(10);
        Screens.tap(((android.support.v4.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"))
                .getView(), "QQ");
        // An EXAM share from this page counts as a prize share.
        assertTrue(Wait.until(() -> ApiServer.shareCount("prize", null) == prizes + 1));

        // An ARTICLE jump opens ArticleActivity and shows msg as a toast.
        bridge.jump("{\"type\":\"ARTICLE\",\"businessId\":\"r1\",\"msg\":\"去看看\"}");
        Intent next = Screens.next(page);
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("去看看", ShadowToast.getTextOfLatestToast());

        // back from the page finishes the activity.
        bridge.back();
        Screens.idle(10);
        assertTrue(page.isFinishing());
    }

    @Test
    public void competitionEntryVotesOnceSharesAndShowsPictures() {
        Accounts.registered("secret1");
        // Reaches the competition screen through MainActivity's COMPETITION push, as a tap on the
        // notification would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("PUSH_TYPE", "COMPETITION").putExtra("push_id", "u1")).setup().get();
        MatchDetailActivity match = Robolectric.buildActivity(MatchDetailActivity.class, Screens.next(main)).setup().get();
        WebView webView = (WebView) match.findViewById(R.id.webView);
        ShadowWebView web = Shadows.shadowOf(webView);
        // push_id u1 must lead the screen to load the winter_camp activity page from the server.
        assertEquals(ApiServer.baseUrl() + "activity/winter_camp", web.getLastLoadedUrl());
        MatchDetailActivity.JsBridge bridge = (MatchDetailActivity.JsBridge) web.getJavascriptInterface("zyx");
        assertEquals(0, bridge.vote()); // the list page names no entry

        // the person opens an entry; when its page has loaded, the app reads what it votes for
        web.getWebViewClient().shouldOverrideUrlLoading(webView, ApiServer.baseUrl() + "activity/winter_camp/m1t2");
        // Progress 100 marks the entry page as loaded, which is when the app reads the entry.
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertTrue(Wait.until(() -> match.findViewById(R.id.iv_add).getVisibility() == View.VISIBLE));
        // vote returns 1 on success and 0 when refused; a second vote for the same entry is
        // refused with the already-voted toast.
        assertEquals(1, bridge.vote());
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bridge.vote());
        assertEquals("您已投过票，请勿重复投票！", ShadowToast.getTextOfLatestToast());

        int shares = ApiServer.shareCount("activity", "a1");
        // OnekeyShare picks QQ by itself, so no dialog tap is needed, unlike the share dialog in
        // WebActivity.
        OnekeyShare.setNextChoice(QQ.NAME);
        ShareSDK.setNextComplete(QQ.NAME, null, null);
        bridge.share("{\"activityId\":\"a1\",\"shareTitle\":\"冬令营风采大赛\",\"shareUrl\":\"" + ApiServer.baseUrl() + "activity/winter_camp\"}");
        assertTrue(Wait.until(() -> ApiServer.shareCount("activity", "a1") == shares + 1));

        // A jump carrying only activityId opens ActivityDetailActivity.
        bridge.jump("{\"activityId\":\"a1\"}");
        assertEquals(ActivityDetailActivity.class.getName(), Screens.next(match).getComponent().getClassName());

        // showImageOne passes name, description and picture on to ImageItemActivity.
        bridge.showImageOne("{\"name\":\"二号作品\",\"description\":\"雪人\",\"picture\":\"" + ApiServer.baseUrl() + "static/m1t2.png\"}");
        ImageItemActivity picture = Robolectric.buildActivity(ImageItemActivity.class, Screens.next(match)).setup().get();
        assertEquals("二号作品", ((TextView) picture.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("雪人", ((TextView) picture.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the picture closes the screen.
        picture.findViewById(R.id.iv_pager_image).performClick();
        assertTrue(picture.isFinishing());
    }
}
