/*
 * Collects one feedback text for a homework item and submits it. The ids that identify the
 * homework, the sender, the teacher, the parent and the feedback come in as intent extras. A click
 * on the submit text trims the input and rejects empty text with a toast. Otherwise it sends the
 * text through HomeworkManager, and FeedbackSubmitSubscriber handles the reply.
 */
package com.cyvaria.ziyue.school.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.utils.AppUtils;

public class HomeWorkFeedBackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_feedback)
    EditText mEt_feedback;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    //作业ID
    private String homeworkId;
    //反馈发送方id
    private String ownerPartyId;
    private String teacherId;
    private String parentId;
    String feedbackId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_feed_back;
    }

    @Override
    protected boolean parseIntent(Bundle bundle) {
        // Any of these extras may be missing, which leaves that field null, and it is passed on to
        // submitFeedback unchanged.
        homeworkId = getIntent().getStringExtra("homework_id");
        ownerPartyId = getIntent().getStringExtra("ownerParty_id");
        teacherId = getIntent().getStringExtra("teacher_id");
        parentId = getIntent().getStringExtra("parent_id");
        feedbackId = getIntent().getStringExtra("feedback_id");
        return super.parseIntent(bundle);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The click listener is set here rather than in initListeners, on the same view that is
        // bound to mTvSubmit.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("提交反馈");
        // Focuses the input and shows the keyboard as soon as the screen opens, so the user can
        // start typing at once.
        AppUtils.requestFocusAndShowKeyboard(mEt_feedback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            String feedback = mEt_feedback.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                submitFeedback(feedback);
                // The submit view is made unclickable after the request starts, so repeated taps
                // do not send the feedback twice. Nothing in this class makes it clickable again.
                mTvSubmit.setClickable(false);
            }
        }
    }

    private void submitFeedback(String feedback) {
        // Arguments go in a fixed order: homework, feedback, teacher, sender, parent, then the
        // text.
        HomeworkManager.getInstance().submitFeedback(new FeedbackSubmitSubscriber(this, this, false), homeworkId, feedbackId, teacherId, ownerPartyId, parentId, feedback);
    }
}
