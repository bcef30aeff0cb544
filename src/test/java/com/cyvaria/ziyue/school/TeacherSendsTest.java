/*
 * Covers teacher-side sending under Robolectric against the stub ApiServer: homework to two
 * classes, homework with only a picture, and a class notice. Each flow opens a list screen and
 * builds the form from the intent that screen started. The subject and receivers are filled
 * through child screens that were started for a result; their results are handed back with
 * receiveResult. The form is then submitted, and the test waits for it to finish and show its
 * toast. The first homework test and the notice test then switch the session to the parent and
 * read what arrived, through the inbox rows or directly through NoticeManager. The subject helper
 * is the subject-entry step shared by both homework tests.
 */
package com.cyvaria.ziyue.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaria.ziyue.Camera;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.EditSubjectActivity;
import com.cyvaria.ziyue.activity.NoticeActivity;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.NoticeModel;
import com.cyvaria.ziyue.school.api.ApplyManager;
import com.cyvaria.ziyue.school.api.NoticeManager;
import com.cyvaria.ziyue.school.ui.AssignHomeWorkActivity;
import com.cyvaria.ziyue.school.ui.ChooseClassReceiverActivity;
import com.cyvaria.ziyue.school.ui.ChooseNoticeReceiveClassActivity;
import com.cyvaria.ziyue.school.ui.SendNoticeActivity;
import com.cyvaria.ziyue.school.ui.HomeworkActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A teacher assigns homework and sends a notice. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSendsTest {

    /**
     * A new server for each test, so each test's School starts from empty server data.
     */
    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    /** The teacher also masters 三年级（2）班, with the parent's second child 韩梅梅, and sends to both classes: the parent's list has a row for each child. */
    @Test
    public void teacherAssignsHomework() {
        School school = new School();
        // The teacher joins a second class, 301002. The parent applies there for 韩梅梅, and the
        // teacher, still logged in from School, agrees. The parent then has one child in each of
        // the teacher's classes.
        ApiServer.joinClass(school.teacher.id, "301002", "TEACHER", null);
        School.Result<Object> agreed = new School.Result<>();
        ApplyManager.getInstance().updateApplyStatus(agreed, ApiServer.joinClass(school.parent.id, "301002", "PARENT", "韩梅梅"), "AGREE");
        agreed.get();
        // Opened while the teacher is still the logged-in account.
        HomeworkActivity list = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        // the bar of 作业 | 我接收的 and 布置作业 sits at the top, and the list fills the screen below it
        View listed = list.findViewById(R.id.lv_homework);
        // Layout check: the bar holding tv_operator ends at or above the list's top, and the
        // list's bottom equals its parent's height, so the list reaches the foot of its container.
        assertTrue(((View) list.findViewById(R.id.tv_operator).getParent()).getBottom() <= listed.getTop() && listed.getBottom() == ((View) listed.getParent()).getHeight());
        Screens.tap(list, "布置作业");
        Intent next = Screens.next(list);
        assertEquals(AssignHomeWorkActivity.class.getName(), next.getComponent().getClassName());
        AssignHomeWorkActivity assign = Robolectric.buildActivity(AssignHomeWorkActivity.class, next).setup().get();

        subject(assign, "数学");

        Screens.tap(assign.findViewById(R.id.rl_receiver));
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(assign).getNextStartedActivityForResult();
        assertEquals(ChooseClassReceiverActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChooseClassReceiverActivity choose = Robolectric.buildActivity(ChooseClassReceiverActivity.class, asked.intent).setup().get();
        ListView classes = (ListView) choose.findViewById(R.id.lv_receiver);
        // The class list loads from the server, so the test waits until both of the teacher's
        // classes are in the adapter before clicking.
        School.until(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2);
        assertTrue(Screens.show(choose), Screens.texts(choose).startsWith("返回 | 选择班级 | 提交 | "));
        // Clicking positions 0 and 1 selects both classes as receivers.
        classes.performItemClick(null, 0, 0);
        classes.performItemClick(null, 1, 0);
        Screens.tap(choose, "提交");
        Shadows.shadowOf(assign).receiveResult(asked.intent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());

        ((EditText) assign.findViewById(R.id.et_homework)).setText("练习册第12页");
        // Before any picture is added the form shows 上传图片; the picture-only test checks that this
        // text is gone after a shot.
        assertTrue(Screens.show(assign), Screens.texts(assign).startsWith("返回 | 布置作业 | 提交 | ") && Screens.texts(assign).contains("上传图片"));
        Screens.tap(assign, "提交");
        School.until(assign::isFinishing);
        assertEquals("布置作业成功，你可以在10分中内撤回这条信息", ShadowToast.getTextOfLatestToast());

        // From here on the session is the parent's, so the inbox lists what the parent received.
        School.use(school.parent);
        HomeworkActivity inbox = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) inbox.findViewById(R.id.lv_homework)).getRefreshableView();
        // The inbox fills asynchronously; the adapter is read through SchoolNoticeTest.items until
        // it has at least one row.
        School.until(() -> SchoolNoticeTest.items(rows) != null && SchoolNoticeTest.items(rows).getCount() > 0);
        StringBuilder shown = new StringBuilder();
        // Each row is rendered with getView and appended as "type content | ", e.g. "数学(小明)
        // 练习册第12页 | " for the first child.
        for (int i = 0; i < SchoolNoticeTest.items(rows).getCount(); i++) {
            View row = SchoolNoticeTest.items(rows).getView(i, null, rows);
            shown.append(((TextView) row.findViewById(R.id.tv_homework_type)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.tv_homework_content)).getText()).append(" | ");
        }
        // One homework sent to two classes yields two rows for the parent, one per child, each
        // naming its child after the subject.
        assertEquals(2, SchoolNoticeTest.items(rows).getCount());
        assertTrue(shown.toString(), shown.toString().contains("数学(小明) 练习册第12页 | ") && shown.toString().contains("数学(韩梅梅) 练习册第12页 | "));
    }

    /** A picture from the form's picker (its camera tile) and no words: the homework goes out. */
    @Test
    public void teacherAssignsPictureOnlyHomework() {
        // Only School's single class exists here, so the receiver list's first row is the one
        // class the teacher masters.
        new School();
        HomeworkActivity list = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        Screens.tap(list, "布置作业");
        AssignHomeWorkActivity assign = Robolectric.buildActivity(AssignHomeWorkActivity.class, Screens.next(list)).setup().get();
        subject(assign, "语文");
        Screens.tap(assign.findViewById(R.id.rl_receiver));
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(assign).getNextStartedActivityForResult();
        ChooseClassReceiverActivity choose = Robolectric.buildActivity(ChooseClassReceiverActivity.class, asked.intent).setup().get();
        ListView classes = (ListView) choose.findViewById(R.id.lv_receiver);
        School.until(() -> classes.getAdapter() != null && classes.getAdapter().getCount() > 0);
        classes.performItemClick(null, 0, 0);
        Screens.tap(choose, "提交");
        Shadows.shadowOf(assign).receiveResult(asked.intent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());

        // The upload tile opens the picker. External storage is marked mounted before
        // Camera.shootInPicker takes a 40 by 30 picture through the picker's camera tile.
        Screens.tap(assign.findViewById(R.id.iv_upload_file));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Camera.shootInPicker(assign, 40, 30);
        // Once the picture is attached the 上传图片 placeholder is gone; the homework text stays empty
        // all the way to submitting.
        assertFalse(Screens.show(assign), Screens.texts(assign).contains("上传图片"));
        Screens.tap(assign, "提交");
        School.until(assign::isFinishing);
        assertEquals("布置作业成功，你可以在10分中内撤回这条信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherSendsNoticeToClass() {
        // The School is kept so the parent's session can be used for the final check.
        School school = new School();
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        Screens.tap(list, "发通知");
        Intent next = Screens.next(list);
        assertEquals(SendNoticeActivity.class.getName(), next.getComponent().getClassName());
        SendNoticeActivity send = Robolectric.buildActivity(SendNoticeActivity.class, next).setup().get();

        Screens.tap(send.findViewById(R.id.rl_receiver));
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(send).getNextStartedActivityForResult();
        assertEquals(ChooseNoticeReceiveClassActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChooseNoticeReceiveClassActivity choose = Robolectric.buildActivity(ChooseNoticeReceiveClassActivity.class, asked.intent).setup().get();
        ExpandableListView groups = (ExpandableListView) choose.findViewById(R.id.expandableListView);
        // The groups load from the server; the first click waits until the expandable adapter
        // exists.
        School.until(() -> groups.getExpandableListAdapter() != null);
        assertTrue(Screens.show(choose), Screens.texts(choose).startsWith("返回 | 接收人 | 确定 | "));
        // Clicks flat position 1, passing the view the adapter renders for that position; this is
        // the receiver the notice is sent to.
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 0);
        Screens.tap(choose, "确定");
        Shadows.shadowOf(send).receiveResult(asked.intent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());

        ((EditText) send.findViewById(R.id.et_notice_msg)).setText("明天春游，请带午餐");
        assertTrue(Screens.show(send), Screens.texts(send).startsWith("返回 | 发布通知 | 提交 | ") && Screens.texts(send).contains("上传图片"));
        Screens.tap(send, "提交");
        School.until(send::isFinishing);
        assertEquals("通知发布成功，你可以在10分中内撤回这条通知", ShadowToast.getTextOfLatestToast());

        School.use(school.parent);
        School.Result<HttpListResult<NoticeModel>> got = new School.Result<>();
        // Reads the parent's received notices directly: page 1, size 10, of the received type. The
        // first item must be the notice just sent, and ownerPartyName gives the child it reached
        // the parent through, 小明.
        NoticeManager.getInstance().getNoticeList(got, school.parent.id, 1, 10, NoticeActivity.RECEIVED_TYPE, null);
        NoticeModel received = got.get().list.get(0);
        assertEquals("明天春游，请带午餐", received.content);
        assertEquals("小明", received.ownerPartyName);
    }

    /** Types the subject on the form's subject screen and hands it back to the form. */
    private static void subject(AssignHomeWorkActivity assign, String name) {
        Screens.tap(assign.findViewById(R.id.rl_subject));
        // The subject screen is started for a result. The name typed there reaches the form only
        // through receiveResult with the subject screen's result code and intent.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(assign).getNextStartedActivityForResult();
        EditSubjectActivity subject = Robolectric.buildActivity(EditSubjectActivity.class, asked.intent).setup().get();
        ((EditText) subject.findViewById(R.id.et_edit_subject)).setText(name);
        Screens.tap(subject, "提交");
        Shadows.shadowOf(assign).receiveResult(asked.intent, Shadows.shadowOf(subject).getResultCode(), Shadows.shadowOf(subject).getResultIntent());
    }
}
