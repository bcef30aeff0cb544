/*
 * Shows a sent video card and tracks its delivery. bindData fills the picture, title and
 * description from the message attributes. updateName then maps the message status onto the
 * spinner and the failure mark. When the status is none of success, failure or in progress, it
 * starts a send through EMChatManager. A tap on the card body opens VideoActivity for the card's
 * businessId.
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
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.util.List;

/**
 * 视频卡片的消息holder
 */
public class VideoCardSentMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.ll_topic_card_msg_sent_content)
    LinearLayout mLl_content;                  // 消息体
    @Bind(R.id.iv_topic_card_msg_sent_avatar)
    ImageView mIv_avatar;                      // 头像
    @Bind(R.id.tv_topic_card_msg_sent_time)
    TextView mTv_time;                         // 消息时间
    @Bind(R.id.iv_topic_card_msg_sent_icon)
    ImageView mIv_icon;                        // 图标
    @Bind(R.id.tv_topic_card_msg_sent_title)
    TextView mTv_title;                        // 标题
    @Bind(R.id.tv_topic_card_msg_sent_content)
    TextView mTv_content;                      // 内容
    @Bind(R.id.iv_topic_card_msg_sent_fail)
    ImageView mIv_fail;                        // 发送失败标志
    @Bind(R.id.pb_topic_card_msg_sent_loading)
    ProgressBar mPb_loading;                   // 等待进度条

    public VideoCardSentMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_topic_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> itemAry, int position,
                            BaseHolderAdapter<EMMessage> adapter) {
        // Attributes fall back to empty strings; the icon is loaded at 50dp square with the topic
        // placeholder.
        AppUtils.displayImageWithSize(item.getStringAttribute("picture",""),
                mIv_icon, R.mipmap.msg_topic_default, AppUtils.dp2px(50),AppUtils.dp2px(50));
        mTv_title.setText(item.getStringAttribute("title", ""));
        mTv_content.setText(item.getStringAttribute("description", ""));

        // 更新发送状态
        updateName();
    }

    @Override
    protected void initListeners() {
        // super.initListeners() is not called here, so the card click is the only listener this
        // method sets.
        mLl_content.setOnClickListener(VideoCardSentClickListener.create(this));
    }

    final void startPersonInfo(View v) {
        // Skips when businessId is missing or empty.
        if(! TextUtils.isEmpty(item.getStringAttribute("businessId",""))){
            activity.startActivity(VideoActivity.createIntent(activity,item.getStringAttribute("businessId","")));
        }
    }

    @Override
    protected TextView getNameView() {
        // Sent rows have no name label, so no name view is given to the base class.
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


    /**
     * 根据消息的发送状态更新进度条和失败标志，未发送的消息则重新发送
     */
    private void updateName() {
        // SUCCESS hides both indicators, FAIL shows only the failure mark, and INPROGRESS shows
        // only the spinner. Any other status goes to updateGroupVisibility, which sends the
        // message. Every branch sets both views, so no indicator keeps a value from an earlier
        // bind.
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
                updateGroupVisibility();
                break;
        }
    }

    /**
     * Shows the spinner and hides the failure mark before sending, so the row looks in progress
     * while the send runs. The outcome goes to a VideoCardSentCallback built with this holder.
     */
    public void updateGroupVisibility() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(item, new VideoCardSentCallback(VideoCardSentMessageHolder.this));
    }
}
