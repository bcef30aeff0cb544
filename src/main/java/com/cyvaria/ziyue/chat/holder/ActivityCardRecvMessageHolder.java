/*
 * Renders one received topic card message in the chat list. createView inflates the row and binds
 * its views, and bindData copies the picture, title and description attributes of the current
 * message into the card. initListeners adds a click on the card body on top of whatever the base
 * holder sets up. The name, time and avatar getters hand the bound views to BaseChatMessageHolder.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Function: 接收话题卡片Holder
 */
public class ActivityCardRecvMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_topic_card_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_topic_card_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.ll_topic_card_msg_receiver_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_topic_card_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_topic_card_msg_receiver_title)
    TextView mTv_title;
    @Bind(R.id.tv_topic_card_msg_receiver_content)
    TextView mTv_content;
    @Bind(R.id.iv_topic_card_msg_receiver_icon)
    ImageView mIv_icon;

    public ActivityCardRecvMessageHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView() {
        View contentView = View.inflate(AppUtils.getAppContext(), R.layout.row_received_topic_card, null);

        // Fills the @Bind fields; any use of them must come after this call.
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    protected void bindData(List<EMMessage> data, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Each attribute falls back to "" when absent; the picture loads at 50dp square with
        // msg_topic_default as its placeholder.
        AppUtils.displayImageWithSize(
                item.getStringAttribute("picture", ""),
                mIv_icon, R.mipmap.msg_topic_default, AppUtils.dp2px(50), AppUtils.dp2px(50));
        mTv_title.setText(item.getStringAttribute("title", ""));
        mTv_content.setText(item.getStringAttribute("description", ""));
    }

    @Override
    protected void initListeners() {
        // The base listeners are kept, and the card click is added on top of them.
        super.initListeners();
        mLl_content.setOnClickListener(ActivityCardClickListener.create(this));
    }

    final void startPersonInfo(View v) {
        // Without a non-empty businessId attribute the call does nothing; otherwise it opens
        // ActivityDetailActivity for that id.
        if (!TextUtils.isEmpty(item.getStringAttribute("businessId", ""))) {
            activity.startActivity(ActivityDetailActivity.createIntent(activity,
                    item.getStringAttribute("businessId", "")));
        }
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
