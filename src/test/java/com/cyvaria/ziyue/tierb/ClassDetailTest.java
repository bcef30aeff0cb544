/*
 * Robolectric tests of TAndCClassDetailActivity against a fresh ApiServer, seen first by a parent
 * and then by the class master. The parent opens the child's class with child extras, leaves it
 * through the exit dialog, and the children list read again shows the child with no class. Logged
 * in as the class master, the same screen with only a class id opens the subject editor for a
 * result, and the result is passed back by hand.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.EditSubjectActivity;
import com.cyvaria.ziyue.child.ui.ChildrenActivity;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.school.ui.TAndCClassDetailActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A parent's view of the child's class (TAndCClassDetailActivity), taking the child out of it, and the teacher's subject. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<Child> children() {
        ChildrenActivity page = Robolectric.buildActivity(ChildrenActivity.class).setup().get();
        LoadPagerFragment list = (LoadPagerFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
        Session.waitFor(page, () -> list.data != null);
        return (List<Child>) list.data;
    }

    @Test
    public void parentTakesChildOutOfClass() {
        Session.parentWithChild("13800000181", "13800000182", "小刚");
        // The first child's first class id is reused later for the master's view.
        Child child = children().get(0);
        String classId = child.classList.get(0).classId;

        // Passing the child id and name opens the parent's view of the class; the master's view
        // later passes only classId.
        TAndCClassDetailActivity detail = Robolectric.buildActivity(TAndCClassDetailActivity.class, new Intent()
                .putExtra("classId", classId).putExtra("childId", child.childPersonId).putExtra("childName", child.childName))
                .setup().get();
        // The class code appears once the class detail has loaded.
        Session.waitFor(detail, () -> Screens.texts(detail).contains("301002"));
        String shown = Screens.show(detail);
        assertTrue(shown, shown.startsWith("TAndCClassDetailActivity: 返回 | 班级详情 | "));
        assertTrue(shown, shown.contains("三年级（2）班"));
        assertTrue(shown, shown.contains("我的小孩"));
        assertTrue(shown, shown.contains("小刚"));

        Screens.tap(detail, "退出班级");
        // The idle lets the exit dialog fragment attach before it is looked up by tag.
        Screens.idle(100);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                detail.getSupportFragmentManager().findFragmentByTag("ExitDialogFragment");
        dialog.getDialog().findViewById(R.id.tv_make_sure).performClick();
        Session.waitFor(detail::isFinishing);

        // A fresh read of the children shows the class list emptied on the server.
        assertTrue(children().get(0).classList.isEmpty());

        // The class master's view: the subject row opens EditSubjectActivity, and 提交 shows the new subject.
        Session.logIn("13800000181");
        TAndCClassDetailActivity teacher = Robolectric.buildActivity(TAndCClassDetailActivity.class,
                new Intent().putExtra("classId", classId)).setup().get();
        Session.waitFor(teacher, () -> Screens.texts(teacher).contains("301002"));
        // The subject row starts EditSubjectActivity for a result.
        Screens.tap(teacher.findViewById(R.id.rl_course));
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(teacher).getNextStartedActivityForResult();
        EditSubjectActivity subject = Robolectric.buildActivity(EditSubjectActivity.class, asked.intent).setup().get();
        ((EditText) subject.findViewById(R.id.et_edit_subject)).setText("美术");
        assertTrue(Screens.show(subject), Screens.texts(subject).startsWith("返回 | 修改科目名称 | 提交 |"));
        Screens.tap(subject, "提交");
        // The editor's result is handed to the master's screen, which then shows the new subject.
        Shadows.shadowOf(teacher).receiveResult(asked.intent, Shadows.shadowOf(subject).getResultCode(), Shadows.shadowOf(subject).getResultIntent());
        assertTrue(Screens.show(teacher).contains("美术"));
        Screens.tap(teacher, "返回");
        assertTrue(teacher.isFinishing());
    }
}
