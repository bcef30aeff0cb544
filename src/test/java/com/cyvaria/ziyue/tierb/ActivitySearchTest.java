/*
 * Checks discovery search and tag lists against a stub server shared by the whole class, since
 * these tests only read its data. hotWord finds the tile whose name equals a word, clicks it, and
 * builds the result screen from the intent that click started. assertListFillsScreen measures in
 * dp how far a result list stops short of the bottom of the window. The tests open a screen, wait
 * through Session.waitFor until an expected title shows, then check the header text, what must be
 * absent, and the list's reach.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ui.ActivitySearchResultActivity;
import com.cyvaria.ziyue.activity.ui.ActivityTagListActivity;
import com.cyvaria.ziyue.article.ui.ArticleSearchResultActivity;
import com.cyvaria.ziyue.home.ui.DiscoverySearchActivity;
import com.cyvaria.ziyue.model.ActivityTag;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Activities of one tag, and the discovery search by a hot word. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySearchTest {

    /**
     * The server starts once for all tests here; stopping first clears any server an earlier class
     * left running, so start begins from a stopped state.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /** Taps the hot word on the search page and opens the result page it starts. */
    private static ActivitySearchResultActivity hotWord(DiscoverySearchActivity search, String word) {
        // Walks every tile in the hot-word container and keeps the last one whose tv_name text
        // equals the word.
        ViewGroup words = (ViewGroup) search.findViewById(R.id.fl_hot_word);
        View hot = null;
        for (int i = 0; i < words.getChildCount(); i++) {
            if (word.contentEquals(((android.widget.TextView) words.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                hot = words.getChildAt(i);
            }
        }
        // The word must be among the tiles. The click starts the result screen, and its intent is
        // read back and launched by the test.
        hot.performClick();
        Intent next = Screens.next(search);
        assertEquals(ActivitySearchResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySearchResultActivity.class, next).setup().get();
    }

    /** The result list reaches the foot of the screen, so its rows fill the screen below the bar. */
    private static void assertListFillsScreen(Activity result) {
        View list = result.findViewById(R.id.prlv_list_pager);
        int[] at = new int[2];
        // at[1] is the list's top in window pixels. The gap is the decor height minus that top
        // minus the list height, converted to dp by density. Example: height 1920, top 200, list
        // 1700, density 2 gives (1920−200−1700)/2 = 10 dp, which fails the 8 dp bound.
        list.getLocationInWindow(at);
        int foot = result.getWindow().getDecorView().getHeight();
        float gap = (foot - at[1] - list.getHeight()) / result.getResources().getDisplayMetrics().density;
        assertTrue("the list stops " + gap + "dp above the foot of the screen", gap <= 8);
    }

    @Test
    public void hotWordSearchFindsActivity() {
        // The search page is opened for the SHEHUI_SHIJIAN tag type; its hot words load from the
        // server, hence the wait for 博物馆.
        DiscoverySearchActivity search = Robolectric.buildActivity(DiscoverySearchActivity.class,
                DiscoverySearchActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityTagType.SHEHUI_SHIJIAN))
                .setup().get();
        Session.waitFor(search, () -> Screens.texts(search).contains("博物馆"));
        Screens.show(search);
        ActivitySearchResultActivity result = hotWord(search, "博物馆");
        Session.waitFor(result, () -> Screens.texts(result).contains("冬令营·博物馆探索"));
        String shown = Screens.show(result);
        assertTrue(shown, shown.startsWith("ActivitySearchResultActivity: 返回 | 博物馆 | 清除 | 搜索 | "));
        assertFalse(shown, shown.contains("少儿篮球训练营"));
        // The page's title text 发现 must not appear once a search word is set.
        assertFalse("a search word hides the title bar: " + shown, shown.contains("发现"));
        assertListFillsScreen(result);
        // 篮球 matches no activity of the first type: the list is empty, not everything.
        ActivitySearchResultActivity basketball = hotWord(search, "篮球");
        // Waits for either outcome: the empty view exists, or the 博物馆 activity wrongly shows. The
        // assertion below then decides between them instead of timing out.
        Session.waitFor(basketball, () -> basketball.findViewById(R.id.iv_pager_empty) != null
                || Screens.texts(basketball).contains("冬令营·博物馆探索"));
        shown = Screens.show(basketball);
        assertFalse(shown, shown.contains("冬令营·博物馆探索"));
    }

    @Test
    public void articleResultsFillTheScreen() {
        ArticleSearchResultActivity result = Robolectric.buildActivity(ArticleSearchResultActivity.class,
                ArticleSearchResultActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), "书法")).setup().get();
        Session.waitFor(result, () -> Screens.texts(result).contains("校园书法展开幕"));
        Screens.show(result);
        assertListFillsScreen(result);
    }

    @Test
    public void tagListShowsActivitiesOfTheTag() {
        // The tag is built by hand and passed under "activity_tag". Its id t2 and type
        // YISHU_XIUYANG select which server activities are listed.
        ActivityTag tag = new ActivityTag();
        tag.tagId = "t2";
        tag.tagName = "艺术修养";
        tag.tagType = ActivityTagType.YISHU_XIUYANG;
        ActivityTagListActivity list = Robolectric.buildActivity(ActivityTagListActivity.class,
                new Intent().putExtra("activity_tag", tag)).setup().get();
        Session.waitFor(list, () -> Screens.texts(list).contains("周末书法体验课"));
        String shown = Screens.show(list);
        // Header order: back, the tag name as title, search, then the area and sort filters.
        assertTrue(shown, shown.startsWith("ActivityTagListActivity: 返回 | 艺术修养 | 搜索 | 全部区域 | 智能排序 | "));
        assertTrue(shown, shown.contains("艺术修养"));
        assertFalse(shown, shown.contains("冬令营·博物馆探索"));
    }
}
