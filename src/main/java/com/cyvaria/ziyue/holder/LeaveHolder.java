/*
 * Shows one leave message in a list row and opens its detail screen when the row is tapped.
 * createView inflates and binds the row, initListeners attaches the click handler to the content
 * area, and bindData fills the fields from the current item. bindData also compares the item with
 * the previous list entry to group rows by day. onClick reads whichever item the holder has when
 * the tap happens.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.LeaveModel;
import com.cyvaria.ziyue.school.ui.LeaveDetailActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class LeaveHolder extends BaseHolder<LeaveModel> implements View.OnClickListener {
    @Bind(R.id.tv_leave_date)
    TextView mTvDate;
    @Bind(R.id.tv_leave_type)
    TextView mTv_type;
    @Bind(R.id.tv_leave_content)
    TextView mTv_content;
    @Bind(R.id.tv_leave_from)
    TextView mTvLeaveFrom;
    @Bind(R.id.leave_line)
    View mLineView;
    @Bind(R.id.rl_leave_content)
    RelativeLayout mRlClick;
    @Bind(R.id.iv_red_point)
    ImageView mIvRedPoint;

    public LeaveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View rootView = View.inflate(AppUtils.getAppContext(), R.layout.item_leave, null);
        // Binding here fills mRlClick and the text fields, which initListeners and bindData
        // dereference.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initListeners() {
        mRlClick.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<LeaveModel> dataList, int position, BaseHolderAdapter<LeaveModel> adapter) {
        try {
            String  day = TimeFormatter.formatRelativeTimestamp(item.createTime);
            // The date header and divider show only when this row's formatted day differs from the
            // previous row's. For example, two messages that format to the same day leave the
            // second row without a header. Every branch sets visibility explicitly so no earlier
            // state of the view carries over.
            if ( position >=1 ){
                String lastDay = TimeFormatter.formatRelativeTimestamp(dataList.get(position - 1).createTime);
                if (day.equals(lastDay)) {
                    mTvDate.setVisibility(View.GONE);
                    mLineView.setVisibility(View.GONE);
                } else {
                    mTvDate.setVisibility(View.VISIBLE);
                    mLineView.setVisibility(View.VISIBLE);
                    mTvDate.setText(day);
                }
            }else{
                mTvDate.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                mTvDate.setText(day);
            }

            // Only the exact readFlag value UNREAD shows the dot. Null or any other value hides it
            // with INVISIBLE, which keeps its space in the layout.
            if ("UNREAD".equals(item.readFlag)) {
                mIvRedPoint.setVisibility(View.VISIBLE);
            } else {
                mIvRedPoint.setVisibility(View.INVISIBLE);
            }

            mTv_content.setText(item.content);
            mTv_type.setText("请假消息：(" + item.childName + ")");

            // Received messages name both the class and the child as the sender. Sent ones name
            // only the class as the recipient.
            if (item.isReceive) {
                mTvLeaveFrom.setText("来自：" + item.className + " " + item.childName);
            } else {
                mTvLeaveFrom.setText("接收人：" + item.className);
            }
        } catch (Exception e) {
            // Any exception, such as a null day string reaching equals, is printed and leaves the
            // row partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_leave_content:
                // The unread extra is recomputed from readFlag with the same test that drives the
                // red dot.
                Intent intent = new Intent(activity, LeaveDetailActivity.class);
                intent.putExtra("isReceiver", item.isReceive);
                intent.putExtra("leaveId", item.leaveId);
                intent.putExtra("isUnread", "UNREAD".equals(item.readFlag));
                activity.startActivity(intent);
                break;

        }
    }
}
