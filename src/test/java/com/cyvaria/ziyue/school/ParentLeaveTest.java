/*
 * Drives a parent's leave request end to end under Robolectric against the stub ApiServer. The
 * leave list starts the request form. The form's child dialog and the child-class screen (started
 * for a result) fill in who is away and which class is told. Two wheel pickers set the begin and
 * end. Submitting must finish the form and show a success toast. The list was paused while the
 * form ran; it is then resumed and must show the new request with the child and the class.
 */
package com.cyvaria.ziyue.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.school.ui.AskForLeaveActivity;
import com.cyvaria.ziyue.school.ui.ChooseChildClassActivity;
import com.cyvaria.ziyue.school.ui.LeaveActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.view.wheelView.WheelViewTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A parent asks for leave for a child and sees it in the leave list. */
@RunWith(RobolectricTestRunner.class)
public class ParentLeaveTest {

    /**
     * A fresh stub server for each test, so the accounts each School builds are the only data the
     * test sees.
     */
    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    /** The dialog the screen shows under the tag, once it is there. */
    static DialogFragment dialog(AskForLeaveActivity a, String tag) {
        // The dialog is added through the fragment manager only after the click has been
        // processed, so the lookup polls for the tag instead of reading it at once.
        School.until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void parentAsksForLeave() {
        // School registers both accounts and logs in the teacher; use then switches the saved
        // session to the parent and loads the parent's roles, so the leave list opens as a parent.
        School school = new School();
        School.use(school.parent);
        ActivityController<LeaveActivity> list = Robolectric.buildActivity(LeaveActivity.class).setup();
        list.get().findViewById(R.id.tv_operator).performClick();
        // The tap only asks Robolectric to start the form; the test reads the started intent and
        // builds the form itself from it.
        Intent next = Screens.next(list.get());
        assertEquals(AskForLeaveActivity.class.getName(), next.getComponent().getClassName());
        // Paused here and resumed near the end, so the final check sees the list after a resume,
        // as on returning from the form.
        list.pause();
        AskForLeaveActivity ask = Robolectric.buildActivity(AskForLeaveActivity.class, next).setup().get();

        // A single tap can come before the children have loaded, so the tap is repeated with
        // idling until the LoginDialogFragment tag is present.
        School.until(() -> {
            ask.findViewById(R.id.rl_childList).performClick();
            Screens.idle(10);
            return ask.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null;
        });
        ListView children = (ListView) dialog(ask, "LoginDialogFragment").getDialog().findViewById(R.id.lv_choose_child);
        // Position 0 is the only child School gives the parent, 小明.
        children.performItemClick(null, 0, 0);

        ask.findViewById(R.id.rl_child_class).performClick();
        // The class screen is started for a result: the test builds it from that intent, picks its
        // first class, submits, and hands the result code and intent back through receiveResult,
        // as the system would.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(ChooseChildClassActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChooseChildClassActivity classes = Robolectric.buildActivity(ChooseChildClassActivity.class, asked.intent).setup().get();
        ((ListView) classes.findViewById(R.id.lv_receiver)).performItemClick(null, 0, 0);
        classes.findViewById(R.id.tv_operator).performClick();
        Shadows.shadowOf(ask).receiveResult(asked.intent, Shadows.shadowOf(classes).getResultCode(), Shadows.shadowOf(classes).getResultIntent());

        // The begin picker turned three days on and cancelled shows today again, and writes today.
        ask.findViewById(R.id.rl_leave_begin).performClick();
        Screens.idle(10);
        ((WheelViewTime) dialog(ask, "WheelViewFragment").getDialog().findViewById(R.id.wvt_leave_day)).setCurrentItem(3);
        dialog(ask, "WheelViewFragment").getDialog().findViewById(R.id.tv_cancel).performClick();
        Screens.idle(10);
        ask.findViewById(R.id.rl_leave_begin).performClick();
        Screens.idle(10);
        // The second opening confirms without turning. The begin text must start with today
        // formatted "yyyy-MM-dd " (trailing space), so the time part follows the date.
        dialog(ask, "WheelViewFragment").getDialog().findViewById(R.id.tv_make_sure).performClick();
        Screens.idle(10);
        assertTrue(((TextView) ask.findViewById(R.id.tv_begin_time)).getText().toString().startsWith(
                new java.text.SimpleDateFormat("yyyy-MM-dd ", java.util.Locale.US).format(new java.util.Date())));
        ask.findViewById(R.id.rl_leave_end).performClick();
        Screens.idle(10);
        // The end picker is set one item on from its first day before confirming.
        DialogFragment wheel = dialog(ask, "WheelViewFragment");
        ((WheelViewTime) wheel.getDialog().findViewById(R.id.wvt_leave_day)).setCurrentItem(1);
        wheel.getDialog().findViewById(R.id.tv_make_sure).performClick();
        ((EditText) ask.findViewById(R.id.et_notice_msg)).setText("去医院复查");
        Screens.show(ask);
        ask.findViewById(R.id.tv_operator).performClick();
        // The form finishes only once the submit call has come back, so the test waits for
        // isFinishing before it reads the toast.
        School.until(ask::isFinishing);
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());

        list.resume();
        String shown = School.shows(list.get(), "去医院复查");
        // The row names the child in parentheses and the receiving class School set up, 三年级（1）班.
        assertTrue(shown, shown.contains("请假消息：(小明)") && shown.contains("接收人：三年级（1）班"));
    }
}
