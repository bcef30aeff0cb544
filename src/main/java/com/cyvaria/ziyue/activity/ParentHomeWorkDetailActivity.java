/*
 * Shows one homework's detail to a parent, using the homeworkId intent extra as the key. initData
 * shows a loading indicator and requests the detail through HomeWorkDetailRequest with a
 * LoadHomeWorkDetailCallback that is given this activity. homeWork is package-visible and is never
 * assigned in this class. sendFeedback posts feedback for the same homeworkId with a
 * SendFeedbackCallback.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.request.HomeWorkDetailRequest;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

/**
 * @ 家长作业详情
 */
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

    /**
     * Read once in checkIntentExtras and then used by both requests.
     */
    private String homeworkId;
    HomeWorkDetailModel homeWork;

    @Override
    protected boolean checkIntentExtras(Bundle savedInstanceState) {
        // An absent or empty homeworkId finishes the screen and returns false instead of deferring
        // to the superclass check.
        homeworkId = getIntent().getStringExtra("homeworkId");
        if (TextUtils.isEmpty(homeworkId)) {
            finish();
            return false;
        }
        return super.checkIntentExtras(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_homework_detail;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initData() {
        loadHomeWorkDetail();
    }

    @Override
    protected void bindListeners() {

    }

    private void loadHomeWorkDetail() {
        AppUtils.showLoading((Context) this);
        new HomeWorkDetailRequest<>().getHomeWorkDetail(homeworkId,new LoadHomeWorkDetailCallback(this));
    }


    final void sendFeedback() {
        // Sends three empty strings along with homeworkId, and the reply goes to
        // SendFeedbackCallback.
        new HomeWorkDetailRequest<>().sendHomeWorkFeedback(homeworkId, "", "", "", new SendFeedbackCallback(this));
    }


    /**
     * <p>反馈发送成功</p>
     */
    final void onFeedbackSent() {

    }
}
