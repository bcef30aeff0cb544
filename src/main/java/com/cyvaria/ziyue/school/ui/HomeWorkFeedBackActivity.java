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

/**
 * 提交作业反馈: 家长对作业的反馈 (HomeworkDetailActivity), 或老师对家长反馈的回复
 * (TeacherReplyHomeworkFeedBackActivity, 带 feedback_id)
 */
public class HomeWorkFeedBackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_feedback)
    EditText mEt_feedback;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    //作业ID
    private String homeworkId;
    //反馈所属的孩子id
    private String ownerPartyId;
    private String teacherId;
    private String parentId;
    /**
     * 老师回复时为所回复的家长反馈id (extra "feedback_id"); 家长提交反馈时为空
     */
    String replyText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_feed_back;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        homeworkId = getIntent().getStringExtra("homework_id");
        ownerPartyId = getIntent().getStringExtra("ownerParty_id");
        teacherId = getIntent().getStringExtra("teacher_id");
        parentId = getIntent().getStringExtra("parent_id");
        replyText = getIntent().getStringExtra("feedback_id");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(TextUtils.isEmpty(replyText) ? "提交反馈" : "提交回复");
        AppUtils.requestFocusAndShowKeyboard(mEt_feedback);
    }

    @Override
    protected void initListeners() {
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            String feedback = mEt_feedback.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                // 提交期间不可重复点击, 失败后由 FeedbackSubmitSubscriber 恢复
                mTvSubmit.setClickable(false);
                submitFeedback(feedback);
            }
        }
    }

    private void submitFeedback(String feedback) {
        HomeworkManager.getInstance().submitFeedback(new FeedbackSubmitSubscriber(this, this, false),
                homeworkId, replyText, teacherId, ownerPartyId, parentId, feedback);
    }
}
