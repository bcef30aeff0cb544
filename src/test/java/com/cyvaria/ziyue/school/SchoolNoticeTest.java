/*
 * Drives the school screens end to end under Robolectric against the in-memory ApiServer. Each
 * test builds a School, has one account create data through the app's own managers or through
 * ApiServer.publishScore, then switches account with School.use and opens the matching detail
 * screen from a push intent. Server state starts empty for every test, because the before and
 * after methods start and stop the server, so ids from one test never reach another. A screen that
 * hands off to a second activity is paused while that activity runs and resumed after it finishes,
 * so the reloaded first screen can be checked. Read flags and feedback are then checked on the
 * server through the same managers, with the account switched to whoever owns the read list.
 */
package com.cyvaria.ziyue.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.fragment.ConfirmDialogFragment;
import com.cyvaria.ziyue.http.ApiException;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.LeaveModel;
import com.cyvaria.ziyue.model.NoticeDetailModel;
import com.cyvaria.ziyue.model.NoticeModel;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.school.api.LeaveService;
import com.cyvaria.ziyue.school.api.NoticeManager;
import com.cyvaria.ziyue.school.ui.ScoreDetailActivity;
import com.cyvaria.ziyue.school.ui.TeacherReplyHomeworkFeedBackActivity;
import com.cyvaria.ziyue.activity.NoticeDetailActivity;
import com.cyvaria.ziyue.school.ui.LeaveActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.school.ui.LeaveDetailActivity;
import com.cyvaria.ziyue.school.ui.LeaveReplyActivity;
import com.cyvaria.ziyue.school.ui.HomeWorkFeedBackActivity;
import com.cyvaria.ziyue.school.ui.HomeworkActivity;
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;
import com.cyvaria.ziyue.stub.server.ApiServer;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** School notifications opened from pushes. */
@RunWith(RobolectricTestRunner.class)
public class SchoolNoticeTest {

    /**
     * Runs before each test. ApiServer.start returns at once if a server is still running;
     * otherwise it begins with an empty store and takes the earlier port again when it is free,
     * since RetrofitClient keeps the base URL it was built with.
     */
    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    /**
     * Stopping drops everything the server kept, so the next test's start begins with no homework,
     * leaves or notices. The URL properties stay set, so the port can be taken again.
     */
    @After
    public void stop() {
        ApiServer.stop();
    }

    /**
     * Publishes homework as the school's teacher for the class code c1 and returns the answer. It
     * leaves the teacher as the current account, so callers switch with School.use before acting
     * as the parent.
     */
    private static Homework publish(School school, String content) {
        School.use(school.teacher);
        School.Result<Homework> sent = new School.Result<>();
        HomeworkManager.getInstance().publishHomework(sent, school.teacher.id, content, "语文", new String[]{"c1"});
        return sent.get();
    }

    /** The detail as the logged-in person gets it from the server. */
    private static HomeWorkDetailModel detail(String homeworkId) {
        // The detail is fetched anew on each call, so a poll that calls this method sees a read
        // flag that changed after the screen opened.
        School.Result<HomeWorkDetailModel> got = new School.Result<>();
        HomeworkManager.getInstance().getHomeworkDetail(got, homeworkId);
        return got.get();
    }

