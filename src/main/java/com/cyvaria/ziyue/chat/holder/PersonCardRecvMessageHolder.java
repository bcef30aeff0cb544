/*
 * Shows a received person card. bindData reads the card's picture, name and id from string
 * attributes on the chat message and writes them into the card views. The base class fills the
 * time, name and avatar through the three getters. A tap on the content area goes to a listener
 * built once in initListeners and given this holder.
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

/**
 * 接收到的个人名片消息
 */
public class PersonCardRecvMessageHolder extends BaseChatMessageHolder {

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


    public PersonCardRecvMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_received_person_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> mDatas, int position, BaseHolderAdapter<EMMessage> adapter) {
        mTv_desc.setText("个人名片");
        // When headPic is empty or absent, the icon view is not touched at all.
        if (!TextUtils.isEmpty(item.getStringAttribute("headPic", ""))) {
            AppUtils.displayImageWithDefault(item.getStringAttribute("headPic", ""), mIv_icon, AppUtils.dp2px(50), AppUtils.dp2px(50));
        }
        mTv_codeName.setText(item.getStringAttribute("name", ""));
        // Example: ziyueId "123" gives "子曰号: 123", and an empty or absent ziyueId gives an empty
        // string.
        String code = !TextUtils.isEmpty(item.getStringAttribute("ziyueId", "")) ?
                "子曰号: " + item.getStringAttribute("ziyueId", "") : "";
        mTv_code.setText(code);
    }

    @Override
    protected void initListeners() {
        // The base class's listeners are set up before the content-area listener is added.
        super.initListeners();
        // The listener receives the holder rather than one message's values, unlike the location
        // listeners, which capture a point and address.
        mLl_content.setOnClickListener(new PersonCardRecvClickListener(PersonCardRecvMessageHolder.this));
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
