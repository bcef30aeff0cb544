/*
 * Shows one outgoing text message as a chat row. Each bind renders the text through SmileUtils,
 * attaches a long-click handler and sets the spinner and failure icon from the message status.
 * When the status is none of SUCCESS, FAIL or INPROGRESS, binding also starts the send through the
 * chat manager, and TextSentCallback receives the result.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class TextMessageSentHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_text_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_text_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_text_msg_sent_content)
    TextView mTv_content;
    @Bind(R.id.iv_text_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_text_msg_sent_loading)
    ProgressBar mPb_loading;

    public TextMessageSentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateName();
    }

    /**
     * Returns null, so this row supplies no sender name view.
     */
    @Override
    protected TextView getNameView() {
        return null;
    }

    @Override
    protected TextView getTimeView() {
        return mTv_time;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIv_avatar;
    }

    private void updateName() {
        // Assumes a text body; binding a message with any other body throws a ClassCastException
        // at this cast.
        TextMessageBody txtBody = (TextMessageBody) item.getBody();
        Spannable span = SmileUtils.getSmiledText(activity, txtBody.getMessage());
        // 设置内容
        mTv_content.setText(span,
                TextView.BufferType.SPANNABLE);
        mTv_content.setOnLongClickListener(new TextSentLongClickListener(this));
        // SUCCESS hides both the spinner and the failure icon, FAIL shows only the icon and
        // INPROGRESS shows only the spinner. Every other status goes to updateGroupVisibility and
        // triggers a send.
        EMMessage.Status status = item.status;
        switch (status) {
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                // 设置消息发送结果
                break;
            case FAIL:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                mPb_loading.setVisibility(View.VISIBLE);
                mIv_fail.setVisibility(View.GONE);
                break;
            default:
                updateGroupVisibility();
                break;
        }
    }

    /**
     * Shows the spinner and hides the failure icon before sending, so the row reads as in progress
     * at once. Each call starts a fresh send of item.
     */
    public void updateGroupVisibility() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(item,
                new TextSentCallback(this));
    }
}