    @Test
    public void parentReadsHomeworkFromPushAndSendsFeedback() {
        School school = new School();
        Homework hw = publish(school, "背诵第三课");
        School.use(school.parent);

        // The push type and id decide the target screen. The class is checked before the screen is
        // built from that intent.
        Intent next = School.openPush("HOMEWORK", hw.homeworkId, "新作业");
        assertEquals(HomeworkDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<HomeworkDetailActivity> detail = School.open(HomeworkDetailActivity.class, next, "背诵第三课");
        String shown = Screens.texts(detail.get());
        assertTrue(shown, shown.contains("语文") && shown.contains("来自：用户0001"));
        // The first receiver's read flag may reach the server only after the detail screen is
        // open, so it is polled before it is asserted.
        School.until(() -> "READ".equals(detail(hw.homeworkId).recv.get(0).readFlag));
        assertEquals("READ", detail(hw.homeworkId).recv.get(0).readFlag);

        // The receiver's feedback list tells the screen to offer 发送反馈.
        assertTrue(School.shows(detail.get(), "发送反馈"), Screens.texts(detail.get()).contains("发送反馈"));
        Screens.tap(detail.get(), "发送反馈");
        next = Screens.next(detail.get());
        assertEquals(HomeWorkFeedBackActivity.class.getName(), next.getComponent().getClassName());
        // The detail is paused while the feedback screen runs and resumed after it finishes, so
        // the new feedback is expected on the resumed screen together with the parent's user name.
        detail.pause();
        HomeWorkFeedBackActivity feedback = Robolectric.buildActivity(HomeWorkFeedBackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("已背熟");
        Screens.tap(feedback, "提交");
        School.until(feedback::isFinishing);
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        detail.resume();
        shown = School.shows(detail.get(), "已背熟");
        assertTrue(shown, shown.contains("用户0002"));
    }

    /** The rows of a list without its header and footer views. */
    static ListAdapter items(ListView list) {
        // Adapters of lists with header or footer views come wrapped in HeaderViewListAdapter;
        // unwrapping it gives a row count without those views, so a single homework counts as 1.
        // The result is null until the list has an adapter, which is why callers poll for it.
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The teacher opens the homework list, picks "我发送的" and taps the one row: the screen that row opens. */
    private static Intent openFromSentList() {
        // setup() takes the activity through create, start and resume, so the list starts loading
        // its first tab right away.
        HomeworkActivity list = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_homework)).getRefreshableView();
        School.until(() -> items(rows) != null);
        // The first tab lists received homework, and the sender of the only homework has received
        // none, so the count is 0 before the switch.
        assertEquals("我接收的 is empty for the sender", 0, items(rows).getCount());
        // The selector is clicked again on each poll until a popup window exists.
        School.until(() -> {
            list.findViewById(R.id.rl_pull_select).performClick();
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView choices = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The last popup choice is taken to be 我发送的. The wait that follows checks both that title
        // and exactly one row, so a reordered popup fails there.
        choices.performItemClick(null, choices.getAdapter().getCount() - 1, 0);
        School.until(() -> Screens.texts(list).contains("我发送的") && items(rows) != null && items(rows).getCount() == 1);
        // getView with a null convertView inflates a new row bound to item 0, so its labels and
        // click listener can be used without the list laying it out.
        View row = items(rows).getView(0, null, rows);
        assertTrue(Screens.texts(list), ((TextView) row.findViewById(R.id.tv_homework_from)).getText().toString().contains("接收人：三年级（1）班"));
        // Clicking the content area starts the detail activity. Screens.next gives that intent,
        // which the caller opens itself.
        row.findViewById(R.id.rl_homework_content).performClick();
        Intent next = Screens.next(list);
        assertEquals(HomeworkDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void teacherSeesWhoReadAndWithdrawsHomework() {
        School school = new School();
        Homework hw = publish(school, "预习第四课");
        // The detail is opened expecting 未阅读（1）, because the one receiving parent has not read the
        // homework yet.
        HomeworkDetailActivity detail = School.open(HomeworkDetailActivity.class, openFromSentList(), "未阅读（1）").get();
        String shown = Screens.texts(detail);
        // startsWith pins the title bar order: back, the title, then the withdraw action that the
        // sender's screen carries.
        assertTrue(shown, shown.startsWith("返回 | 作业详情 | 撤回 | ") && shown.contains("预习第四课") && shown.contains("接收人：三年级（1）班") && shown.contains("已阅读（0）"));
        // The sender is offered no feedback: only a receiver's screen shows 发送反馈.
        assertFalse(shown, shown.contains("发送反馈"));
        // The unread tab switches the reader list to the receivers who have not read the homework,
        // where the child appears.
        Screens.tap(detail, "未阅读（1）");
        assertTrue(School.shows(detail, "小明"), Screens.texts(detail).contains("小明"));

        Screens.tap(detail, "撤回");
        // The confirmation is a dialog fragment looked up by its tag. The short idle lets its
        // transaction finish first; without it, the lookup could find nothing.
        Screens.idle(100);
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("HomeworkComfirmDialogFragment");
        confirm.getDialog().findViewById(R.id.tv_comfirm_sure).performClick();
        School.until(detail::isFinishing);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        // This result is polled on done rather than read with get(), because the call is expected
        // to end in an error. After withdrawal, that error is found as an ApiException.
        School.Result<HomeWorkDetailModel> gone = new School.Result<>();
        HomeworkManager.getInstance().getHomeworkDetail(gone, hw.homeworkId);
        School.until(() -> gone.done);
        assertTrue(String.valueOf(gone.error), gone.error instanceof ApiException);
    }

    @Test
    public void teacherReadsLeaveFromPushAndReplies() {
        School school = new School();
        School.use(school.parent);
        // The leave is asked for the parent's first child, whose id comes from the server's child
        // list.
        School.Result<List<Child>> children = new School.Result<>();
        ChildManager.getInstance().getChildrenList(children);
        School.Result<Object> asked = new School.Result<>();
        LeaveService.getInstance().createLeave(asked, school.parent.id, "发烧请假一天", children.get().get(0).id, null,
                "2017-03-01 08:00", "2017-03-01 17:00");
        asked.get();
        School.Result<HttpListResult<LeaveModel>> sent = new School.Result<>();
        // The leave id is read back from the parent's sent list, because createLeave's answer is
        // only taken as an Object.
        LeaveService.getInstance().getLeaveList(sent, school.parent.id, "", 1, 10, LeaveActivity.SENT_TYPE);
        String leaveId = sent.get().list.get(0).leaveId;
        School.use(school.teacher);

        Intent next = School.openPush("LEAVE", leaveId, "请假");
        assertEquals(LeaveDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LeaveDetailActivity> detail = School.open(LeaveDetailActivity.class, next, "发烧请假一天");
        String shown = Screens.texts(detail.get());
        assertTrue(shown, shown.contains("来自：三年级（1）班 小明") && shown.contains("2017-03-01 08:00至2017-03-01 17:00") && shown.contains("回复"));
        // The parent's account is switched in because the read flag shows on the parent's sent
        // list. The teacher is switched back before the reply.
        School.use(school.parent);
        School.until(() -> {
            School.Result<HttpListResult<LeaveModel>> seen = new School.Result<>();
            LeaveService.getInstance().getLeaveList(seen, school.parent.id, "", 1, 10, LeaveActivity.SENT_TYPE);
            return "READ".equals(seen.get().list.get(0).readFlag);
        });
        School.use(school.teacher);

        Screens.tap(detail.get(), "回复");
        next = Screens.next(detail.get());
        assertEquals(LeaveReplyActivity.class.getName(), next.getComponent().getClassName());
        detail.pause();
        LeaveReplyActivity reply = Robolectric.buildActivity(LeaveReplyActivity.class, next).setup().get();
        ((EditText) reply.findViewById(R.id.et_feedback)).setText("  ");
        Screens.tap(reply, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        ((EditText) reply.findViewById(R.id.et_feedback)).setText("好的，注意休息");
        Screens.tap(reply, "提交");
        School.until(reply::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        detail.resume();
        shown = School.shows(detail.get(), "好的，注意休息");
        // After a reply, the detail shows it with the teacher's user name and no longer offers 回复
        // in the title bar; this is checked as 回复 followed by the separator.
        assertTrue(shown, shown.contains("用户0001") && !shown.contains("回复 |"));
        // The title bar's back arrow closes the detail.
        Screens.tap(detail.get(), "返回");
        assertTrue(detail.get().isFinishing());
    }

    @Test
    public void parentReadsNoticeFromPush() {
        School school = new School();
        School.Result<Object> sent = new School.Result<>();
        // A notice with the ALL scope for class c1, published as the teacher. Its id is read from
        // the teacher's own list, where it is the first and only row in an empty store.
        NoticeManager.getInstance().publishNotice(sent, school.teacher.id, "周五下午开家长会", "ALL", new String[]{"c1"}, null);
        sent.get();
        School.Result<HttpListResult<NoticeModel>> mine = new School.Result<>();
        NoticeManager.getInstance().getNoticeList(mine, school.teacher.id, 1, 10, "1", null);
        String noticeId = mine.get().list.get(0).informationId;
        School.use(school.parent);

        Intent next = School.openPush("INFORMATION", noticeId, "通知");
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The title carries the child's name in brackets, because the parent receives the notice
        // for the child.
        String shown = School.shows(School.open(NoticeDetailActivity.class, next, "周五下午开家长会").get(), "来自");
        assertTrue(shown, shown.contains("通知(小明)") && shown.contains("来自：用户0001"));
        School.use(school.teacher);
        // The teacher's detail lists the readers; the single reader appears once the parent's
        // opening has reached the server.
        School.until(() -> {
            School.Result<NoticeDetailModel> seen = new School.Result<>();
            NoticeManager.getInstance().getNoticeDetail(seen, noticeId);
            return seen.get().read.size() == 1;
        });
        School.Result<NoticeDetailModel> seen = new School.Result<>();
        NoticeManager.getInstance().getNoticeDetail(seen, noticeId);
        assertEquals("小明", seen.get().read.get(0).ownerPartyName);
    }

    @Test
    public void parentReadsScoreFromPush() {
        School school = new School();
        // publishScore stands in for the portal's score entry. It keys scores by child name and
        // returns the scoreId that the SCORE push carries.
        String scoreId = ApiServer.publishScore(school.teacher.id, "301001", "期中考试", "数学", "2017-04-20",
                Collections.singletonMap("小明", "95"));
        School.use(school.parent);

        Intent next = School.openPush("SCORE", scoreId, "成绩");
        assertEquals(ScoreDetailActivity.class.getName(), next.getComponent().getClassName());
        String shown = Screens.texts(School.open(ScoreDetailActivity.class, next, "期中考试").get());
        // endsWith pins the last block: exam time, subject and the child's score, each followed by
        // the separator.
        assertTrue(shown, shown.contains("成绩消息(小明) | 来自：用户0001 ") && shown.endsWith("考试时间：2017-04-20 | 数学 | 95 |"));
        // The teacher, opening the same score, sees who has read it.
        School.use(school.teacher);
        // The same intent is opened as the teacher, who sees the read tally instead of a score:
        // one read, none unread.
        shown = School.shows(School.open(ScoreDetailActivity.class, next, "已阅读（1）").get(), "小明");
        assertTrue(shown, shown.contains("接收人：三年级（1）班") && shown.contains("考试科目：数学") && shown.contains("未阅读（0）") && shown.contains("小明"));
    }

    @Test
    public void homeworkPushThatCannotBeShown() {
        School school = new School();
        Homework hw = publish(school, "背诵第五课");
        School.Result<Object> withdrawn = new School.Result<>();
        // The homework is withdrawn before any push is opened, so the detail request for its id is
        // refused with the server's message.
        HomeworkManager.getInstance().delete(withdrawn, hw.homeworkId);
        withdrawn.get();

        // Withdrawn before the parent opens the push: the server's message is shown, nothing else.
        School.use(school.parent);
        HomeworkDetailActivity detail = School.open(HomeworkDetailActivity.class, School.openPush("HOMEWORK", hw.homeworkId, "新作业"), "作业详情").get();
        School.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("作业不存在", ShadowToast.getTextOfLatestToast());
        // The content view stays empty, because no detail arrived.
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        // Opened while logged out: the login screen opens.
        AppUtils.logout();
        // Without a token, the detail request is answered with 30002, so the app starts
        // LoginActivity and toasts the server's 请先登录 message.
        School.open(HomeworkDetailActivity.class, School.openPush("HOMEWORK", hw.homeworkId, "新作业"), "作业详情");
        // peek is polled so that the started intent stays queued for getNextStartedActivity, which
        // removes it.
        School.until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherRepliesToParentFeedback() {
        School school = new School();
        Homework hw = publish(school, "抄写生字");
        School.use(school.parent);
        School.Result<HomeWorkDetailModel> got = new School.Result<>();
        HomeworkManager.getInstance().getHomeworkDetail(got, hw.homeworkId);
        // The receiver row's owner party id is the child that the feedback is sent for.
        String childId = got.get().recv.get(0).ownerPartyId;
        School.Result<Object> fed = new School.Result<>();
        // The feedback is sent through the manager as the parent and addressed to the teacher, so
        // the teacher's reader list has a thread to open.
        HomeworkManager.getInstance().submitFeedback(fed, hw.homeworkId, null, school.teacher.id, childId, school.parent.id, "写完了，请检查");
        fed.get();
        School.use(school.teacher);

        HomeworkDetailActivity detail = School.open(HomeworkDetailActivity.class, openFromSentList(), "已阅读（1）").get();
        ListView readers = (ListView) detail.findViewById(R.id.lv_listView);
        // The first reader row is clicked with a view bound by getView, which opens that child's
        // feedback thread.
        readers.performItemClick(readers.getAdapter().getView(0, null, readers), 0, 0);
        Intent next = Screens.next(detail);
        assertEquals(TeacherReplyHomeworkFeedBackActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TeacherReplyHomeworkFeedBackActivity> thread = School.open(TeacherReplyHomeworkFeedBackActivity.class, next, "写完了，请检查");
        // The thread's 发送反馈 opens the same feedback screen the parent uses; here it sends a reply,
        // toasted as 提交回复成功.
        Screens.tap(thread.get(), "发送反馈");
        next = Screens.next(thread.get());
        thread.pause();
        HomeWorkFeedBackActivity reply = Robolectric.buildActivity(HomeWorkFeedBackActivity.class, next).setup().get();
        ((EditText) reply.findViewById(R.id.et_feedback)).setText("很好，字很工整");
        Screens.tap(reply, "提交");
        School.until(reply::isFinishing);
        assertEquals("提交回复成功", ShadowToast.getTextOfLatestToast());
        thread.resume();
        assertTrue(School.shows(thread.get(), "很好，字很工整"), Screens.texts(thread.get()).contains("很好，字很工整"));

        School.use(school.parent);
        // The parent opens the push again and sees both the parent's own feedback and the
        // teacher's reply on the detail.
        String shown = School.shows(School.open(HomeworkDetailActivity.class, School.openPush("HOMEWORK", hw.homeworkId, "作业"), "抄写生字").get(), "很好，字很工整");
        assertTrue(shown, shown.contains("写完了，请检查") && shown.contains("很好，字很工整"));
    }
}
