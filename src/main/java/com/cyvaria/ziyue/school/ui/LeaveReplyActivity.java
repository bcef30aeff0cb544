/*
 * Lets the user type a reply to one leave request and submit it. parseIntent reads the leaveId
 * extra. initData sets the title, turns the operator view into a visible submit button that calls
 * onClick, and focuses the input with the keyboard shown. onClick trims the text and either shows
 * a warning toast when nothing is left or passes the text to submitReply, which sends it with the
 * current person id through LeaveService.updateLeave.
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
import com.cyvaria.ziyue.school.api.LeaveService;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * @desciption 请假回复页面
 */
public class LeaveReplyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_feedback)
    EditText mEt_feedback;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    private String leaveId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_reply;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Without the extra, leaveId stays null and is passed unchanged to the update request.
        leaveId = getIntent().getStringExtra("leaveId");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("请假回复");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");
        mTvOperator.setOnClickListener(this);

        AppUtils.requestFocusAndShowKeyboard(mEt_feedback);
    }

    @Override
    public void onClick(View v) {
        String feedback;
        switch (v.getId()) {
            case R.id.tv_operator:
                // Trimming first means input of only spaces counts as empty: "  " becomes "" and
                // gets the toast.
                feedback = mEt_feedback.getText().toString().trim();
                if(TextUtils.isEmpty(feedback)){
                    Toast.makeText(LeaveReplyActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                }else{
                    submitReply(feedback);
                }
                break;

            default:
                break;
        }
    }

    private void submitReply(String content){
        LeaveService.getInstance().updateLeave(new LeaveReplySubscriber(this, this, false), leaveId, AppUtils.getPersonId(), content);
    }
}
