/*
 * Shows a received class card in the chat list: a fixed caption, a group icon, the class name and,
 * when present, a class code, both taken from the message's string attributes. createView inflates
 * the row and binds the views, and bindData fills the card views for the current message. The
 * three getters hand the name, time and avatar views to BaseChatMessageHolder.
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

import java.util.List;

public class ClassCardRecvMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_person_card_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_person_card_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.ll_person_card_msg_receiver_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_person_card_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_person_card_msg_receiver_code_name)
    TextView mTv_codeName;
    @Bind(R.id.tv_person_card_msg_receiver_code)
    TextView mTv_code;
    @Bind(R.id.iv_person_card_msg_receiver_icon)
    ImageView mIv_icon;
    @Bind(R.id.tv_person_card_msg_receiver_desc)
    TextView mTv_desc;

    public ClassCardRecvMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_received_person_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> items, int position, BaseHolderAdapter<EMMessage> ownerAdapter) {
        // Only the card-specific views are filled here. The class name goes into mTv_codeName,
        // which leaves mTv_name as the view returned by getNameView.
        mTv_desc.setText("班级名片");
        mIv_icon.setImageResource(R.mipmap.class_group);
        mTv_codeName.setText(item.getStringAttribute("name", ""));
        String groupZiyueId = item.getStringAttribute("ziyueId", "");
        // An empty ziyueId gives an empty code line instead of a bare prefix; a ziyueId of "123"
        // becomes "班级代码: 123".
        String code = TextUtils.isEmpty(groupZiyueId) ? "" : "班级代码: " + groupZiyueId;
        mTv_code.setText(code);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Keeps the base class's listeners and adds one for taps on the card body.
        mLl_content.setOnClickListener(new ClassCardRecvClickListener(this));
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
