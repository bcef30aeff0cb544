/*
 * Shows one homework item and lets a receiver open the feedback screen. The launching intent must
 * carry a homework_id, and readIntentExtras stores it with the related party ids. initData then
 * sends the detail request through a HomeworkDetailCallback built on this activity and places one
 * of two fragments. fillViews and buildInfoText read the shared detailModel field, so they must
 * not run before that field is set. A receiver gets ParentHomeWorkDetailFragment, which reports
 * back through setFeedbackButtonVisible; a sender gets HomeWorkDetailFragment.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.HomeWorkDetailRequest;
import com.cyvaria.ziyue.fragment.HomeWorkDetailFragment;
import com.cyvaria.ziyue.fragment.ParentHomeWorkDetailFragment;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.school.ui.HomeWorkFeedBackActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.DateFormatUtils;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Acts as the feedback-visibility listener for the parent fragment and as the click listener for
 * the send-feedback button.
 */
public class HomeworkDetailActivity extends BaseActivity implements View.OnClickListener, ParentHomeWorkDetailFragment.OnFeedbackVisibilityListener {
    private String homeworkId;
    String                   teacherId;
    @Bind(R.id.tv_subject_name)
    TextView                 mTvSubjectName;
    @Bind(R.id.tv_receiver)
    TextView                 mTvReceiver;
    @Bind(R.id.tv_content)
    TextView                 mTvContent;
    @Bind(R.id.tv_title)
    TextView                 mTvTitle;
    @Bind(R.id.tv_send_feedback)
    TextView                 mTvSendFeedback;
    @Bind(R.id.iv_head)
    ImageView                mIvHead;
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout   mImageGroup;
    /**
     * Chooses which fragment is shown and how buildInfoText labels the sender or the receivers.
     */
    boolean                  isReceiver;
    HomeWorkDetailModel      detailModel;
    boolean                  isUnread;
    private ImageLoader      imageLoader;
    private ParentHomeWorkDetailFragment parentFragment;
    HomeWorkDetailFragment               homeWorkFragment;
    private String parentId;
    private String ownerPartyId;

    @Override
    protected boolean readIntentExtras(Bundle savedInstanceState) {
        // Without a homework_id the screen has nothing to load, so it finishes and returns false.
        // The other extras may be absent; the strings then stay null and the flags false.
        if (getIntent() != null && getIntent().getStringExtra("homework_id") != null) {
            homeworkId = getIntent().getStringExtra("homework_id");
            ownerPartyId = getIntent().getStringExtra("ownerParty_id");
            teacherId = getIntent().getStringExtra("teacher_id");
            parentId = getIntent().getStringExtra("parent_id");
            isReceiver = getIntent().getBooleanExtra("isReceiver", false);
            isUnread = getIntent().getBooleanExtra("isUnread", false);
            return super.readIntentExtras(savedInstanceState);
        } else {
            finish();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_detail;

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The title can only be set here, after bind, because mTvTitle is null until
        // ButterKnife.bind runs.
        mTvTitle.setText("作业详情");
    }


    @Override
    protected void initData() {
        imageLoader = ImageLoader.getInstance();
        // The image loader must be obtained before loadDetail, because fillViews uses it once the
        // detail has arrived.
        loadDetail();
        addDetailFragment();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_send_feedback).setOnClickListener(this);
    }

    private void addDetailFragment() {
        if (isReceiver) {
            parentFragment = new ParentHomeWorkDetailFragment();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fl_homework_detail, parentFragment)
                    .commit();
            // commit() only schedules the transaction, so the ids and the listener reach the
            // fragment before it is attached to the activity.
            parentFragment.initParams(homeworkId, teacherId, ownerPartyId, parentId);
            parentFragment.setOnFeedbackVisibilityListener(this);
        } else {
            homeWorkFragment = new HomeWorkDetailFragment();
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.fl_homework_detail, homeWorkFragment)
                    .commit();
        }
    }


    private void loadDetail() {
        AppUtils.showLoading((Context) this);
        // The activity is passed into the callback, which is how the response gets back to
        // detailModel and fillViews.
        new HomeWorkDetailRequest<>().request(homeworkId, new HomeworkDetailCallback(this));
    }

    /**
     * Expects detailModel.homework to be non-null. A null or empty subjectLogo skips the image
     * load and leaves mIvHead as it is in the layout.
     */
    final void fillViews() {
        if (!TextUtils.isEmpty(detailModel.homework.subjectLogo)) {
            imageLoader.displayImage(detailModel.homework.subjectLogo, mIvHead);
        }

        mTvSubjectName.setText(detailModel.homework.subject);
        mTvContent.setText(detailModel.homework.content);
        mTvReceiver.setText(buildInfoText());
        showImages();
    }

    private void showImages() {
        // A null or empty file list leaves the image group untouched, so images from an earlier
        // call stay visible.
        if (detailModel.homework.fileBusinesses != null && detailModel.homework.fileBusinesses.size() > 0) {
            mImageGroup.setImages((ArrayList) detailModel.homework.fileBusinesses);
        }
    }

    final void loadReadStatus() {
        new HomeWorkDetailRequest<>().markRead(AppUtils.getUserId(), homeworkId, ownerPartyId, new ReadStatusCallback(this));
    }

    /**
     * For a receiver with sendPartyName "Class 3" the text is "来自：Class 3 " followed by the
     * formatted send time. For a sender with scope names "A", "" and "B" the text is "接收人：A B "
     * followed by the time.
     */
    private String buildInfoText() {
        StringBuffer stringBuffer = new StringBuffer();
        if (isReceiver) {
            stringBuffer.append("来自：").append(detailModel.homework.sendPartyName).append(" ");
        } else {
            stringBuffer.append("接收人：");

            for (Homework.ReceiverScope scope : detailModel.homework.receiverScope) {
                // Scopes with an empty name are skipped, so no extra blank appears between names.
                if (!TextUtils.isEmpty(scope.scopePartyName)) {
                    stringBuffer.append(scope.scopePartyName).append(" ");
                }
            }
        }

        if (!TextUtils.isEmpty(detailModel.homework.sendTime)) {
            stringBuffer.append(DateFormatUtils.formatDate(detailModel.homework.sendTime));
        }

        return stringBuffer.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_feedback:
                // The feedback screen gets the same four ids this activity was started with.
                Intent intent = new Intent(this, HomeWorkFeedBackActivity.class);
                intent.putExtra("homework_id", homeworkId);
                intent.putExtra("ownerParty_id",ownerPartyId);
                intent.putExtra("teacher_id", teacherId);
                intent.putExtra("parent_id", parentId);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setFeedbackButtonVisible(boolean hasFeedback) {
        if (!hasFeedback) {
            mTvSendFeedback.setVisibility(View.VISIBLE);
        }else{
            mTvSendFeedback.setVisibility(View.GONE);
        }
    }
}
