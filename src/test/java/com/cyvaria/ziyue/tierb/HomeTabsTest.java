package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.fragment.DiscoveryFragment;
import com.cyvaria.ziyue.home.fragment.HomeFragment;
import com.cyvaria.ziyue.home.fragment.SelfPagerFragment;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The native home feed, the discovery of activities, the "me" page: the dormant tab fragments. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * A fresh server per class: accounts and lives made by other test classes are dropped.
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

    /**
     * TabHost.tab is static: it must be set before the build, and it stays set for any later
     * TabHost.
     */
    private static TabHost open(android.support.v4.app.Fragment tab) {
        TabHost.tab = tab;
        return Robolectric.buildActivity(TabHost.class).setup().get();
    }

    private static Intent next(TabHost page) {
        // A one-slot array holds the intent, since the lambda can only capture effectively final
        // locals.
        Intent[] next = new Intent[1];
        Session.waitFor(page, () -> (next[0] = Screens.next(page)) != null);
        return next[0];
    }

    /** Whether the whole view shows in the window. */
    private static boolean whole(View view) {
        Rect shown = new Rect();
        // A clipped view's visible rect is smaller than the view; false also when no part of it
        // shows.
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    private static ListView popup(TabHost page, int filter) {
        page.findViewById(filter).performClick();
        // The tap must have opened a popup window holding a ListView; otherwise this throws.
        return (ListView) Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void homeFeed() {
        String anchor = Session.signUp("13800000061");
        // The live package's own Session, not this package's: it runs the call and hands back its
        // result.
        com.cyvaria.ziyue.live.Session.<com.cyvaria.ziyue.model.LiveInfo>call(sub -> LiveManager.getInstance().createLive(sub, anchor, "书法直播课", null, ApiServer.baseUrl() + "static/cover.png"));
        TabHost home = open(new HomeFragment());
        Session.waitFor(home, () -> Screens.texts(home).contains("冬令营·博物馆探索"));
        String shown = Screens.show(home);
        assertTrue(shown, shown.startsWith("TabHost: 搜索 | 消息 | 换一批 | "));
        // Before any refresh 陈墨 comes ahead of 周数.
        assertTrue(shown, shown.indexOf("陈墨") < shown.indexOf("周数"));
        assertTrue(shown, shown.contains("周末书法体验课") && shown.contains("书法直播课"));
        // The live row starts cut off at the window's foot: a drag up on the feed brings it whole
        // into view, and a tap on it opens the player of the live broadcasting now.
        View live = ((ViewGroup) home.findViewById(R.id.ll_live_container)).getChildAt(0);
        assertFalse("the live row shows whole before any drag", whole(live));
        Screens.drag(home.findViewById(R.id.sv_home), -400);
        // Lets the drag's scroll settle before the row is measured.
        Screens.idle(1000);
        assertTrue("a drag brings the live row into view", whole(live));
        Screens.tap(home, "书法直播课");
        assertEquals(com.cyvaria.ziyue.live.ui.LivePlayerActivity.class.getName(), next(home).getComponent().getClassName());
        // The first banner opens its activity.
        home.findViewById(R.id.vp_home).findViewWithTag(0).performClick();
        assertEquals(com.cyvaria.ziyue.activity.ui.ActivityDetailActivity.class.getName(), next(home).getComponent().getClassName());
        // "换一批" twice: the server hands out the lecturers in turn, starting from the first.
        home.findViewById(R.id.tv_refresh).performClick();
        // The first refresh is let settle before the second tap.
        Session.settle(1000);
        home.findViewById(R.id.tv_refresh).performClick();
        Session.waitFor(home, () -> Screens.texts(home).indexOf("周数") < Screens.texts(home).indexOf("陈墨"));
        Screens.show(home);
        // The first row now shows 周数, and opens 周数.
        ListView maestros = (ListView) home.findViewById(R.id.lv_art);
        maestros.performItemClick(maestros.getChildAt(0), 0, 0);
        assertEquals("l2", Screens.next(home).getStringExtra("lecturerId"));
    }

    @Test
    public void discovery() {
        TabHost discovery = open(new DiscoveryFragment());
        Session.waitFor(discovery, () -> Screens.texts(discovery).contains("冬令营·博物馆探索"));
        String shown = Screens.show(discovery);
        assertTrue(shown, shown.startsWith("TabHost: 消息 | 发现 | 搜索 | "));
        // The first type (社会实践) in the default order; the art and sports activities are not listed.
        assertTrue(shown, shown.contains("城市探索营地"));
        assertTrue(shown, !shown.contains("周末书法体验课"));
        // No city chosen, so no districts: 类型 still opens the three types.
        assertEquals(3, popup(discovery, R.id.rl_type).getAdapter().getCount());
    }

    @Test
    public void discoveryByDistrictKeepsFirstType() {
        // A city code gives the district list; the finally below clears it so other tests see no
        // city.
        PreferenceUtils.putString2("cityCode", "110100");
        try {
            TabHost discovery = open(new DiscoveryFragment());
            Session.waitFor(discovery, () -> Screens.texts(discovery).contains("冬令营·博物馆探索"));
            // 海淀区 only: of its activities none is of the first type (社会实践).
            popup(discovery, R.id.rl_district).performItemClick(null, 3, 3);
            // Either the empty view or the art class ends the wait, so a wrong list fails at the
            // assert, not by timeout.
            Session.waitFor(discovery, () -> discovery.findViewById(R.id.iv_pager_empty) != null
                    || Screens.texts(discovery).contains("周末书法体验课"));
            String shown = Screens.show(discovery);
            assertTrue(shown, shown.contains("社会实践 | 海淀区") && !shown.contains("周末书法体验课"));
        } finally {
            PreferenceUtils.putString2("cityCode", null);
        }
    }

    @Test
    public void mePage() {
        Session.signUp("13800000071");
        SelfPagerFragment me = new SelfPagerFragment();
        TabHost page = open(me);
        Session.waitFor(page, () -> Screens.texts(page).contains("子曰号"));
        String shown = Screens.show(page);
        // The default name is 用户 plus the phone's last four digits: 13800000071 gives 用户0071.
        assertTrue(shown, shown.contains("用户0071"));
        // 我的孩子 opens the children page.
        page.findViewById(R.id.siv_children).findViewById(R.id.rl_setting_item).performClick();
        Intent next = Screens.next(page);
        assertEquals(com.cyvaria.ziyue.child.ui.ChildrenActivity.class.getName(), next.getComponent().getClassName());
    }
}
