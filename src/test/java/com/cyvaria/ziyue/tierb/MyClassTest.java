/*
 * Tests a teacher's class screens against a restarted ApiServer. A signed-up person joins class
 * 301001 as TEACHER through ApiServer.joinClass, and the tests then open the class list, the
 * master's class detail and the course page's timetable. Each screen is built from the intent its
 * predecessor started, and checks that depend on the server go through Session.waitFor. The first
 * test also dissolves the class and reads the static MyClassFragment.needsReload flag before
 * building the list again.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.school.ui.CourseListActivity;
import com.cyvaria.ziyue.school.ui.MasterClassDetailActivity;
import com.cyvaria.ziyue.school.ui.MyClassActivity;
import com.cyvaria.ziyue.school.ui.ScheduleActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A teacher's classes, and the class master's class detail; the course page's timetable. */
@RunWith(RobolectricTestRunner.class)
public class MyClassTest {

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

    /**
     * As the class's first teacher this person is its master, so the list row must show 班主任.
     * Tapping the row opens MasterClassDetailActivity, whose confirmed 解散班级 leaves the list with
     * no class.
     */
    @Test
    public void teacherSeesClassAndOpensDetail() {
        String me = Session.signUp("13800000018");
        // The first teacher of class 301001 becomes its master at once (the school portal's join page).
        ApiServer.joinClass(me, "301001", "TEACHER", null);

        MyClassActivity screen = Robolectric.buildActivity(MyClassActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.prlv_list_pager);
        ListView rows = (ListView) list.getRefreshableView();
        Session.waitFor(screen, () -> Screens.texts(screen).contains("三年级（1）班"));
        String shown = Screens.show(screen);
        assertTrue(shown, shown.contains("三年级（1）班"));
        assertTrue(shown, shown.contains("班主任"));
        assertTrue(shown, shown.contains("班级代码：301001"));

        // Rows before the data are header views, so the first data row is at position
        // getHeaderViewsCount(). With one header, both the child index and the position are 1.
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        Intent next = Screens.next(screen);
        assertEquals(MasterClassDetailActivity.class.getName(), next.getComponent().getClassName());

        MasterClassDetailActivity detail = Robolectric.buildActivity(MasterClassDetailActivity.class, next).setup().get();
        Session.waitFor(() -> Screens.texts(detail).contains("第一实验小学"));
        String detailShown = Screens.show(detail);
        assertTrue(detailShown, detailShown.startsWith("MasterClassDetailActivity: 返回 | 班级详情 | 学校 | 第一实验小学 | "));
        assertTrue(detailShown, detailShown.contains("三年级（1）班"));

        // 解散班级, confirmed: the detail closes and the class list, shown again, has no class.
        Screens.tap(detail, "解散班级");
        Screens.idle(100);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("ExitDialogFragment");
        dialog.getDialog().findViewById(R.id.tv_make_sure).performClick();
        Session.waitFor(detail::isFinishing);
        // The static flag must already be true after the dissolve, before a new list screen is
        // built.
        assertTrue(com.cyvaria.ziyue.fragment.MyClassFragment.needsReload);
        MyClassActivity again = Robolectric.buildActivity(MyClassActivity.class).setup().get();
        com.cyvaria.ziyue.fragment.MyClassFragment classes = (com.cyvaria.ziyue.fragment.MyClassFragment)
                again.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
        // The page's frame holds loading, content and, once the answer has no class, the empty view.
        android.view.ViewGroup frame = (android.view.ViewGroup) classes.getView();
        // Waiting for exactly three children and a visible third one means the empty view is
        // checked only after it has been added and shown.
        Session.waitFor(again, () -> frame.getChildCount() == 3 && frame.getChildAt(2).getVisibility() == android.view.View.VISIBLE);
        assertTrue(Screens.show(again), !Screens.texts(again).contains("三年级（1）班"));
    }

    @Test
    public void timetableFromCoursePage() {
        // A second sign-up with its own number joins the same class 301001, which the course list
        // must then show.
        String me = Session.signUp("13800000019");
        ApiServer.joinClass(me, "301001", "TEACHER", null);
        // The tab is assigned before TabHost is built, and the test then expects the page to offer
        // 课程表.
        TabHost.tab = new com.cyvaria.ziyue.fragment.CoursePagerFragment();
        TabHost page = Robolectric.buildActivity(TabHost.class).setup().get();
        // 课程表 opens the list of my classes; a class row opens its timetable.
        Screens.tap(page, "课程表");
        CourseListActivity courses = Robolectric.buildActivity(CourseListActivity.class, Screens.next(page)).setup().get();
        Session.waitFor(courses, () -> Screens.texts(courses).contains("三年级（1）班"));
        assertTrue(Screens.show(courses), Screens.texts(courses).contains("返回 | 课程表 | 我的授课课表"));
        // findViewById returns the first matching view, so the click opens the timetable of the
        // first class row.
        courses.findViewById(R.id.rl_item_course).performClick();
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, Screens.next(courses)).setup().get();
        // Waiting for 数学 means the timetable rows have arrived before the time slots are checked.
        Session.waitFor(schedule, () -> Screens.texts(schedule).contains("数学"));
        String shown = Screens.show(schedule);
        assertTrue(shown, shown.contains("08:00~08:40 | 语文") && shown.contains("08:50~09:30 | 数学"));
        assertTrue(shown, shown.startsWith("ScheduleActivity: 返回 | "));
        Screens.tap(schedule, "返回");
        Screens.tap(courses, "返回");
        assertTrue(schedule.isFinishing() && courses.isFinishing());
    }
}
