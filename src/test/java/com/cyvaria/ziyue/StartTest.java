/*
 * Robolectric test of a first launch. After the main looper idles 3000 ms, the splash screen must
 * have started GuideActivity. Moving the guide pager to index 3 and clicking its clickable pages
 * must then start MainActivity. ApiServer is started once before any test of the class.
 */
package com.cyvaria.ziyue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvaria.ziyue.home.ui.GuideActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.home.ui.SplashActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the program from its launcher, as a person would, and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    @Test
    public void launcherOpensGuideThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.show(splash);
        // Idling runs the splash screen's posts due within 3000 ms, so the screen it opens has
        // been started before next is read.
        Screens.idle(3000);
        Intent next = Screens.next(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        Screens.show(guide);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_guider);
        // Jumps straight to index 3 with no smooth scroll, so no animation has to run.
        pager.setCurrentItem(3, false);
        Screens.idle(100);
        // The pager's children include neighbouring pages it keeps loaded, so every child with a
        // click listener is clicked; the next started activity is then checked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        next = Screens.next(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the main screen's first requests and posts settle before its texts are printed.
        Screens.idle(1000);
        Screens.show(main);
    }
}
