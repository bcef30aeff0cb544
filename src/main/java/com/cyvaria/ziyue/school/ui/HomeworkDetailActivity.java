/*
 * Shows one homework item. It reads the homework and party ids from the launching intent, requests
 * the detail through HomeworkManager with a HomeworkDetailSubscriber, and fills the header,
 * content, source line and images from detailModel in updateViews. showDetailFragment then places
 * a parent or teacher fragment in fl_homework_detail, chosen by isReceiver, and the parent
 * fragment reports back through onResult to show or hide the feedback button. Teachers can
 * withdraw a homework through a confirm dialog whose sure button leads to HomeworkManager.delete.
 * updateViews, showDetailFragment and buildSourceText all dereference detailModel, so they need
 * the detail loaded first.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.fragment.ConfirmDialogFragment;
import com.cyvaria.ziyue.fragment.ParentHomeWorkDetailFragment;
import com.cyvaria.ziyue.fragment.TeacherHomeworkDetailFragment;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 作业详情
 */
public class HomeworkDetailActivity extends BaseActivity implements
        View.OnClickListener, ParentHomeWorkDetailFragment.ResultListener {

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
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout mImageGroup;
    @Bind(R.id.tv_operator)
    TextView mTv_operator;

    /**
     * Key of the screen. It is passed to every HomeworkManager call here and forwarded to the
     * feedback screen.
     */
    private String homeworkId;
    String ownerPartyId;
    String teacherId;
    String parentId;
    /**
     * True on the parent side. It selects the parent fragment and the "来自" source line, and it
     * hides the withdraw button.
     */
    boolean isReceiver;
    HomeWorkDetailModel detailModel;
    boolean isUnread;
    private ImageLoader imageLoader;
    private ParentHomeWorkDetailFragment parentFragment;
    private TeacherHomeworkDetailFragment teacherFragment;
    boolean isForward;
    /**
     * Defaults to false. Together with isForward it hides the withdraw button, and on its own it
     * hides the feedback button in onResult.
     */
    boolean isReadOnly;

    /**
     * Without a homework_id extra, the activity finishes and returns false without running the
     * base parsing. Other extras fall back to null or false. The forward flag is read under the
     * key "isForword", so senders must use that exact spelling.
     */
    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        boolean result = false;
        if (getIntent() == null || getIntent().getStringExtra("homework_id") == null) {
            finish();
        } else {
            homeworkId = getIntent().getStringExtra("homework_id");
            ownerPartyId = getIntent().getStringExtra("ownerParty_id");
            teacherId = getIntent().getStringExtra("teacher_id");
            parentId = getIntent().getStringExtra("parent_id");
            isReceiver = getIntent().getBooleanExtra("isReceiver", false);
            isUnread = getIntent().getBooleanExtra("isUnread", false);
            isForward = getIntent().getBooleanExtra("isForword", false);
            result = super.parseIntent(savedInstanceState);
        }
        return result;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_detail;
    }

    @Override
    protected void initViews() {
        // Binding must come before any use of the @Bind fields, such as the title set next.
        ButterKnife.bind(this);
        mTvTitle.setText("作业详情");
    }

    @Override
    protected void initData() {
        // The loader is created before the request starts because updateViews uses it to show the
        // subject logo.
        this.imageLoader = ImageLoader.getInstance();
        loadHomeworkDetail();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_send_feedback).setOnClickListener(this);
        mTvContent.setOnLongClickListener(new HomeworkDetailLongClickListener(this));
    }

    /**
     * replace swaps out whatever fragment sits in fl_homework_detail, so repeated calls leave a
     * single fragment there. The teacher fragment receives detailModel directly, so the detail
     * must be loaded first. The parent fragment gets only the ids, with this activity as its
     * ResultListener.
     */
    final void showDetailFragment() {
        if (isReceiver) {//家长显示作业反馈列表
            parentFragment = new ParentHomeWorkDetailFragment();
            parentFragment.setIds(homeworkId, teacherId, ownerPartyId, parentId);
            parentFragment.setResultListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_homework_detail, parentFragment);
            transaction.commit();
        } else {//老师显示作业反馈状态
            teacherFragment = new TeacherHomeworkDetailFragment();
            teacherFragment.setData(detailModel, teacherId);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_homework_detail, teacherFragment);
            transaction.commit();
        }
    }

    /**
     * 查看作业信息
     */
    private void loadHomeworkDetail() {
        HomeworkManager.getInstance().
                getHomeworkDetail(new HomeworkDetailSubscriber(this, this, false), homeworkId);
    }

    /**
     * The withdraw button is hidden for a forwarded read-only item and for parents. For teachers
     * it shows "撤回" only when both status and revocable equal "ENABLE"; otherwise its visibility
     * is left unchanged. For example, status "ENABLE" with revocable "DISABLE" changes nothing.
     */
    final void updateViews() {
        //显示撤回按钮
        if (isForward && isReadOnly) {//转发的只读作业，不显示撤回
            mTv_operator.setVisibility(View.GONE);
        } else {
            if (isReceiver)//家长
            {
                mTv_operator.setVisibility(View.GONE);
            } else {//老师
                if ("ENABLE".equals(detailModel.homework.status) && "ENABLE".equals(detailModel.homework.revocable)) {
                    mTv_operator.setText("撤回");
                    mTv_operator.setVisibility(View.VISIBLE);
                }
            }
        }

        // The logo is fetched only for a non-empty URL, so a missing logo leaves mIvHead with
        // whatever image it already holds.
        if (!TextUtils.isEmpty(detailModel.homework.subjectLogo)) {
            imageLoader.displayImage(detailModel.homework.subjectLogo, mIvHead);
        }
        mTvSubjectName.setText(detailModel.homework.subject);
        mTvContent.setText(detailModel.homework.content);
        mTvReceiver.setText(buildSourceText());
        showImages();
    }

    /**
     * Reuses the confirm dialog found under its tag. Only when none exists does it create one with
     * the withdraw warning and cancel/confirm texts, add it under that tag with
     * HomeworkDetailPageListener as the confirm listener, and commit.
     */
    @Override
    public void operator(View view) {
        ConfirmDialogFragment confirmFragment = (ConfirmDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("HomeworkComfirmDialogFragment");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (confirmFragment == null) {
            confirmFragment = new ConfirmDialogFragment();
            confirmFragment.setTexts("撤回成功后对方收到的作业将会清除，确定撤回作业吗？", "取消", "确定");
            transaction.add(confirmFragment, "HomeworkComfirmDialogFragment");
            confirmFragment.setConfirmListener(HomeworkDetailPageListener.create(this));
            transaction.commit();
        }
        transaction.show(confirmFragment);
    }

    /**
     * Only the sure button id sends the withdraw request through WithdrawHomeworkSubscriber. Any
     * other id does nothing.
     */
    final void onConfirmAction(int errId) {
        switch (errId) {
            case R.id.tv_comfirm_sure:
                HomeworkManager.getInstance()
                        .delete(new WithdrawHomeworkSubscriber(this, this, false), homeworkId);
                break;
        }
    }

    /**
     * 显示图片
     */
    private void showImages() {
        // Images are set only for a non-empty list. The raw cast needs fileBusinesses to be an
        // ArrayList at run time, otherwise a ClassCastException is thrown.
        if (detailModel.homework.fileBusinesses != null && detailModel.homework.fileBusinesses.size() > 0) {
            mImageGroup.setImagePaths((ArrayList) detailModel.homework.fileBusinesses);
        }
    }

    /**
     * 标记已读
     */
    final void markAsRead() {
        // Marks this homework read for the current person from AppUtils.getPersonId, within
        // ownerPartyId, and the reply goes to HomeworkDetailFlagSubscriber.
        HomeworkManager.getInstance().
                markHomeworkRead(new HomeworkDetailFlagSubscriber(this),
                        homeworkId,
                        AppUtils.getPersonId(),
                        ownerPartyId);
    }


    /**
     * 组装 来源
     */
    private String buildSourceText() {
        // Parents see the sender's name; teachers see each non-empty receiver scope name. Every
        // name is followed by a space, and the relative send time is appended when present. For
        // example, scopes "一班", "" and "二班" give "接收人：一班 二班 " plus the time. On the teacher side
        // receiverScope must be non-null, because the loop iterates it directly.
        StringBuffer buffer = new StringBuffer();
        if (isReceiver) {
            buffer.append("来自：").append(detailModel.homework.sendPartyName).append(" ");
        } else {
            buffer.append("接收人：");
            for (Homework.ReceiverScope receiverScope : detailModel.homework.receiverScope) {
                if (!TextUtils.isEmpty(receiverScope.scopePartyName)) {
                    buffer.append(receiverScope.scopePartyName).append(" ");
                }
            }
        }
        if (!TextUtils.isEmpty(detailModel.homework.sendTime)) {//获得时间
            buffer.append(TimeFormatter.formatShortRelativeTime(detailModel.homework.sendTime));
        }
        return buffer.toString();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.tv_send_feedback:
                intent = new Intent(this, HomeWorkFeedBackActivity.class);
                // Passes the same four ids, under the same keys that parseIntent reads, on to the
                // feedback screen.
                intent.putExtra("homework_id", homeworkId);
                intent.putExtra("ownerParty_id", ownerPartyId);
                intent.putExtra("teacher_id", teacherId);
                intent.putExtra("parent_id", parentId);

                startActivity(intent);
                break;
        }
    }

    /**
     * 通过回调方法决定是否显示反馈按钮
     */
    @Override
    public void onResult(boolean forwardMessage) {
        // A forwarded message or a read-only homework hides the feedback button; any other result
        // shows it.
        if (forwardMessage || isReadOnly) {
            mTvSendFeedback.setVisibility(View.GONE);
        } else {
            mTvSendFeedback.setVisibility(View.VISIBLE);
        }
    }
}
