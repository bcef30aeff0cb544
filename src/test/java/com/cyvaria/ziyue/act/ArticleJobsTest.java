/*
 * Drives the article screen through Robolectric against a local API server. Each test opens an
 * article through the portal's ARTICLE jump and fires the WebView's page-finished callback by hand
 * so the screen fills in. It then taps buttons by their labels and checks both what is shown and
 * what the server now reports through ArticleService. The server is started once for the class,
 * and every test starts and ends as a guest, so a test that needs a person calls Act.register
 * first.
 */
package com.cyvaria.ziyue.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.view.ObservablePullToRefreshScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** Articles: read (and related), comments, like, collect and share; opened from the portal's jump. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    /**
     * Runs once for the whole class, so comments, likes and collections left by one test are still
     * on the server in the next. That is why tests compare against counts read first, or use
     * unique text.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * Being a guest both before and after each test keeps one test's registration from carrying
     * over into the next.
     */
    @Before
    @After
    public void guest() {
        Act.guest();
    }

    /** Opens the article; the WebView reports its page finished, as it does on a device once the HTML is drawn. */
    private static ArticleActivity article(String articleId, String title) {
        ArticleActivity article = Act.jump("ARTICLE", articleId);
        // Waits until the layout holding the WebView exists; before that, findViewById gives null
        // and the shadow call below would fail.
        Act.waitFor(() -> article.findViewById(R.id.wv_article) != null);
        WebView web = (WebView) article.findViewById(R.id.wv_article);
        // Robolectric's WebView draws nothing, so the client's onPageFinished is called directly.
        // The title is then awaited before the screen is returned.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        Act.waitForText(article, title);
        return article;
    }

    /** The article as the server now gives it to the logged-in person, through the app's ArticleService. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Article server(String articleId) {
        // Act.call hands a subscriber to the service call and gives back its result, cast here to
        // Article. The raw Subscriber cast is why unchecked warnings are suppressed.
        return (Article) Act.call(s -> ArticleService.getInstance().getArticle((rx.Subscriber) s, articleId, "test-device"));
    }

    @Test
    public void readArticle() {
        ArticleActivity article = article("r1", "如何陪孩子度过寒假");
        String shown = Screens.show(article);
        assertTrue(shown, shown.contains("如何陪孩子度过寒假 | 亲子教育 | 编辑部 | 3天前"));
        assertTrue(shown, shown.contains("寒假,亲子"));
        WebView web = (WebView) article.findViewById(R.id.wv_article);
        // The HTML given to loadDataWithBaseURL begins with the CSS rule and then the article
        // body, so the style is put in front of the content.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("p{line-height:1.6}<p>寒假是孩子"));
        ListView related = (ListView) article.findViewById(R.id.lv_similar);
        // Tapping the first related row must open another ArticleActivity whose articleId extra is
        // r3.
        related.performItemClick(related.getChildAt(0), 0, 0);
        Intent next = Act.waitForNext(article);
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r3", next.getStringExtra("articleId"));
    }

    @Test
    public void postComment() {
        ArticleActivity guest = article("r2", "校园书法展开幕");
        // As a guest, 发送 is refused with 请先登录, and LoginActivity is started.
        Screens.tap(guest, "发送");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Act.waitForNext(guest).getComponent().getClassName());

        Act.register();
        // After registering, a new screen is opened; the guest's screen is not reused.
        ArticleActivity article = article("r2", "校园书法展开幕");
        Screens.tap(article, "发送");
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        EditText input = (EditText) article.findViewById(R.id.et_content);
        input.setText("展览什么时候结束？");
        Screens.tap(article, "发送");
        // The input box clearing is the sign that the post went through, so the list is read only
        // after it.
        Act.waitFor(() -> input.length() == 0);
        String shown = Act.waitForText(article, "展览什么时候结束？");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.contains("展览什么时候结束？"));
        // r2 gets comments only in this test, so the server's count is exactly 1.
        assertEquals(1, server("r2").commentCount);
    }

    @Test
    public void likeArticleOnce() {
        Act.register();
        ArticleActivity article = article("r1", "如何陪孩子度过寒假");
        // The like count is read first because server state is shared across tests in the class.
        long before = server("r1").favCount;
        Screens.tap(article, "点赞");
        Act.waitFor(() -> Screens.texts(article).contains("| " + (before + 1) + " |"));
        // The second tap, followed by 200 ms idle, must neither add a second like nor undo the
        // first: the count stays at before + 1 and favStatus stays true.
        Screens.tap(article, "点赞");
        Screens.idle(200);
        Article now = server("r1");
        assertEquals(before + 1, now.favCount);
        assertTrue(now.favStatus);
        assertTrue(Screens.show(article).contains("| " + (before + 1) + " |"));
    }

    @Test
    public void collectAndShareArticle() {
        Act.register();
        ArticleActivity article = article("r1", "如何陪孩子度过寒假");
        Screens.tap(article, "收藏");
        // 收藏 toggles: the first tap gives the article a collectionId, and the second clears it
        // again.
        Act.waitFor(() -> server("r1").collectionId != null);
        assertNotNull(server("r1").collectionId);
        Screens.tap(article, "收藏");
        Act.waitFor(() -> server("r1").collectionId == null);
        assertNull(server("r1").collectionId);

        int shares = server("r1").shareCount;
        Screens.tap(article, "分享");
        Screens.idle(10);
        // The short idle lets the dialog fragment be committed before it is looked up by its tag.
        DialogFragment share = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        // The next WeChat share is set to complete, so tapping 微信 should raise shareCount by
        // exactly one.
        ShareSDK.setNextComplete(Wechat.NAME, null, null);
        Screens.tap(share.getView(), "微信");
        Act.waitFor(() -> server("r1").shareCount == shares + 1);
        assertEquals(shares + 1, server("r1").shareCount);
    }

    /** Posts a comment as the logged-in person, through the app's ArticleService: the comments already on the page. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void comment(String articleId, String text) {
        Act.call(s -> ArticleService.getInstance().commentArticle((rx.Subscriber) s, articleId, text));
    }

    @Test
    public void sendTakesATapAfterFiveComments() {
        Act.register();
        for (int i = 1; i <= 5; i++) {
            comment("r3", "第" + i + "条");
        }
        // The article is opened only after the five comments exist, so the sixth, sent through the
        // screen, follows them.
        ArticleActivity article = article("r3", "亲子阅读的五个建议");
        Act.waitForText(article, "第5条");
        ((EditText) article.findViewById(R.id.et_content)).setText("第六条评论");
        Screens.tap(article, "发送");
        String shown = Act.waitForText(article, "第六条评论");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.contains("第六条评论"));
    }

    @Test
    public void pullUpLoadsTheEleventhComment() {
        Act.register();
        // The nanoTime suffix keeps this comment distinct from comments that earlier tests left on
        // r3.
        String first = "最早的评论" + System.nanoTime();
        comment("r3", first);
        for (int i = 2; i <= 11; i++) {
            comment("r3", "第" + i + "条");
        }
        ArticleActivity article = article("r3", "亲子阅读的五个建议");
        Act.waitForText(article, "第2条");
        // The first page loaded does not reach the oldest comment.
        assertFalse(Screens.texts(article).contains(first));
        // a finger drags the page to its end, then pulls it up once more
        View page = article.findViewById(R.id.sv_article);
        ScrollView scroll = ((ObservablePullToRefreshScrollView) page).getRefreshableView();
        // Drags up to 20 times while the scroll view can still move down; the bound keeps the loop
        // finite.
        for (int i = 0; i < 20 && scroll.canScrollVertically(1); i++) {
            Screens.drag(page, -400);
        }
        // One more drag once the end is reached is the pull-up that loads the next page, which
        // holds the oldest comment.
        Screens.drag(page, -400);
        String shown = Act.waitForText(article, first);
        assertTrue(shown, shown.contains(first));
    }
}
