/*
 * Shows one leave request with its replies and, for a receiver with no replies yet, a reply
 * button. The leaveId from the intent drives loadDetail, whose reply goes to LeaveDetailCallback
 * built on this activity. showDetail reads the shared detail field, so it must only run once that
 * field is set. The static needsRefresh flag lets the reply screen cause a reload when this one
 * resumes.
 */
package com.cyvaria.ziyue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ReplyListAdapter;
import com.cyvaria.ziyue.api.LeaveRequest;
import com.cyvaria.ziyue.model.LeaveDetailModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ListViewUtils;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;

import java.util.ArrayList;

public class LeaveDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static so another screen can request a reload. initData clears it because that load is
     * already fresh, and onResume reloads while it is set.
     */
    public static boolean      needsRefresh = false;
    @Bind(R.id.tv_title)
    TextView                   mTvTitle;
    @Bind(R.id.tv_receiver)
    TextView                   mTvReceiver;
    @Bind(R.id.tv_content)
    TextView                   mTvContent;
    @Bind(R.id.imageGroup)
    PhotoGroupLinearLayout     mImageGroup;
    @Bind(R.id.listView)
    ListView                   mListView;
    @Bind(R.id.tv_operator)
    TextView                   mTvOperator;
    private String leaveId;
    LeaveDetailModel detail;
    private boolean            isReceiver;
    private boolean            isUnread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_detail;

    }

    @Override
    protected boolean readIntentExtras(Bundle savedInstanceState) {
        // Missing extras leave leaveId null and both flags false, which makes the screen behave as
        // the sender's view.
        leaveId = getIntent().getStringExtra("leaveId");
        isReceiver = getIntent().getBooleanExtra("isReceiver", false);
        isUnread = getIntent().getBooleanExtra("isUnread", false);
        return super.readIntentExtras(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("请假详情");
    }

    @Override
    protected void initData() {
        needsRefresh = false;
        loadDetail();
    }

    private void loadDetail() {
        AppUtils.showLoading((Context) this);
        new LeaveRequest<>().loadDetail(AppUtils.getUserId(), leaveId, new LeaveDetailCallback(this));
    }

    @Override
    protected void initListener() {
        mTvOperator.setOnClickListener(this);
    }

    /**
     * Expects detail and detail.leave to be set. Any exception inside is printed and swallowed, so
     * a partly filled screen stays up instead of crashing.
     */
    final void showDetail() {
        try {
            mTvContent.setText(buildContentText());
            mTvReceiver.setText(buildReceiverText());
            // The read mark is sent only when a receiver opens an unread leave; senders never send
            // it.
            if (isReceiver && isUnread) {
                markAsRead();
            }
            if (detail.replyList != null && detail.replyList.size() > 0) {
                mListView.setAdapter(new ReplyListAdapter(this, detail.replyList));
                // The reply list sits in a scrolling layout, so its height is set to fit all rows.
                // The reply button is hidden once any reply exists.
                ListViewUtils.setListViewHeightBasedOnChildren(mListView);
                mTvOperator.setVisibility(View.GONE);
            } else {
                // With no replies, a sender sees no button, and the button keeps whatever
                // visibility the layout gave it.
                if (isReceiver) {
                    mTvOperator.setTextColor(getResources().getColor(R.color.top_bar));
                    mTvOperator.setText("回复");
                    mTvOperator.setVisibility(View.VISIBLE);
                }
            }
            showFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A receiver sees "来自：" with the class and child, for example "来自：Class 3 Tom". A sender sees
     * "接收人：" with only the class.
     */
    private String buildReceiverText() {
        StringBuffer stringBuffer = new StringBuffer();
        if (isReceiver) {
            stringBuffer.append("来自：").append(detail.leave.className).append(" ").append(detail.leave.childName);
        } else {
            stringBuffer.append("接收人：").append(detail.leave.className);
        }
        return stringBuffer.toString();
    }

    /**
     * For times T1 and T2 and content C this gives "请假时间：\nT1至T2\n\n请假内容：\nC".
     */
    private String buildContentText() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("请假时间：\n").append(detail.leave.beginTime).append("至").append(detail.leave.endTime).append("\n\n")
                .append("请假内容：\n").append(detail.leave.content);
        return stringBuffer.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:
                Intent intent = new Intent(this, LeaveReplyActivity.class);
                intent.putExtra("leaveId", leaveId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadDetail();
            needsRefresh = false;
        }
    }

    private void showFiles() {
        // A null or empty file list leaves the image group unchanged.
        if (detail.files != null && detail.files.size() > 0) {
            mImageGroup.setImages((ArrayList) detail.files);
        }
    }

    private void markAsRead() {
        // This uses the leave id from the loaded detail, not the intent's leaveId, so it needs
        // detail to be set.
        new LeaveRequest<>().markRead(AppUtils.getUserId(), detail.leave.leaveId, new MarkReadCallback(this));
    }
}
