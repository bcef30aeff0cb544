/*
 * Shows a parent's view of one homework item, identified by the homeworkId intent extra.
 * parseIntent rejects a launch without that id. initData then asks HomeworkManager for the
 * homework detail through a callback that holds this activity. A second request fetches the parent
 * feedback list for the same id.
 */
package com.cyvaria.ziyue.school.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

public class ParentHomeWorkDetailActivity extends BaseActivity {

    @Bind(R.id.tv_subject_name)
    TextView mTvSubjectName;
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_send_feedback)
    TextView mTvSendFeedback;

    @Bind(R.id.iv_parent_head)
    ImageView mIvParentHead;
    @Bind(R.id.tv_parent_name)
    TextView mTvParentName;
    @Bind(R.id.tv_feedback_date)
    TextView mTvFeedbackDate;
    @Bind(R.id.tv_feedback_content)
    TextView mTvFeedbackContent;

    @Bind(R.id.iv_teacher_head)
    ImageView mIvTeacherHead;
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @Bind(R.id.tv_reply_date)
    TextView mTvReplyDate;
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout mImageGroup;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    private String homeworkId;
    HomeWorkDetailModel homeWorkDetail; //作业细节

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // A missing extra and an empty one are both treated as absent, since TextUtils.isEmpty is
        // true for null and for an empty string; the activity then finishes and returns false
        // instead of deferring to the base class.
        homeworkId = getIntent().getStringExtra("homeworkId");
        if (TextUtils.isEmpty(homeworkId)) {
            finish();
            return false;
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_homework_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        loadDetail();
    }

    @Override
    protected void initListeners() {

    }

    private void loadDetail() {
        // The activity is passed twice to the callback; the request runs on the shared
        // HomeworkManager instance and depends on homeworkId having been set in parseIntent.
        HomeworkManager.getInstance().getHomeworkDetail(new HomeworkDetailCallback(this,
                this), homeworkId);
    }

    /**
     * 拉取家长反馈列表
     */
    final void sendFeedback() {
        // Only homeworkId carries a value; the three trailing arguments are passed as empty
        // strings.
        HomeworkManager.getInstance().getFeedbacks(new FeedbacksCallback(this), homeworkId, "", "", "");

    }

    final void onFeedbackSent() {
    }

}
