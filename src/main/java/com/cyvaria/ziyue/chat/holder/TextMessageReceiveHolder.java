/*
 * Shows one incoming text message as a chat row. The row is inflated from the activity and bound.
 * Each bind renders the message text through SmileUtils into a spannable and puts it in
 * mTv_content together with a long-click handler.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.SmileUtils;

import java.util.List;

public class TextMessageReceiveHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_text_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_text_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_text_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_text_msg_receiver_content)
    TextView mTv_content;

    public TextMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_received_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    private void updateGroupVisibility() {
        // The cast assumes the message body is a TextMessageBody; any other body type fails here
        // with a ClassCastException.
        TextMessageBody txtBody = (TextMessageBody) item.getBody();
        Spannable span = SmileUtils.getSmiledText(activity, txtBody.getMessage());
        // 设置内容
        mTv_content.setText(span,
                TextView.BufferType.SPANNABLE);
        // A new listener is set on every bind, replacing the one left from the row's previous
        // message.
        mTv_content.setOnLongClickListener(new TextRecvLongClickListener(this));
    }

    @Override
    protected TextView getNameView() {
        return mTv_name;
    }

    @Override
    protected TextView getTimeView() {
        return mTv_time;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIv_avatar;
    }
}
