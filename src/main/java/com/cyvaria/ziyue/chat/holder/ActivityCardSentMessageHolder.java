/*
 * Renders one topic card message the user sent, along with its send state. bindData fills the card
 * from the message's picture, title and description attributes, then maps the message status onto
 * the spinner and the failure icon. A message in any status other than success, failure or in
 * progress is handed to the chat SDK for sending from here, with ActivityCardSentCallback
 * receiving the result. Tapping the card body opens the detail screen for its businessId.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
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
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Function: 发送话题卡片Holder
 */
public class ActivityCardSentMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_topic_card_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_topic_card_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.ll_topic_card_msg_sent_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_topic_card_msg_sent_title)
    TextView mTv_title;
    @Bind(R.id.tv_topic_card_msg_sent_content)
    TextView mTv_content;
    @Bind(R.id.iv_topic_card_msg_sent_icon)
    ImageView mIv_icon;
    @Bind(R.id.iv_topic_card_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_topic_card_msg_sent_loading)
    ProgressBar mPb_loading;

    public ActivityCardSentMessageHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView() {
        View contentView = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_topic_card, null);

        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    protected void bindData(List<EMMessage> data, int position, BaseHolderAdapter<EMMessage> adapter) {
        AppUtils.displayImageWithSize(
                item.getStringAttribute("picture", ""),
                mIv_icon, R.mipmap.msg_topic_default, AppUtils.dp2px(50), AppUtils.dp2px(50));
        mTv_title.setText(item.getStringAttribute("title", ""));
        mTv_content.setText(item.getStringAttribute("description", ""));
        // Status is checked on every bind, since a reused row may now show a different message.
        updateName();
    }

    @Override
    protected void initListeners() {
        // Unlike the received holder, this does not call super.initListeners, so only the card
        // body gets a listener here.
        mLl_content.setOnClickListener(ActivityCardSentClickListener.create(this));
    }

    final void startPersonInfo(View v) {
        // Does nothing unless businessId is a non-empty attribute.
        if (!TextUtils.isEmpty(item.getStringAttribute("businessId", ""))) {
            activity.startActivity(ActivityDetailActivity.createIntent(activity,
                    item.getStringAttribute("businessId", "")));
        }
    }

    @Override
    protected TextView getNameView() {
        // Sent rows have no sender name view, so the base holder gets null here.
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
        // SUCCESS hides both indicators, FAIL shows only the failure icon, and INPROGRESS shows
        // only the spinner.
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
            default:
                // Any other status starts a send, and each bind that finds the message in such a
                // status calls sendMessage again.
                updateGroupVisibility();
                break;
        }
    }

    /**
     * Shows the spinner and hides the failure icon, then sends item through EMChatManager with a
     * callback that is given this holder.
     */
    public void updateGroupVisibility() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(item, new ActivityCardSentCallback(this));
    }
}
