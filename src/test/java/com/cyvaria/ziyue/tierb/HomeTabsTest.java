package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.fragment.DiscoveryFragment;
import com.cyvaria.ziyue.home.fragment.HomeFragment;
import com.cyvaria.ziyue.home.fragment.SelfPagerFragment;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1 native home feed, B4 discovery of activities, B7 the "me" page: the dormant tab fragments. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    private static TabHost open(android.support.v4.app.Fragment tab) {
        TabHost.tab = tab;
        return Robolectric.buildActivity(TabHost.class).setup().get();
    }

    @Test
    public void homeFeed() {
        TabHost home = open(new HomeFragment());
        Session.waitFor(home, () -> Screens.texts(home).contains("冬令营·博物馆探索"));
        String shown = Screens.show(home);
        assertTrue(shown, shown.indexOf("陈墨") < shown.indexOf("周数"));
        assertTrue(shown, shown.contains("周末书法体验课"));
        // "换一批" twice: the server hands out the lecturers in turn, starting from the first.
        home.findViewById(R.id.tv_refresh).performClick();
        Session.settle(1000);
        home.findViewById(R.id.tv_refresh).performClick();
        Session.waitFor(home, () -> Screens.texts(home).indexOf("周数") < Screens.texts(home).indexOf("陈墨"));
        Screens.show(home);
    }

    @Test
    public void discovery() {
        TabHost discovery = open(new DiscoveryFragment());
        Session.waitFor(discovery, () -> Screens.texts(discovery).contains("冬令营·博物馆探索"));
        String shown = Screens.show(discovery);
        // The first type (社会实践) in the default order; the art and sports activities are not listed.
        assertTrue(shown, shown.contains("城市探索营地"));
        assertTrue(shown, !shown.contains("周末书法体验课"));
    }

    @Test
    public void mePage() {
        Session.signUp("13800000071");
        SelfPagerFragment me = new SelfPagerFragment();
        TabHost page = open(me);
        Session.waitFor(page, () -> Screens.texts(page).contains("子曰号"));
        String shown = Screens.show(page);
        assertTrue(shown, shown.contains("用户0071"));
        // 我的孩子 opens the children page.
        page.findViewById(R.id.siv_children).findViewById(R.id.rl_setting_item).performClick();
        Intent next = Screens.next(page);
        assertEquals(com.cyvaria.ziyue.child.ui.ChildrenActivity.class.getName(), next.getComponent().getClassName());
    }
}
