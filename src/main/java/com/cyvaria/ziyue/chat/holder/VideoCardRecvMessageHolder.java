/*
 * Shows a received video card: the message's picture, title and description attributes fill a
 * fixed row, and tapping the card body opens VideoActivity for the card's businessId. createView
 * inflates the row and binds the annotated fields, which bindData and initListeners then need to
 * be non-null. initListeners adds the card click on top of the base class's listeners. The name,
 * time and avatar views go to the base class through the three getters.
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
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.VideoActivity;

import java.util.List;

/**
 * 视频卡片的消息holder
 */
public class VideoCardRecvMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.ll_topic_card_msg_receiver_content)
    LinearLayout mLl_content;                  // 消息体
    @Bind(R.id.iv_topic_card_msg_receiver_avatar)
    ImageView mIv_avatar;                      // 头像
    @Bind(R.id.tv_topic_card_msg_receiver_name)
    TextView mTv_name;                         // 名字
    @Bind(R.id.tv_topic_card_msg_receiver_time)
    TextView mTv_time;                         // 消息时间
    @Bind(R.id.iv_topic_card_msg_receiver_icon)
    ImageView mIv_icon;                        // 图标
    @Bind(R.id.tv_topic_card_msg_receiver_title)
    TextView mTv_title;                        // 标题
    @Bind(R.id.tv_topic_card_msg_receiver_content)
    TextView mTv_content;                      // 内容

    public VideoCardRecvMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_received_topic_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> itemAry, int position,
                            BaseHolderAdapter<EMMessage> adapter) {
        // bindData reads from the item field rather than itemAry or position. Every attribute
        // defaults to an empty string, and the icon is requested at 50dp square with the topic
        // placeholder.
        AppUtils.displayImageWithSize(item.getStringAttribute("picture",""),
                mIv_icon, R.mipmap.msg_topic_default, AppUtils.dp2px(50),AppUtils.dp2px(50));
        mTv_title.setText(item.getStringAttribute("title", ""));
        mTv_content.setText(item.getStringAttribute("description", ""));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLl_content.setOnClickListener(VideoCardRecvClickListener.create(this));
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

    final void startPersonInfo(View v) {
        // Does nothing when businessId is missing or empty, so a card without one stays inert.
        if(! TextUtils.isEmpty(item.getStringAttribute("businessId",""))){
            activity.startActivity(VideoActivity.createIntent(activity,item.getStringAttribute("businessId","")));
        }
    }
}
