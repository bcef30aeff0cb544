/*
 * Runs a timed quiz screen, one question at a time, showing each question as either check boxes or
 * a radio group. Loaded or returned CrazyAnswer data goes through handleAnswer or handleResult,
 * which either shows the next question or hands off to the presenter for the error, finish,
 * timeout and exit dialogs. Each shown question starts a 31-second AnswerTimer, whose ticks keep
 * elapsedSeconds current. On commit, the timer is cancelled and the chosen option types are sent
 * to CrazyAnswerService together with that elapsed time. Async callbacks check isFinishing before
 * touching views, because the screen may already be gone when a result returns.
 */
package com.cyvaria.ziyue.home.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.home.api.CrazyAnswerService;
import com.cyvaria.ziyue.home.feed.CrazyAnswerContract;
import com.cyvaria.ziyue.home.feed.CrazyAnswerPresenter;
import com.cyvaria.ziyue.model.CrazyAnswer;
import com.cyvaria.ziyue.model.ExamOption;
import com.cyvaria.ziyue.model.ExamResult;
import com.cyvaria.ziyue.model.ExamRule;
import com.cyvaria.ziyue.model.ExamType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class CrazyAnswerFragment extends LoadPagerFragment<CrazyAnswerPresenter, CrazyAnswer> implements View.OnClickListener, CrazyAnswerContract.CrazyAnswerView {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rg_exam)
    RadioGroup mRgExam;
    @Bind(R.id.ll_exam)
    LinearLayout mLlExam;
    @Bind(R.id.tv_answer)
    TextView mTvAnswer;
    @Bind(R.id.bt_commit)
    Button mBtCommit;
    @Bind(R.id.bt_next)
    Button mBtNext;
    @Bind(R.id.wv_rule)
    WebView mWvRule;
    @Bind(R.id.sv_exam)
    PullToRefreshScrollView mSvExam;
    /**
     * A new timer is created for each question shown. It is cancelled before any submit, on the
     * next button, and in onDestroy.
     */
    private AnswerTimer answerTimer;
    /**
     * Written by AnswerTimer.onTick and read when an answer or the exam is submitted. It counts
     * whole seconds since the current question's timer started.
     */
    private long elapsedSeconds;
    /**
     * Holds the check boxes of the current multiple-choice question. It is rebuilt by
     * showMultipleOptions and read to build the answer, to enable the commit button, and to lock
     * the options.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();


    @Override
    protected void onDataLoaded(CrazyAnswer data) {
        final CrazyAnswer answer = (CrazyAnswer) data;
        handleAnswer(answer);
    }

    @Override
    protected CrazyAnswerPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_crazy_answer;
    }

    /**
     * Entry point for freshly loaded data. A NEXT result shows the question and fetches the rule
     * text into the WebView. Any other result hides the content and is dispatched through
     * handleResult.
     */
    protected void handleAnswer(CrazyAnswer answer) {
        // Pull-to-refresh is turned off, so the scroll view only scrolls and never triggers a
        // reload.
        mSvExam.setMode(PullToRefreshBase.Mode.DISABLED);
        if (answer.resultType == ExamResult.NEXT) {
            showQuestion();
            CrazyAnswerService.getInstance().getRule(new ModelCallback<ExamRule>() {
                @Override
                public void success(ExamRule rule) {
                    String s = rule == null ? null : rule.ruleContent;
                    // A rule that is null or has empty content leaves the WebView as it is.
                    // Nothing is loaded after the screen has closed.
                    if (isFinishing() || TextUtils.isEmpty(s)) {
                        return;
                    }
                    // Wraps the rule fragment in a minimal page whose style caps images at the
                    // view width, keeps their aspect ratio and removes paragraph margins.
                    s = "<html>" +
                            "<head>" +
                            "<style type='text/css'>.esnhtml_content{margin:0px 5px;}.esnhtml_content img{max-width:100%;height:auto;}.esnhtml_content p{margin:0;}</style>" +
                            "</head>" +
                            "<body><div class='esnhtml_content'>" + s + "</div></body>" + "</html>";
                    mWvRule.loadData(s, "text/html; charset=UTF-8", null);
                }

                @Override
                public void error() {
                    if (isFinishing()) {
                        return;
                    }
                    // If the rule cannot be fetched, its area is hidden rather than left blank.
                    mWvRule.setVisibility(View.GONE);
                }
            });
        } else {
            // Hiding is posted 50 ms later rather than done at once, while handleResult runs
            // immediately to open the matching dialog.
            AppUtils.postRunnableDelayed(() -> hideResult(), 50);
            handleResult(answer);
        }
    }

    final void hideResult() {
        contentView.setVisibility(View.GONE);
    }

    /**
     * 显示题目
     */
    private void showQuestion() {
        // Commit stays disabled until an option is chosen. The enabled title and visible commit
        // button undo what showEmpty2 does when a question is locked as already answered.
        mBtCommit.setEnabled(false);
        mTvTitle.setEnabled(true);
        mBtCommit.setVisibility(View.VISIBLE);
        mTvAnswer.setText("选项 : ");
        // Tapping the right-hand title text, which shows the current coin count, opens the exit
        // confirmation.
        activity.getTitleBar().setRightText(((CrazyAnswer) data).ziyueBean + "子曰币").setOnRightClickListener(this::onRetry);
        // 30 s plus 1 s at a 1 s interval gives 31000 ms. onTick assumes this total when it
        // computes elapsedSeconds.
        answerTimer = new AnswerTimer(30 * 1000 + 1000, 1000);
        mLlExam.setVisibility(View.GONE);
        mRgExam.setVisibility(View.GONE);
        // The timer only starts for MULTIPLE or RADIO questions. For any other type, both option
        // containers stay hidden.
        if (((CrazyAnswer) data).examInfo.examType == ExamType.MULTIPLE) {
            mTvTitle.setText(getTitleWithType());
            mLlExam.setVisibility(View.VISIBLE);
            showMultipleOptions();
            answerTimer.start();
        } else if (((CrazyAnswer) data).examInfo.examType == ExamType.RADIO) {
            mTvTitle.setText(getTitleWithType());
            mRgExam.setVisibility(View.VISIBLE);
            showRadioOptions();
            answerTimer.start();
        }
        mBtCommit.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
    }

    void onRetry(View retryView) {
        requestExit();
    }

    private void showMultipleOptions() {
        checkBoxes.clear();
        mLlExam.removeAllViews();
        // Converts 10 dp to pixels. For example, a density of 3.0 gives 30 px of padding on every
        // side of each option.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        if (((CrazyAnswer) data).examInfo == null || ((CrazyAnswer) data).examInfo.optionList == null) {
            return;
        }
        for (ExamOption examOption : ((CrazyAnswer) data).examInfo.optionList) {
            CheckBox cb = (CheckBox) View.inflate(AppUtils.getAppContext(), R.layout.item_answer_multiple, null);
            cb.setTag(examOption);
            cb.setText(examOption.optionType + "." + examOption.content);
            checkBoxes.add(cb);
            cb.setPadding(padding, padding, padding, padding);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Each box carries its
            // ExamOption as its tag, and getSelectedAnswer reads it back from there.
            mLlExam.addView(cb, -1, -2);
            // 一个控件只能有一个监听, 同时更新答案文字和提交按钮
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onMultipleChecked(buttonView, isChecked);
                updateCommitState(buttonView, isChecked);
            });
        }
    }

    final void onMultipleChecked(CompoundButton buttonView, boolean isChecked) {
        String str = "选项 : " + getSelectedAnswer();
        mTvAnswer.setText(str);

    }

    /**
     * Commit is enabled exactly when at least one box in checkBoxes is checked. Unchecking the
     * last box disables it again.
     */
    void updateCommitState(CompoundButton buttonView, boolean isChecked) {
        mBtCommit.setEnabled(false);
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox != null && checkBox.isChecked()) {
                mBtCommit.setEnabled(true);
                break;
            }
        }
    }

    private void showRadioOptions() {
        mRgExam.removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        if (((CrazyAnswer) data).examInfo != null && ((CrazyAnswer) data).examInfo.optionList != null) {
            for (ExamOption examOption : ((CrazyAnswer) data).examInfo.optionList) {
                RadioButton rb = (RadioButton) View.inflate(AppUtils.getAppContext(), R.layout.item_answer_radio, null);
                rb.setTag(examOption);
                rb.setText(examOption.optionType + "." + examOption.content);
                rb.setPadding(padding, padding, padding, padding);
                mRgExam.addView(rb, -1, -2);
            }
        }
        // A single group listener handles every radio selection. Changing a choice replaces the
        // whole answer, so no list is needed as there is for check boxes.
        mRgExam.setOnCheckedChangeListener(this::onRadioChecked);
    }

    /**
     * Any selection enables commit and shows the chosen option's type, read from the tag set in
     * showRadioOptions.
     */
    void onRadioChecked(RadioGroup group, int checkedId) {
        mBtCommit.setEnabled(true);
        RadioButton radioButton = (RadioButton) mRgExam.findViewById(checkedId);
        ExamOption examOption = (ExamOption) radioButton.getTag();
        String str;
        if (examOption != null) {
            str = "选项 : " + examOption.optionType;
        } else {
            str = "选项 : ";
        }
        mTvAnswer.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // Multiple choice submits the comma-joined option types. An empty selection only
                // shows a toast and keeps the timer running.
                if (((CrazyAnswer) data).examInfo.examType == ExamType.MULTIPLE) {
                    String answer = getSelectedAnswer();
                    if (TextUtils.isEmpty(answer)) {
                        showToast("先请选择答案");
                        return;
                    }
                    // The timer is stopped before the request, so a slow reply cannot also trigger
                    // the timeout dialog.
                    answerTimer.cancel();
                    CrazyAnswerService.getInstance().submitAnswer(new ModelCallback<CrazyAnswer>(activity, false) {
                        @Override
                        public void success(CrazyAnswer crazyAnswer) {
                            if (isFinishing()) {
                                return;
                            }
                            handleResult(crazyAnswer);
                        }

                        @Override
                        public void error() {
                            if (isFinishing()) {
                                return;
                            }
                            // A failed submit shows the question again without restarting the
                            // cancelled timer.
                            showExam();
                        }
                    }, answer, ((CrazyAnswer) data).examInfo.examId, AppUtils.getPersonId(), elapsedSeconds);
                } else if (((CrazyAnswer) data).examInfo.examType == ExamType.RADIO) {
                    // getCheckedRadioButtonId returns -1 when nothing is selected, so this check
                    // catches an unanswered radio question.
                    if (mRgExam.getCheckedRadioButtonId() <= 0) {
                        showToast("先请选择答案");
                        return;
                    }
                    answerTimer.cancel();
                    View radioButton = mRgExam.findViewById(mRgExam.getCheckedRadioButtonId());
                    ExamOption examOption = (ExamOption) radioButton.getTag();
                    CrazyAnswerService.getInstance().submitAnswer(new ModelCallback<CrazyAnswer>(activity, false) {

                        @Override
                        public void success(CrazyAnswer crazyAnswer) {
                            if (isFinishing()) {
                                return;
                            }
                            handleResult(crazyAnswer);
                        }

                        @Override
                        public void error() {
                            if (isFinishing()) {
                                return;
                            }
                            showExam();
                        }
                    }, examOption.optionType, ((CrazyAnswer) data).examInfo.examId, AppUtils.getPersonId(), elapsedSeconds);

                }
                break;
            case R.id.bt_next:
                // The next button stops the timer and asks the presenter to submit the exam with
                // the current elapsed seconds. The result comes back through showCrazyAnswer or
                // showEmpty2.
                answerTimer.cancel();
                ((CrazyAnswerPresenter) presenter).submitExam(((CrazyAnswer) data).examInfo.examId,elapsedSeconds);
                break;
            default:
                break;
        }

    }

    /**
     * Joins the option types of checked boxes in list order. For example, A and C checked gives
     * "A,C," trimmed to "A,C". No box checked gives an empty string, which onClick rejects.
     */
    private String getSelectedAnswer() {
        String answer = "";
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox != null && checkBox.isChecked()) {
                ExamOption examOption = (ExamOption) checkBox.getTag();
                if (examOption != null) {
                    answer += examOption.optionType + ",";
                }
            }
        }
        if (answer.endsWith(",")) {
            answer = answer.substring(0, answer.length() - 1);
        }
        return answer;
    }

    /**
     * 处理答题结果
     */
    final void handleResult(CrazyAnswer params) {
        // ERROR and FINISH keep the current question in data. ERROR passes that question to the
        // error dialog. Any other result type does nothing.
        if (params.resultType == ExamResult.ERROR) {
            reportError();
        } else if (params.resultType == ExamResult.NEXT) {
            // Only a NEXT result replaces data, so showQuestion and later submits use the new
            // question.
            data = params;
            showQuestion();
        } else if (params.resultType == ExamResult.FINISH) {
            ((CrazyAnswer) data).totalCorrect = params.totalCorrect;
            ((CrazyAnswer) data).totalScore = params.totalScore;
            // The totals are copied into the current data first, and the finish dialog receives
            // the returned object.
            finishExam(params);
        }
    }


    private void requestExit() {
        ((CrazyAnswerPresenter)presenter).showBackDialog();
    }


    /**
     * 完成考试
     */
    private void finishExam(CrazyAnswer crazyAnswer) {
        ((CrazyAnswerPresenter) presenter).showFinishDialog(crazyAnswer);
    }

    /**
     * 上报错误
     */
    private void reportError() {
        ((CrazyAnswerPresenter) presenter).showErrorDialog((CrazyAnswer) data);
    }

    /**
     * 监听返回键
     *
     * @return 返回true传递消息给系统做处理(finish掉activity), 否则不处理
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead, and false is returned for it. Every
        // other key code returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出前询问
            requestExit();
            return false;
        }
        return true;
    }

    /**
     * The inner class reads and writes the fragment's title, data, presenter and elapsedSeconds,
     * so it only works while the fragment's views exist.
     */
    class AnswerTimer extends CountDownTimer {

        public AnswerTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At zero the title shows 0s and the presenter gets the timeout dialog for the current
            // question.
            mTvTitle.setText(getTitleWithType() + "(0s)");
            ((CrazyAnswerPresenter) presenter).showTimeoutDialog((CrazyAnswer) data);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is the 31000 ms total minus what remains. For example, 25400 ms
            // remaining gives (31000 - 25400) / 1000 = 5 elapsed and a title ending in "(25s)".
            elapsedSeconds = (31000 - millisUntilFinished) / 1000;
            mTvTitle.setText(getTitleWithType() + "(" + (millisUntilFinished / 1000) + "s)");
        }
    }

    @Override
    public void showCrazyAnswer(CrazyAnswer crazyAnswer) {
        // Presenter results go through the same dispatch as submit replies.
        handleResult(crazyAnswer);
    }
    @Override
    public void showEmpty2() {
        // If the content is on screen, the current question is locked: the title is disabled, the
        // answer text is replaced, commit is hidden and every option is disabled. If it is not on
        // screen, the activity is closed.
        if (contentView.isShown()) {
            mTvTitle.setEnabled(false);
            mTvAnswer.setText("此题已作答");
            mBtCommit.setVisibility(View.GONE);
            if (((CrazyAnswer) data).examInfo.examType == ExamType.MULTIPLE) {
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox != null) {
                        checkBox.setEnabled(false);
                    }
                }
            } else if (((CrazyAnswer) data).examInfo.examType == ExamType.RADIO) {
                for (int i = 0; i < mRgExam.getChildCount(); i++) {
                    mRgExam.getChildAt(i).setEnabled(false);
                }
            }
        } else {
            activity.finish();
        }
    }
    /**
     * 界面是否已关闭 (请求结果返回时可能已离开)
     */
    final boolean isFinishing() {
        // getActivity is null once the fragment is detached. This covers replies that arrive after
        // the user has left.
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * 提交失败后重新显示题目, 不重新计时
     */
    final void showExam() {
        // Setting the content state and refreshing the pager views brings the question back after
        // a failed request.
        state = STATE_CONTENT;
        updateViewStates();
    }

    /**
     * The type tag is put in front of the question text. Types other than MULTIPLE and RADIO give
     * an empty title.
     */
    private String getTitleWithType() {
        if (((CrazyAnswer) data).examInfo.examType == ExamType.MULTIPLE) {
            return "【多选】" + ((CrazyAnswer) data).examInfo.content;
        } else if (((CrazyAnswer) data).examInfo.examType == ExamType.RADIO) {
            return "【单选】" + ((CrazyAnswer) data).examInfo.content;
        }
        return "";
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps firing after the fragment is destroyed unless it is cancelled.
        // The null check covers a fragment that never showed a question.
        if (answerTimer != null) {
            answerTimer.cancel();
        }
    }

    /**
     * createPresenter calls this method, so a subclass can override it to supply a different
     * presenter.
     */
    protected CrazyAnswerPresenter newPresenter() {
        return new CrazyAnswerPresenter();
    }
}
