/*
 * Robolectric tests of a parent's children screens, against a fresh ApiServer. One test checks
 * that the child name and relation editors show the value passed in as an extra and close on 返回.
 * The other has Session.parentWithChild set up a parent whose child is in a class, opens the
 * child's detail from the list, deletes the child through the confirm dialog, and builds the list
 * again to see it empty.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.child.ui.ChildDetailActivity;
import com.cyvaria.ziyue.child.ui.ChildrenActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A parent's children, a child's detail, and removing the child. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {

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

    @Test
    public void childNameAndRelationScreensLeaveByTheBackArrow() {
        Activity name = Robolectric.buildActivity(com.cyvaria.ziyue.activity.EditChildNameActivity.class,
                new Intent().putExtra("child_name", "小明")).setup().get();
        // The expected string names every visible text in order, so a renamed label or a change of
        // order fails it.
        assertEquals("EditChildNameActivity: 返回 | 修改孩子姓名 | 完成 | 小明 |", Screens.show(name));
        Screens.tap(name, "返回");
        assertTrue(name.isFinishing());
        Activity relation = Robolectric.buildActivity(com.cyvaria.ziyue.activity.EditChildRelationActivity.class,
                new Intent().putExtra("child_relation", "爸爸")).setup().get();
        assertEquals("EditChildRelationActivity: 返回 | 修改与孩子的关系 | 完成 | 爸爸 |", Screens.show(relation));
        Screens.tap(relation, "返回");
        assertTrue(relation.isFinishing());
    }

    @Test
    public void parentSeesChildThenRemovesIt() {
        // A class master lets the child of a parent into the class.
        Session.parentWithChild("13800000161", "13800000162", "小明");

        ChildrenActivity children = Robolectric.buildActivity(ChildrenActivity.class).setup().get();
        Session.waitFor(children, () -> Screens.texts(children).contains("小明"));
        Screens.show(children);
        ListView rows = (ListView) children.findViewById(R.id.lv_children);
        // Clicking row 0 starts ChildDetailActivity for a result, which is read back with
        // getNextStartedActivityForResult.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = Shadows.shadowOf(children).getNextStartedActivityForResult().intent;
        assertEquals(ChildDetailActivity.class.getName(), next.getComponent().getClassName());

        ChildDetailActivity detail = Robolectric.buildActivity(ChildDetailActivity.class, next).setup().get();
        // 删除 appears only once the detail has loaded.
        Session.waitFor(detail, () -> Screens.texts(detail).contains("删除"));
        String shown = Screens.show(detail);
        assertTrue(shown, shown.startsWith("ChildDetailActivity: 返回 | 孩子详情 | "));
        assertTrue(shown, shown.contains("小明"));
        assertTrue(shown, shown.contains("三年级（2）班"));

        Screens.tap(detail, "删除");
        // The idle lets the confirm dialog fragment attach before it is looked up by tag.
        Screens.idle(100);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Session.waitFor(detail::isFinishing);
        // RESULT_OK is what the detail screen hands back to the list that started it after a
        // removal.
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());

        // A new ChildrenActivity is built instead of passing the result back, so the list is
        // loaded again from the server.
        ChildrenActivity after = Robolectric.buildActivity(ChildrenActivity.class).setup().get();
        com.cyvaria.ziyue.LoadPagerFragment list = (com.cyvaria.ziyue.LoadPagerFragment)
                after.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
        // The list answers, now with no child.
        Session.waitFor(after, () -> list.data != null);
        // The data must be an empty list, not null; null would mean the list had not answered yet.
        assertTrue(((java.util.List<?>) list.data).isEmpty());
        String left = Screens.show(after);
        assertFalse(left, left.contains("小明"));
    }
}
