/*
 * Checks browsing screens against a stub server shared by the whole class: the "more hot" lists,
 * the global search with its hot words and detail links, and the video and article home tabs. The
 * hot lists are opened through HomeHotActivity.newIntent, with index 0 for articles and 1 for
 * activities. The home tabs are shown by setting the static TabHost.tab before a TabHost is built,
 * so each home test must assign it first. Rows that open details are checked through the started
 * intent's class and its activityId extra.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.home.fragment.ArticleHomeFragment;
import com.cyvaria.ziyue.home.fragment.VideoHomeFragment;
import com.cyvaria.ziyue.home.ui.HomeHotActivity;
import com.cyvaria.ziyue.home.ui.HomeSearchActivity;
import com.cyvaria.ziyue.home.ui.HomeSearchResultActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The "more hot" lists, the global search, the video home and the article home. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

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
     * Only constructed, not set up, so no lifecycle runs; it serves as the Context that newIntent
     * needs.
     */
    private static Activity starter() {
        return Robolectric.buildActivity(TabHost.class).get();
    }

    @Test
    public void moreHotArticlesAndActivities() {
        HomeHotActivity articles = Robolectric.buildActivity(HomeHotActivity.class, HomeHotActivity.newIntent(starter(), 0)).setup().get();
        Session.waitFor(articles, () -> Screens.texts(articles).contains("如何陪孩子度过寒假"));
        Screens.show(articles);
        HomeHotActivity activities = Robolectric.buildActivity(HomeHotActivity.class, HomeHotActivity.newIntent(starter(), 1)).setup().get();
        Session.waitFor(activities, () -> Screens.texts(activities).contains("冬令营·博物馆探索"));
        Screens.show(activities);
    }

    @Test
    public void hotActivityRowOpensItsActivity() {
        HomeHotActivity activities = Robolectric.buildActivity(HomeHotActivity.class, HomeHotActivity.newIntent(starter(), 1)).setup().get();
        Session.waitFor(activities, () -> Screens.texts(activities).contains("周末书法体验课"));
        Screens.tap(activities, "周末书法体验课");
        Intent[] next = new Intent[1];
        // Screens.next can be null until the tap's start has landed. The poll stores the first
        // non-null intent in a one-element array, which the lambda can write to.
        Session.waitFor(activities, () -> (next[0] = Screens.next(activities)) != null);
        assertEquals(ActivityDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // a2 is the id the search rows below also expect for 周末书法体验课.
        assertEquals("a2", next[0].getStringExtra("activityId"));
    }

    @Test
    public void globalSearchByHotWord() {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        Session.waitFor(search, () -> Screens.texts(search).contains("书法"));
        String page = Screens.show(search);
        assertTrue(page, page.startsWith("HomeSearchActivity: 返回 | 搜索 | "));
        ViewGroup words = (ViewGroup) search.findViewById(R.id.fl_hot_word);
        // Clicks every tile whose name is exactly 书法.
        for (int i = 0; i < words.getChildCount(); i++) {
            if ("书法".contentEquals(((TextView) words.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                words.getChildAt(i).performClick();
            }
        }
        Intent next = Screens.next(search);
        assertEquals(HomeSearchResultActivity.class.getName(), next.getComponent().getClassName());
        HomeSearchResultActivity result = Robolectric.buildActivity(HomeSearchResultActivity.class, next).setup().get();
        Session.waitFor(result, () -> Screens.texts(result).contains("周末书法体验课"));
        String shown = Screens.show(result);
        assertTrue(shown, shown.startsWith("HomeSearchResultActivity: 返回 | 书法 | 清除 | 搜索 | 周末书法体验课 | "));
        assertTrue(shown, shown.contains("校园书法展开幕"));
        // The three 书法 activities and 更多活动, the later ones each reached by a drag up: a row opens its
        // activity, 更多活动 lists the activities alone (the fourth too).
        String[][] rows = {{"周末书法体验课", "a2"}, {"青少年书法研学第1期", "a4"}, {"青少年书法研学第2期", "a5"}, {"更多活动", null}};
        for (String[] row : rows) {
            // The first row is visible without scrolling. Each later row is reached by dragging
            // sv_result 300 px up and idling a second so the scroll settles before the tap.
            if (row != rows[0]) {
                Screens.drag(result.findViewById(R.id.sv_result), -300);
                Screens.idle(1000);
            }
            Screens.tap(result, row[0]);
            // 更多活动 has no expected id, so no detail intent is awaited for it. Class and id are
            // compared as one string, so a failure shows both.
            if (row[1] != null) {
                Intent[] opened = new Intent[1];
                Session.waitFor(result, () -> (opened[0] = Screens.next(result)) != null);
                assertEquals(ActivityDetailActivity.class.getName() + " " + row[1], opened[0].getComponent().getClassName() + " " + opened[0].getStringExtra("activityId"));
            }
        }
        // 更多活动 lists the activities alone, and that list must include the fourth, 第3期, which the
        // search page itself did not list.
        Session.waitFor(result, () -> Screens.texts(result).contains("青少年书法研学第3期"));
        // A second search (a lecturer's motto) shows none of the first one's rows.
        ((android.widget.EditText) result.findViewById(R.id.et_search)).setText("字如其人");
        Screens.tap(result, "搜索");
        Session.waitFor(result, () -> Screens.texts(result).contains("陈墨"));
        shown = Screens.show(result);
        assertTrue(shown, !shown.contains("校园书法展开幕") && !shown.contains("周末书法体验课"));
    }

    @Test
    public void videoHome() {
        // Must be assigned before the TabHost is built; that build is what shows the tab.
        TabHost.tab = new VideoHomeFragment();
        TabHost page = Robolectric.buildActivity(TabHost.class).setup().get();
        Session.waitFor(page, () -> Screens.texts(page).contains("初中几何难点精讲"));
        Screens.show(page);
    }

    @Test
    public void articleHome() {
        TabHost.tab = new ArticleHomeFragment();
        TabHost page = Robolectric.buildActivity(TabHost.class).setup().get();
        Session.waitFor(page, () -> Screens.texts(page).contains("如何陪孩子度过寒假"));
        String shown = Screens.show(page);
        // In the default order 校园书法展开幕 comes before 如何陪孩子度过寒假.
        assertTrue(shown, shown.indexOf("校园书法展开幕") < shown.indexOf("如何陪孩子度过寒假"));
        // The sort half shows the first sort; its list offers 人气最高, which puts the most read first.
        Screens.tap(page, "综合排序");
        // The sort choices appear in a popup window; the tap targets that popup's content view,
        // not the page.
        Screens.tap(Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(), "人气最高");
        // The regex wants 人气最高 shown in the sort bar, then 亲子阅读的五个建议 before 如何陪孩子度过寒假, the reverse
        // of the default order checked above.
        Session.waitFor(page, () -> Screens.texts(page).matches(".*人气最高 \\| .*亲子阅读的五个建议 .*如何陪孩子度过寒假 .*"));
        Screens.show(page);
    }
}
