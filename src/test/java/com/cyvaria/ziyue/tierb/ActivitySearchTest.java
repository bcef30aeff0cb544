package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ui.ActivitySearchResultActivity;
import com.cyvaria.ziyue.activity.ui.ActivityTagListActivity;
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

/** B4: activities of one tag, and the discovery search by a hot word. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySearchTest {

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
    public void hotWordSearchFindsActivity() {
        DiscoverySearchActivity search = Robolectric.buildActivity(DiscoverySearchActivity.class,
                DiscoverySearchActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityTagType.SHEHUI_SHIJIAN))
                .setup().get();
        Session.waitFor(search, () -> Screens.texts(search).contains("博物馆"));
        Screens.show(search);
        ViewGroup words = (ViewGroup) search.findViewById(R.id.fl_hot_word);
        View museum = null;
        for (int i = 0; i < words.getChildCount(); i++) {
            if ("博物馆".contentEquals(((android.widget.TextView) words.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                museum = words.getChildAt(i);
            }
        }
        museum.performClick();
        Intent next = Screens.next(search);
        assertEquals(ActivitySearchResultActivity.class.getName(), next.getComponent().getClassName());

        ActivitySearchResultActivity result = Robolectric.buildActivity(ActivitySearchResultActivity.class, next).setup().get();
        Session.waitFor(result, () -> Screens.texts(result).contains("冬令营·博物馆探索"));
        String shown = Screens.show(result);
        assertFalse(shown, shown.contains("少儿篮球训练营"));
    }

    @Test
    public void tagListShowsActivitiesOfTheTag() {
        ActivityTag tag = new ActivityTag();
        tag.tagId = "t2";
        tag.tagName = "艺术修养";
        tag.tagType = ActivityTagType.YISHU_XIUYANG;
        ActivityTagListActivity list = Robolectric.buildActivity(ActivityTagListActivity.class,
                new Intent().putExtra("activity_tag", tag)).setup().get();
        Session.waitFor(list, () -> Screens.texts(list).contains("周末书法体验课"));
        String shown = Screens.show(list);
        assertTrue(shown, shown.contains("艺术修养"));
        assertFalse(shown, shown.contains("冬令营·博物馆探索"));
    }
}
