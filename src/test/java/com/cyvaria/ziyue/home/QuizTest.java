/*
 * Tests the quiz that the portal's EXAM jump opens, on the screen of a freshly registered account.
 * quiz() registers the account, builds the portal, makes the jump and builds CrazyAnswerActivity
 * from the intent it starts. It then waits until the first question's title shows, and the tests
 * drive the quiz from there. Small helpers read the title, tap options and submit, and they find
 * the quiz's dialogs by fragment tag. Accounts are reset around every test, so no test sees
 * another test's login.
 */
package com.cyvaria.ziyue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.ui.WebActivity;
import com.cyvaria.ziyue.home.ui.CrazyAnswerActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.login.Accounts;
import com.cyvaria.ziyue.login.Wait;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The quiz, opened from the portal, its help and the prize page it leads to. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * The method carries both annotations, so JUnit runs it before and after each test. Each test
     * starts from reset accounts and leaves them reset.
     */
    @Before
    @After
    public void fresh() {
        Accounts.reset();
    }

    /** Logs a new person in and opens the quiz from the portal; returns it showing its first question. */
    static CrazyAnswerActivity openQuiz() {
        return quiz().get();
    }

    /**
     * Returns the controller rather than the activity so that a test can drive the lifecycle, as
     * the night-mode test does. It fails unless the jump starts CrazyAnswerActivity and the first
     * single-choice question appears within Wait.until's limit.
     */
    static ActivityController<CrazyAnswerActivity> quiz() {
        Accounts.registered("secret1");
        MainActivity main = ShellTest.main();
        ShellTest.bridge(main).jump("{\"type\":\"EXAM\"}");
        Intent next = Screens.next(main);
        assertEquals(CrazyAnswerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CrazyAnswerActivity> quiz = Robolectric.buildActivity(CrazyAnswerActivity.class, next).setup();
        assertTrue(Wait.until(() -> question(quiz.get()).startsWith("【单选】“学而时习之”")));
        return quiz;
    }

    static String question(CrazyAnswerActivity quiz) {
        // The search is scoped to fl_activity_base, so the question title is the tv_title inside
        // that container and not another view with the same id elsewhere in the window.
        View title = quiz.findViewById(R.id.fl_activity_base).findViewById(R.id.tv_title);
        // Returns "" while no such TextView exists, so Wait.until conditions can call startsWith
        // safely before the question loads.
        return title instanceof TextView ? ((TextView) title).getText().toString() : "";
    }

    static void chooseRadio(CrazyAnswerActivity quiz, int index) {
        Screens.tap(((RadioGroup) quiz.findViewById(R.id.rg_exam)).getChildAt(index));
    }

    static void commit(CrazyAnswerActivity quiz) {
        Screens.tap(quiz, "提交");
    }

    /** An option's text reads dark on the light page. */
    static boolean dark(View option) {
        int c = ((TextView) option).getCurrentTextColor();
        // The channel sum must be under 384. Black (0) is dark and white (765) is not; mid grey at
        // 0x80 per channel sums to exactly 384, so it does not count as dark.
        return Color.red(c) + Color.green(c) + Color.blue(c) < 3 * 0x80;
    }

    /**
     * Returns null while no fragment carries the tag, and the tests read that as the dialog not
     * being up yet.
     */
    static DialogFragment dialog(CrazyAnswerActivity quiz, String tag) {
        return (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Plays the quiz end to end. The submit button stays disabled until an option is chosen, and
     * the rule page is loaded into wv_rule. B is answered, then A, B and D, then the last question
     * is skipped, and the finish dialog's button opens the prize web page.
     */
    @Test
    public void answerTheQuizThenGoToThePrizePage() {
        CrazyAnswerActivity quiz = openQuiz();
        assertFalse(quiz.findViewById(R.id.bt_commit).isEnabled());
        assertTrue(Wait.until(() -> Shadows.shadowOf((WebView) quiz.findViewById(R.id.wv_rule)).getLastLoadData() != null));
        assertTrue(Shadows.shadowOf((WebView) quiz.findViewById(R.id.wv_rule)).getLastLoadData().data.contains("每题限时30秒"));
        assertTrue(dark(((RadioGroup) quiz.findViewById(R.id.rg_exam)).getChildAt(1)));
        chooseRadio(quiz, 1);
        assertEquals("选项 : B", ((TextView) quiz.findViewById(R.id.tv_answer)).getText().toString());
        commit(quiz);
        assertTrue(Wait.until(() -> question(quiz).startsWith("【多选】下列哪些是文房四宝？")));
        LinearLayout boxes = (LinearLayout) quiz.findViewById(R.id.ll_exam);
        assertTrue(dark(boxes.getChildAt(0)));
        // Indices 0, 1 and 3 are the first, second and fourth boxes, which the answer line reports
        // as "A,B,D".
        for (int i : new int[]{0, 1, 3}) {
            Screens.tap(boxes.getChildAt(i));
        }
        assertEquals("选项 : A,B,D", ((TextView) quiz.findViewById(R.id.tv_answer)).getText().toString());
        commit(quiz);
        assertTrue(Wait.until(() -> question(quiz).startsWith("【单选】一个三角形")));
        Screens.tap(quiz, "下一步"); // skips the last question
        assertTrue(Wait.until(() -> dialog(quiz, "ExamFinishDialogFragment") != null));
        View finish = dialog(quiz, "ExamFinishDialogFragment").getDialog().getWindow().getDecorView();
        assertEquals("答对2题，获得30子曰币", ((TextView) finish.findViewById(R.id.tv_content)).getText().toString());
        Screens.tap(finish.findViewById(R.id.bt_go));
        // Going on to the prize closes the quiz and starts the WebActivity with the turntable page
        // of the local ApiServer.
        assertTrue(quiz.isFinishing());
        Intent prize = Screens.next(quiz);
        assertEquals(WebActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals(ApiServer.baseUrl() + "pages/turntable", prize.getStringExtra("web_url"));
    }

    /** Night mode switched on over the result rebuilds the screen; the quiz shows its result again. */
    @Test
    public void resultShowsAgainAfterNightModeSwitch() {
        // Skipping all three questions with 下一步 leaves nothing answered, so the result asserted
        // after the rebuild is zero correct and zero coins.
        ActivityController<CrazyAnswerActivity> controller = quiz();
        CrazyAnswerActivity quiz = controller.get();
        for (String next : new String[]{"【多选】", "【单选】一个三角形"}) {
            Screens.tap(quiz, "下一步");
            assertTrue(Wait.until(() -> question(quiz).startsWith(next)));
        }
        Screens.tap(quiz, "下一步"); // skips the last question
        assertTrue(Wait.until(() -> dialog(quiz, "ExamFinishDialogFragment") != null));
        Screens.switchToNight(controller);
        // After the switch the controller holds the recreated activity, so the checks below use
        // "again" and not the old "quiz" reference.
        CrazyAnswerActivity again = controller.get();
        // Both conditions are polled because a restored DialogFragment is found by its tag before
        // its Dialog exists, and getDialog() returns null until then.
        assertTrue(Wait.until(() -> dialog(again, "ExamFinishDialogFragment") != null
                && dialog(again, "ExamFinishDialogFragment").getDialog() != null));
        View finish = dialog(again, "ExamFinishDialogFragment").getDialog().getWindow().getDecorView();
        assertEquals("答对0题，获得0子曰币", ((TextView) finish.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void timedOutQuestionMovesOn() {
        CrazyAnswerActivity quiz = openQuiz();
        // The clock is moved one second past the 30-second limit that the rule text states, which
        // brings up the timeout dialog.
        Screens.idle(31_000);
        assertTrue(Wait.until(() -> dialog(quiz, "ExamTimeoutDialogFragment") != null));
        Screens.tap(dialog(quiz, "ExamTimeoutDialogFragment").getDialog().findViewById(R.id.bt_next));
        assertTrue(Wait.until(() -> question(quiz).startsWith("【多选】")));
    }

    /**
     * Option 0 is wrong for the first question. Asking friends through a WeChat share closes the
     * error dialog and brings back the same question, and answering B then moves on.
     */
    @Test
    public void wrongAnswerAsksFriendsForHelpAndRetries() {
        CrazyAnswerActivity quiz = openQuiz();
        chooseRadio(quiz, 0);
        commit(quiz);
        assertTrue(Wait.until(() -> dialog(quiz, "ExamErrorDialogFragment") != null));
        assertEquals("回答错误", ((TextView) dialog(quiz, "ExamErrorDialogFragment").getDialog().findViewById(R.id.tv_title)).getText().toString());
        // This is set before bt_help is tapped because the WeChat share is chosen from the share
        // dialog a few steps later. The checks after it expect the error dialog gone and the first
        // question back.
        ShareSDK.setNextComplete(Wechat.NAME, null, null);
        Screens.tap(dialog(quiz, "ExamErrorDialogFragment").getDialog().findViewById(R.id.bt_help));
        // Lets the share dialog's fragment transaction run, so findFragmentByTag can find it on
        // the next line.
        Screens.idle(10);
        Screens.tap(((DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"))
                .getView(), "微信");
        assertTrue(Wait.until(() -> dialog(quiz, "ExamErrorDialogFragment") == null));
        assertTrue(question(quiz).startsWith("【单选】“学而时习之”"));
        chooseRadio(quiz, 1);
        commit(quiz);
        assertTrue(Wait.until(() -> question(quiz).startsWith("【多选】")));
    }
}
