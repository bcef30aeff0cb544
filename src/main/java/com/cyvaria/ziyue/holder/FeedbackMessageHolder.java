/*
 * Displays one feedback message row: the at-content text, the reply text prefixed with 回复, and the
 * creation time formatted as month-day hour:minute.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Message;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class FeedbackMessageHolder extends BaseHolder<Message> {

    @Bind(R.id.tv_at_content)
    TextView mTvAtContent;

    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;
    @Bind(R.id.tv_reply_time)
    TextView mTvReplyTime;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_feedback_message, null);
        return view;
    }

    @Override
    protected void bindData(List<Message> mList, int position, BaseHolderAdapter<Message> mAdapter) {
        mTvAtContent.setText(item.atContent);
        mTvReplyContent.setText("回复:  " + item.content);
        // The pattern keeps only month, day, hour and minute, so entries from different years
        // format the same way.
        mTvReplyTime.setText(TimeFormatter.formatTimeMillis(item.createTime,"MM-dd HH:mm"));
    }
}
