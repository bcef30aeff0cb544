package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;
import com.cyvaria.ziyue.model.HomeworkReadStateModel;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * （老师）查看并回复家长的作业反馈。由 TeacherHomeworkDetailFragment 打开, extras "model"
 * (HomeworkReadStateModel) 和 "modelDetail" (HomeWorkDetailModel)。
 */
public class TeacherReplyHomeworkFeedBackActivity extends BaseActivity implements View.OnClickListener {

    private static final DisplayImageOptions roundedOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8)).build();

    @Bind(R.id.tv_subject_name)
    TextView mTvSubjectName; // 科目
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver; // 接收人
    @Bind(R.id.tv_content)
    TextView mTvContent; // 作业内容
    @Bind(R.id.tv_title)
    TextView mTvTitle; // 标题
    @Bind(R.id.tv_send_feedback)
    TextView mTvSendFeedback; // 回复
    @Bind(R.id.iv_head)
    ImageView mIvHead; // 科目图标
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout mImageGroup;

    @Bind(R.id.iv_parent_head)
    ImageView mIvParentHead; // 家长头像
    @Bind(R.id.tv_parent_name)
    TextView mTvParentName;
    @Bind(R.id.tv_feedback_date)
    TextView mTvFeedbackDate;
    @Bind(R.id.tv_feedback_content)
    TextView mTvFeedbackContent;

    @Bind(R.id.iv_teacher_head)
    ImageView mIvTeacherHead; // 老师头像
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @Bind(R.id.tv_reply_date)
    TextView mTvReplyDate;
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;

    /**
     * 家长反馈的id, 回复时作为 toFeedbackId 传给反馈页面
     */
    String feedbackId;
    /**
     * 回复成功后置为 true, onResume 时重新加载反馈
     */
    public static boolean needRefresh = false;

    private HomeWorkDetailModel detailModel;
    private HomeworkReadStateModel readStateModel;
    private ImageLoader imageLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_reply_homework_feedback;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        detailModel = (HomeWorkDetailModel) getIntent().getSerializableExtra("modelDetail");
        readStateModel = (HomeworkReadStateModel) getIntent().getSerializableExtra("model");
        if (detailModel == null || detailModel.homework == null || readStateModel == null) {
            finish();
            return false;
        }
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("作业详情");
        imageLoader = ImageLoader.getInstance();
        // 有家长反馈且老师尚未回复时才显示回复按钮 (HomeworkFeedbackListSubscriber)
        mTvSendFeedback.setVisibility(View.GONE);
        findViewById(R.id.rl_teacher_replay).setVisibility(View.GONE);
        showHomework();
    }

    @Override
    protected void initData() {
        needRefresh = false;
        loadFeedback();
    }

    @Override
    protected void initListeners() {
        mTvSendFeedback.setOnClickListener(this);
    }

    /**
     * 请求本次作业该孩子的反馈
     */
    private void loadFeedback() {
        HomeworkManager.getInstance().getFeedbacks(new HomeworkFeedbackListSubscriber(this, this),
                readStateModel.homeworkId,
                readStateModel.teacherId,
                readStateModel.childId,
                readStateModel.parentId);
    }

    /**
     * 展示本次作业
     */
    private void showHomework() {
        if (!TextUtils.isEmpty(detailModel.homework.subjectLogo)) {
            imageLoader.displayImage(detailModel.homework.subjectLogo, mIvHead);
        }
        mTvSubjectName.setText(detailModel.homework.subject);
        mTvContent.setText(detailModel.homework.content);
        mTvReceiver.setText(buildReceiverText());
        if (detailModel.homework.fileBusinesses != null && detailModel.homework.fileBusinesses.size() > 0) {
            mImageGroup.setImagePaths(new ArrayList<>(detailModel.homework.fileBusinesses));
        }
    }

    /**
     * 接收人, 以空格分隔, 后跟发送时间
     */
    private String buildReceiverText() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("接收人：");
        if (detailModel.homework.receiverScope != null) {
            for (Homework.ReceiverScope item : detailModel.homework.receiverScope) {
                if (!TextUtils.isEmpty(item.scopePartyName)) {
                    buffer.append(item.scopePartyName).append(" ");
                }
            }
        }
        if (!TextUtils.isEmpty(detailModel.homework.sendTime)) {
            buffer.append(TimeFormatter.formatShortRelativeTime(detailModel.homework.sendTime));
        }
        return buffer.toString();
    }

    /**
     * 展示家长反馈
     */
    final void showParentFeedback(HomeworkFeedbackModel feedback) {
        mTvParentName.setText(feedback.parentName);
        mTvFeedbackDate.setText(TimeFormatter.formatShortRelativeTime(feedback.feedbackTime));
        mTvFeedbackContent.setText(feedback.content);
        if (!TextUtils.isEmpty(feedback.parentHeadPic)) {
            imageLoader.displayImage(feedback.parentHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg",
                    mIvParentHead, roundedOptions);
        }
    }

    /**
     * 展示老师的回复
     */
    final void showTeacherReply(HomeworkFeedbackModel feedback) {
        mTvReplyDate.setText(TimeFormatter.formatShortRelativeTime(feedback.feedbackTime));
        mTvReplyContent.setText(feedback.content);
        mTvTeacherName.setText(feedback.teacherName);
        if (!TextUtils.isEmpty(feedback.teacherHeadPic)) {
            imageLoader.displayImage(feedback.teacherHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg",
                    mIvTeacherHead, roundedOptions);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_feedback:
                Intent intent = new Intent(this, HomeWorkFeedBackActivity.class);
                intent.putExtra("homework_id", readStateModel.homeworkId);
                intent.putExtra("ownerParty_id", readStateModel.childId);
                intent.putExtra("teacher_id", readStateModel.teacherId);
                intent.putExtra("parent_id", readStateModel.parentId);
                intent.putExtra("feedback_id", feedbackId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            loadFeedback();
            needRefresh = false;
        }
    }
}
