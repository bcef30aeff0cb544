/*
 * Teacher-side screen that shows one homework (subject logo, subject, content, receivers, send
 * time and attached images) and then the feedback exchange between a parent and the teacher. The
 * homework detail and the read-state record come from intent extras. The detail fills the static
 * part, while the read-state ids drive the feedback request handled by
 * HomeworkFeedbackListSubscriber; showParentFeedback and showTeacherReply fill the two feedback
 * blocks. The send button forwards the same ids plus feedbackId to HomeWorkFeedBackActivity, and
 * the shared needRefresh flag makes onResume reload the feedback once when it is set.
 */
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
 * （老师）回复家长的作业反馈
 */
public class TeacherReplyHomeworkFeedBackActivity extends BaseActivity implements
        View.OnClickListener {

    //  本次作业的反馈id,跳转反馈页面时传递
    String feedbackId;
    @Bind(R.id.tv_subject_name)
    TextView mTvSubjectName; // 科目
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver; // 接收人
    @Bind(R.id.tv_content)
    TextView mTvContent; // 作业内容
    @Bind(R.id.tv_title)
    TextView mTvTitle; // 标题
    @Bind(R.id.tv_send_feedback)
    TextView mTvSendFeedback; // 发送反馈
    /**
     * Both loaders come from ImageLoader.getInstance(), so they refer to the same shared loader;
     * each is assigned in a different init step.
     */
    private ImageLoader logoImageLoader;
    private ImageLoader feedbackImageLoader;
    /**
     * Shared by both head images: cached in memory and drawn with corners rounded by 8 pixels.
     */
    private static final DisplayImageOptions roundedOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8)).build();
    // 家长头像 名字 反馈时间 内容 老师头像 名字 回复时间 回复内容

    @Bind(R.id.iv_parent_head)
    ImageView mIvParentHead; // 家长头像
    @Bind(R.id.tv_parent_name)
    TextView mTvParentName; // 名字
    @Bind(R.id.tv_feedback_date)
    TextView mTvFeedbackDate; // 反馈时间
    @Bind(R.id.tv_feedback_content)
    TextView mTvFeedbackContent; // 反馈内容

    @Bind(R.id.iv_teacher_head)
    ImageView mIvTeacherHead; // 老师头像
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName; // 老师名字
    @Bind(R.id.tv_reply_date)
    TextView mTvReplyDate; // 老师回复时间
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent; // 老师回复内容
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout mImageGroup;
    private HomeWorkDetailModel detailModel;
    private HomeworkReadStateModel readStateModel;
    /**
     * Static, so it is shared by every instance and outlives this activity; it is reset in
     * initData and after each reload in onResume.
     */
    public static boolean needRefresh = false;
    @Bind(R.id.iv_head)
    ImageView mIvHead;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_reply_homework_feedback;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Both extras are required: showHomework dereferences detailModel, and loadFeedback and
        // the send button read readStateModel's ids.
        detailModel = (HomeWorkDetailModel) getIntent().getSerializableExtra("modelDetail");
        readStateModel = (HomeworkReadStateModel) getIntent().getSerializableExtra("model");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Views must be bound before showHomework writes to them.
        ButterKnife.bind(this);
        mTvTitle.setText("作业详情");
        logoImageLoader = ImageLoader.getInstance();
        showHomework();
    }

    @Override
    protected void initData() {
        loadFeedback();
        feedbackImageLoader = ImageLoader.getInstance();
        needRefresh = false;
    }

    @Override
    protected void initListeners() {
        mTvSendFeedback.setOnClickListener(this);
    }

    /**
     * 请求老师作业反馈接口
     */
    private void loadFeedback() {
        // The four ids from the read-state record select which feedback is fetched; the same ids
        // are reused when opening the feedback screen.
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
        // The logo is loaded only when a URL exists; otherwise mIvHead keeps what the layout sets.
        if (!TextUtils.isEmpty(detailModel.homework.subjectLogo)){
            logoImageLoader.displayImage(detailModel.homework.subjectLogo , mIvHead);
        }
        mTvSubjectName.setText(detailModel.homework.subject);
        mTvContent.setText(detailModel.homework.content);
        mTvReceiver.setText(buildReceiverText());
        showImages();
    }

    /**
     * 显示附件图片
     */
    private void showImages() {
        // A null or empty attachment list leaves the image group untouched; the raw ArrayList cast
        // assumes fileBusinesses is an ArrayList.
        if (detailModel.homework.fileBusinesses != null
                && detailModel.homework.fileBusinesses.size() > 0) {
            mImageGroup.setImagePaths(
                    (ArrayList) detailModel.homework.fileBusinesses);
        }
    }

    /**
     * 根据接收人列表拼接收人组装成的字符串,以空格分隔
     *
     * @return 接收人组装成的字符串
     */
    private String buildReceiverText() {
        StringBuffer receiverBuffer = new StringBuffer();
        receiverBuffer.append("接收人：");
        // receiverScope is iterated directly, so it must not be null; blank names are skipped.
        // Example: the names 一班, empty and 二班 with a send time give 接收人：一班 二班 followed by the
        // formatted time.
        for (Homework.ReceiverScope item : detailModel.homework.receiverScope) {
            if (!TextUtils.isEmpty(item.scopePartyName)){
                receiverBuffer.append(item.scopePartyName).append(" ");
            }
        }
        //  作业发送的时间
        if (!TextUtils.isEmpty(detailModel.homework.sendTime)){
            receiverBuffer.append(TimeFormatter.formatShortRelativeTime(detailModel.homework.sendTime));
        }
        return receiverBuffer.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_feedback:
                Intent intent = new Intent(this , HomeWorkFeedBackActivity.class);
                // The extra keys must match what HomeWorkFeedBackActivity reads; the child id is
                // sent under ownerParty_id, and feedbackId is still null if nothing has set it.
                intent.putExtra("homework_id", readStateModel.homeworkId);
                intent.putExtra("ownerParty_id", readStateModel.childId);
                intent.putExtra("teacher_id", readStateModel.teacherId);
                intent.putExtra("parent_id", readStateModel.parentId);
                intent.putExtra("feedback_id" , feedbackId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 展示家长反馈
     *
     * @param feedback 家长反馈模型
     */
    final void showParentFeedback(HomeworkFeedbackModel feedback) {
        mTvParentName.setText(feedback.parentName);
        mTvFeedbackDate.setText(TimeFormatter.formatShortRelativeTime(feedback.feedbackTime));
        mTvFeedbackContent.setText(feedback.content);
        if (!TextUtils.isEmpty(feedback.parentHeadPic)) {
            // The fixed suffix is appended to the stored URL before loading; the rounded options
            // apply to both avatars.
            feedbackImageLoader.displayImage( feedback.parentHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg" ,
                    mIvParentHead , roundedOptions);
        }
    }

    /**
     * 展示老师的回复
     *
     * @param feedback 老师回复模型
     */
    final void showTeacherReply(HomeworkFeedbackModel feedback) {
        // Uses the same feedbackTime field and formatter as the parent block, so both dates read
        // alike.
        mTvReplyDate.setText(TimeFormatter.formatShortRelativeTime(feedback.feedbackTime));
        mTvReplyContent.setText(feedback.content);
        mTvTeacherName.setText(feedback.teacherName);
        if (!TextUtils.isEmpty(feedback.teacherHeadPic)) {
            feedbackImageLoader.displayImage(feedback.teacherHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg" ,
                    mIvTeacherHead , roundedOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the flag is set, then clears it so later resumes skip the request
        // until it is set again.
        if (needRefresh) {
            loadFeedback();
            needRefresh = false;
        }
    }
}
