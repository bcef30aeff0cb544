/*
 * Shows an outgoing chat message that carries a homework card. The title, content and logo come
 * from message attributes, a progress bar and fail icon reflect the send status, and tapping the
 * card opens the homework detail screen. createView inflates the row and binds the fields,
 * initListeners hooks the card click, and bindData fills the row for the holder's current message.
 * When the status is none of success, failure or in progress, binding itself starts the send
 * through EMChatManager, with a HomeworkSendCallback wrapping this holder.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeworkMessageSentHolder extends BaseChatMessageHolder implements View.OnClickListener {
    @Bind(R.id.ll_homework_msg_sent_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_homework_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_homework_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_homework_msg_sent_content)
    TextView mTv_content;
    @Bind(R.id.pb_homework_msg_sent_loading)
    ProgressBar mPb_loading;
    @Bind(R.id.iv_homework_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.tv_homework_msg_sent_title)
    TextView mTv_title;
    @Bind(R.id.iv_homework_msg_sent_icon)
    ImageView mIv_icon;

    public HomeworkMessageSentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_homework, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLl_content.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Runs first because it writes the smiley-parsed body text into mTv_content; the content
        // attribute set two lines below replaces that text, since it is written afterwards.
        updateName();

        // The logo is loaded only when the attribute is non-empty; otherwise mIv_icon keeps
        // whatever image it already had.
        if (!TextUtils.isEmpty(message.getStringAttribute("logo", "")))
            ImageLoader.getInstance().displayImage(message.getStringAttribute("logo", ""), mIv_icon);
        mTv_title.setText(message.getStringAttribute("title", ""));
        mTv_content.setText(message.getStringAttribute("content", ""));
    }

    @Override
    protected TextView getNameView() {
        // Sent homework rows bind no name label, so no view is offered.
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
        // Requires a text body; any other body type makes this cast throw ClassCastException.
        TextMessageBody textBody = (TextMessageBody) message.getBody();
        Spannable span = SmileUtils.getSmiledText(activity, textBody.getMessage());
        // 设置内容
        mTv_content.setText(span, TextView.BufferType.SPANNABLE);

        // 设置消息状态
        switch (((EMMessage) message).status) {
            // 发送成功
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                break;

            case FAIL:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.VISIBLE);
                break;

            case INPROGRESS:
                mPb_loading.setVisibility(View.VISIBLE);
                mIv_fail.setVisibility(View.GONE);
                break;

            // Any status not listed above is treated as not yet sent, so binding the row starts
            // the send.
            default:
                updateGroupVisibility();
                break;
        }
    }

    /**
     * sender
     */
    public void updateGroupVisibility() {
        // Puts the row into the in-progress state before handing the message to EMChatManager; the
        // HomeworkSendCallback is given this holder as its only argument.
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(message, new HomeworkSendCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_homework_msg_sent_content:
                // Taps on a card without a homeworkId attribute do nothing.
                if (!TextUtils.isEmpty(message.getStringAttribute("homeworkId", ""))) {
                    Intent intent = new Intent(activity, HomeworkDetailActivity.class);
                    intent.putExtra("homework_id", message.getStringAttribute("homeworkId", ""));
                    intent.putExtra("isForword", true);
                    intent.putExtra("isReceiver", false);
                    activity.startActivity(intent);
                }
                break;
        }

    }
}
