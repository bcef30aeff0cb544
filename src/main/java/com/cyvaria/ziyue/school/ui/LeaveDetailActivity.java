/*
 * Shows one leave request with its time range, content, sender or receiver line, attached images
 * and replies, and lets a receiver reply to it. parseIntent reads the leave id and two flags, and
 * initData requests the detail through LeaveService with LeaveDetailSubscriber. showDetail renders
 * leaveDetail, which it reads but does not set. The static needRefreshOnResume is one flag shared
 * by all instances: when it is true, the next onResume requests the detail again and clears it.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.LeaveReplyAdapter;
import com.cyvaria.ziyue.model.LeaveDetailModel;
import com.cyvaria.ziyue.school.api.LeaveService;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

import java.util.ArrayList;

/**
 * @desciption 请假详情
 */
public class LeaveDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout mImageGroup;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;

    LeaveDetailModel leaveDetail;

    /**
     * 是否在页面恢复时重新请求详情
     */
    public static boolean needRefreshOnResume = false;

    private String leaveId;
    /**
     * 是否接收到的请假
     */
    private boolean isReceiver;
    /**
     * 是否未读请假
     */
    private boolean isUnread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_detail;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Missing extras leave leaveId null and both flags false, so the page acts as the sender's
        // view.
        leaveId = getIntent().getStringExtra("leaveId");
        isReceiver = getIntent().getBooleanExtra("isReceiver", false);
        isUnread = getIntent().getBooleanExtra("isUnread", false);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTitle.setText("请假详情");
    }

    @Override
    protected void initData() {
        // Cleared before the first request, so a flag left true earlier does not make onResume
        // request the detail a second time.
        needRefreshOnResume = false;
        requestDetail();
    }

    /**
     * 请求详情
     */
    private void requestDetail(){
        LeaveService.getInstance().getLeaveDetail(new LeaveDetailSubscriber(this, this), leaveId, AppUtils.getPersonId());
    }

    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
        mTvContent.setOnLongClickListener(this::copyContentToClipboard);
    }

    /**
     * 长按复制内容到剪贴板
     */
    boolean copyContentToClipboard(View v) {
        CommonUtils.showCopyDialog(this, mTvContent.getText().toString());
        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // can still run.
        return false;
    }

    /**
     * 展示详情
     */
    final void showDetail(){
        // Any exception from the steps below, such as a null leaveDetail or leave, is caught and
        // printed, and the steps after the failing one are skipped.
        try {
            mTvContent.setText(buildContentText());
            mTvReceiver.setText(buildReceiverText());
			if(isReceiver && isUnread){//是接收者 && 未标记为已读，则标记已读状态
				markAsRead();
			}
            if (leaveDetail.replyList != null && leaveDetail.replyList.size() > 0) {
                mListView.setAdapter(new LeaveReplyAdapter(this, leaveDetail.replyList));
                CommonUtils.setListViewHeight(mListView);
                // Once any reply exists, the reply button is hidden, even for the receiver.
                mTvOperator.setVisibility(View.GONE);
            } else if(isReceiver){//没有回复且为请假接收者，显示回复操作
                mTvOperator.setTextColor(getResources().getColor(R.color.top_bar));
                mTvOperator.setText("回复");
                mTvOperator.setVisibility(View.VISIBLE);
            }
            showImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildReceiverText(){
        StringBuffer result = new StringBuffer();
        if(isReceiver){
            // For a receiver with className "3班" and childName "Y", this gives "来自：3班 Y". An empty
            // or null part becomes "", but its separator space stays.
            result.append("来自：")
                    .append(TextUtils.isEmpty(leaveDetail.leave.className) ? "" : leaveDetail.leave.className)
                    .append(" ")
                    .append(TextUtils.isEmpty(leaveDetail.leave.childName) ? "" : leaveDetail.leave.childName);
        }else{
            result.append("接收人：").append(TextUtils.isEmpty(leaveDetail.leave.className) ? "" : leaveDetail.leave.className);
        }
        return result.toString();
    }

    private String buildContentText(){
        StringBuffer result = new StringBuffer();
        // For beginTime "A", endTime "B" and content "C", the text is "请假时间：\nA至B\n\n请假内容：\nC".
        // These fields are not null-checked, so StringBuffer writes a null one as "null".
        result.append("请假时间：\n")
                .append(leaveDetail.leave.beginTime)
                .append("至")
                .append(leaveDetail.leave.endTime)
                .append("\n\n")
                .append("请假内容：\n")
                .append(leaveDetail.leave.content);
        return result.toString();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_operator://回复
                intent = new Intent(LeaveDetailActivity.this, LeaveReplyActivity.class);
                intent.putExtra("leaveId", leaveId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reset after the request is issued, so setting the flag once gives only one refresh.
        if (needRefreshOnResume) {
            requestDetail();
            needRefreshOnResume = false;
        }
    }

    /**
     * 显示图片
     */
    private void showImages(){
        if(leaveDetail.files != null && leaveDetail.files.size() > 0){
            // Paths are passed only when at least one file exists; otherwise the image group keeps
            // whatever it already had.
            mImageGroup.setImagePaths((ArrayList) leaveDetail.files);
        }
    }

    /**
     * 标记为已读状态
     */
    private void markAsRead(){
        // Sends cancelLeave with the leave id taken from the loaded detail, not the leaveId extra,
        // plus the current person id. LeaveDetailFlagSubscriber handles the result.
        LeaveService.getInstance().cancelLeave(new LeaveDetailFlagSubscriber(this), leaveDetail.leave.leaveId, AppUtils.getPersonId());
    }
}
