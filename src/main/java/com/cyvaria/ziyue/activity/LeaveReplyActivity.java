/*
 * Screen where the user types a text reply to one leave request and submits it. The request id
 * comes in as the "leaveId" intent extra and is kept for the submit call. initViews relies on the
 * fields that bindViews fills. The toolbar operator text serves as the submit button, and onClick
 * checks for a non-blank reply before calling submitReply. On success, submitReply sets
 * LeaveDetailActivity.needsRefresh and closes the screen.
 */
package com.cyvaria.ziyue.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.LeaveRequest;
import com.cyvaria.ziyue.api.ResultCallback;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 请假回复
 */
public class LeaveReplyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_feedback)
    EditText mEt_feedback;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    /**
     * Comes only from the intent and is passed unchanged to reply(); it is null when the extra is
     * absent.
     */
    private String leaveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_reply;
    }

    @Override
    protected boolean initData(Bundle savedInstanceState) {
        leaveId = getIntent().getStringExtra("leaveId");
        return super.initData(savedInstanceState);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("请假回复");
        // The operator view is made visible here and acts as this screen's submit button.
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");
        mTvOperator.setOnClickListener(this);

        // Opens the keyboard on the feedback field so the user can type at once.
        AppUtils.showSoftInput(mEt_feedback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                // Trimming means a reply of only spaces counts as empty and is rejected with a
                // toast, without calling the server.
                String feedback = mEt_feedback.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    Toast.makeText(LeaveReplyActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                submitReply(feedback);
                break;
        }
    }

    /**
     * 提交请假回复
     */
    private void submitReply(String feedback) {
        AppUtils.showProgress(this);
        // Raw type: the callback receives an Object, so the result data is not read.
        LeaveRequest request = new LeaveRequest<>();
        request.reply(AppUtils.getToken(), leaveId, feedback, new ResultCallback() {
            @Override
            protected void onResultPass(Object data) {
                AppUtils.hideProgress();
                // Sets a static flag on the detail screen before finishing, so that screen can see
                // a reply was submitted.
                LeaveDetailActivity.needsRefresh = true;
                finish();
            }

            @Override
            protected void onServerError(Exception e) {
                // Each failure path only hides the progress dialog, so the screen and the typed
                // text stay open for another submit.
                AppUtils.hideProgress();
            }

            @Override
            protected void onNetError() {
                AppUtils.hideProgress();
            }
        });
    }
}
