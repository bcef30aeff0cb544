/*
 * Shows one incoming score notice as a chat row. It inflates and binds the row, makes the content
 * area clickable, and on each bind fills the logo, title and subject from the message's string
 * attributes. Clicking the content opens ScoreDetailActivity for the scoreId the message carries.
 * The name, time and avatar views are handed to the base class through the getters.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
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
import com.cyvaria.ziyue.school.ui.ScoreDetailActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ScoreMessageReceiveHolder extends BaseChatMessageHolder implements View.OnClickListener {
    @Bind(R.id.tv_score_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_score_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_score_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.iv_score_msg_receiver_icon)
    ImageView mIv_icon;
    @Bind(R.id.tv_score_msg_receiver_title)
    TextView mTv_title;
    @Bind(R.id.tv_score_msg_receiver_content)
    TextView mTv_content;
    @Bind(R.id.ll_score_msg_reciver_content)
    LinearLayout mLl_content;

    public ScoreMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_received_score, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        // Keeps whatever listeners the base class installs before adding the content click
        // handler.
        super.initListeners();
        mLl_content.setOnClickListener(this);
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    private void updateGroupVisibility() {
        // The logo is loaded through ImageLoader only when it is non-empty, and with no logo
        // mIv_icon keeps its current image. Title and subject are always set, to empty text when
        // the attribute is absent.
        if (!TextUtils.isEmpty(item.getStringAttribute("logo","")))
            ImageLoader.getInstance().displayImage(item.getStringAttribute("logo",""), mIv_icon);

        mTv_title.setText(item.getStringAttribute("title",""));
        mTv_content.setText(item.getStringAttribute("subject",""));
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

    @Override
    public void onClick(View v) {
        // Only mLl_content has this listener, so the switch has a single case. A message without
        // scoreId does nothing on click; otherwise scoreId is passed to ScoreDetailActivity as the
        // extra named scoreId.
        switch (v.getId()) {
            case R.id.ll_score_msg_reciver_content:
                if (!TextUtils.isEmpty(item.getStringAttribute("scoreId",""))) {
                    Intent intent = new Intent(activity, ScoreDetailActivity.class);
                    intent.putExtra("scoreId",item.getStringAttribute("scoreId",""));
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
