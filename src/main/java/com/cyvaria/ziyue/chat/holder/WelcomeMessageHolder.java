/*
 * Shows a welcome text message with emoticons rendered. The row has only a time view and a content
 * view, and returns no name or avatar view to the base class.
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
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Welcome消息的holder
 */
public class WelcomeMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_text_msg_welcome_time)
    TextView mTv_time;                 // 消息时间
    @Bind(R.id.tv_text_msg_welcome_content)
    TextView mTv_content;              // 内容

    public WelcomeMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_welcome, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> itemAry, int position,
                            BaseHolderAdapter<EMMessage> adapter) {
        // Throws ClassCastException if the body is not a TextMessageBody.
        TextMessageBody body = (TextMessageBody) item.getBody();
        // A non-null body goes through SmileUtils into a Spannable, set with BufferType.SPANNABLE
        // so the emoticon spans stay in the view.
        if (body != null) {
            // 转换表情
            Spannable span = SmileUtils.getSmiledText(activity, body.getMessage());
            // 设置内容
            mTv_content.setText(span, TextView.BufferType.SPANNABLE);
        } else {
            // Clears the text so nothing from an earlier bind stays visible.
            mTv_content.setText("");
        }
    }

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
        return null;
    }

}
