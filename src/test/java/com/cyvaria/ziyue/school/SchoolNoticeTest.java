package com.cyvaria.ziyue.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.school.ui.HomeWorkFeedBackActivity;
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A11: school notifications opened from pushes. */
@RunWith(RobolectricTestRunner.class)
public class SchoolNoticeTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    private static Homework publish(School school, String content) {
        School.use(school.teacher);
        School.Result<Homework> sent = new School.Result<>();
        HomeworkManager.getInstance().publishHomework(sent, school.teacher.id, content, "语文", new String[]{"c1"});
        return sent.get();
    }

    /** The detail as the logged-in person gets it from the server. */
    private static HomeWorkDetailModel detail(String homeworkId) {
        School.Result<HomeWorkDetailModel> got = new School.Result<>();
        HomeworkManager.getInstance().getHomeworkDetail(got, homeworkId);
        return got.get();
    }

    @Test
    public void parentReadsHomeworkFromPushAndSendsFeedback() {
        School school = new School();
        Homework hw = publish(school, "背诵第三课");
        School.use(school.parent);

        Intent next = School.openPush("HOMEWORK", hw.homeworkId, "新作业");
        assertEquals(HomeworkDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeworkDetailActivity> detail = School.open(HomeworkDetailActivity.class, next, "背诵第三课");
        String shown = Screens.texts(detail.get());
        assertTrue(shown, shown.contains("语文") && shown.contains("来自：用户0001"));
        School.until(() -> "READ".equals(detail(hw.homeworkId).recv.get(0).readFlag));
        assertEquals("READ", detail(hw.homeworkId).recv.get(0).readFlag);

        detail.get().findViewById(R.id.tv_send_feedback).performClick();
        next = Screens.next(detail.get());
        assertEquals(HomeWorkFeedBackActivity.class.getName(), next.getComponent().getClassName());
        detail.pause();
        HomeWorkFeedBackActivity feedback = Robolectric.buildActivity(HomeWorkFeedBackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("已背熟");
        feedback.findViewById(R.id.tv_submit).performClick();
        School.until(feedback::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        detail.resume();
        shown = School.shows(detail.get(), "已背熟");
        assertTrue(shown, shown.contains("用户0002"));
    }
}
