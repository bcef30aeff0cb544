/*
 * Shows a received message whose type has no dedicated row. The content area always shows the
 * fixed un_support_message string, whatever the message holds. The sender's name, time and avatar
 * views are exposed to the base holder through the getters, and createView must bind them before
 * bindData runs.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class UnSupportReceiveHolder extends BaseChatMessageHolder {

    @Bind(R.id.tv_unSupport_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_unSupport_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_unSupport_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_unSupport_msg_receiver_content)
    TextView mTv_content;

    public UnSupportReceiveHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Unlike the other holders, this one inflates with the activity rather than the
        // application context. It then binds the fields before returning the row.
        View view = View.inflate(activity, R.layout.row_received_unsupport, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        // None of the message's own data is read here; every bind just resets the content text.
        updateGroupVisibility();
    }

    private void updateGroupVisibility() {
        // Loads the text from resources, so the placeholder follows the app's string resources.
        mTv_content.setText(AppUtils.getString(R.string.un_support_message));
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
