/*
 * Shows a sent message of an unsupported type. It sets fixed placeholder text and tracks the
 * message's delivery state. On each bind, updateName sets the un_support_message text and then
 * maps the message status onto the progress bar and the failure icon. For any status other than
 * SUCCESS, FAIL or INPROGRESS, it calls updateGroupVisibility, which sends the message through the
 * EMChatManager singleton with an UnSupportSentCallback built on this holder. getNameView returns
 * null because the row binds no name view.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class UnSupportSentHolder extends BaseChatMessageHolder {


    @Bind(R.id.tv_unSupport_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_unSupport_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_unSupport_msg_sent_content)
    TextView mTv_content;
    @Bind(R.id.iv_unSupport_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_unSupport_msg_sent_loading)
    ProgressBar mPb_loading;


    public UnSupportSentHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Inflates with the application context and no parent; the fields exist only after
        // ButterKnife.bind.
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_unsupport, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected TextView getNameView() {
        // No name view in this layout, so null is handed to the base holder.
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

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Runs on every bind, so a reused row shows the text and status of the current message.
        updateName();
    }

    private void updateName() {
        mTv_content.setText(AppUtils.getString(R.string.un_support_message));
        // SUCCESS hides both widgets, FAIL shows only the fail icon, and INPROGRESS shows only the
        // spinner.
        switch (((EMMessage) item).status) {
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
            // Any other status starts a send. Each bind made while the status stays outside the
            // three cases above calls sendMessage again.
            default:
                // not sent yet: send it now
                updateGroupVisibility();
        }
    }

    public void updateGroupVisibility() {
        // Shows the in-progress state before handing the message to the chat manager. The callback
        // built on this holder receives the outcome.
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance()
                .sendMessage(item, new UnSupportSentCallback(this));
    }
}
