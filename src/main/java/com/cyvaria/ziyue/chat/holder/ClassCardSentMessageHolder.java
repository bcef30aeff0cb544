/*
 * Shows a class card the user sent and tracks its delivery state. bindData fills the card from the
 * message's "name" and "ziyueId" attributes, then updateName sets the spinner and the failure icon
 * from the message status. For any status other than SUCCESS, FAIL and INPROGRESS, updateName
 * calls updateGroupVisibility. That method shows the spinner and hands the message to
 * EMChatManager, with a ClassCardSendCallback built on this holder.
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

import java.util.List;

public class ClassCardSentMessageHolder extends BaseChatMessageHolder {
    @Bind(R.id.tv_person_card_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_person_card_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.ll_person_card_msg_sent_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_person_card_msg_sent_name)
    TextView mTv_name;
    @Bind(R.id.tv_person_card_msg_sent_code)
    TextView mTv_code;
    @Bind(R.id.iv_person_card_msg_sent_icon)
    ImageView mIv_icon;
    @Bind(R.id.iv_person_card_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_person_card_msg_sent_loading)
    ProgressBar mPb_loading;
    @Bind(R.id.tv_person_card_msg_sent_desc)
    TextView mTv_desc;

    public ClassCardSentMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_person_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> items, int position, BaseHolderAdapter<EMMessage> ownerAdapter) {
        mTv_desc.setText("班级名片");
        mIv_icon.setImageResource(R.mipmap.class_group);
        mTv_name.setText(item.getStringAttribute("name", ""));
        String groupZiyueId = item.getStringAttribute("ziyueId", "");
        // An empty ziyueId yields an empty line; a ziyueId of "123" yields "班级代码: 123".
        String code = TextUtils.isEmpty(groupZiyueId) ? "" : "班级代码: " + groupZiyueId;
        mTv_code.setText(code);
        // Runs last so the status views match the message now bound to this row.
        updateName();
    }

    @Override
    protected void initListeners() {
        // Taps on the card body go to a ClassCardSentClickListener that receives this holder.
        mLl_content.setOnClickListener(new ClassCardSentClickListener(this));
    }

    /**
     * For the three handled statuses, at most one of the spinner and the failure icon is visible:
     * SUCCESS hides both, FAIL shows only the icon, and INPROGRESS shows only the spinner.
     */
    private void updateName() {
        switch (item.status) {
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
     * Public, so code outside the holder can call it. Each call passes item to sendMessage again,
     * and the callback is built on this holder.
     */
    public void updateGroupVisibility() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(item, new ClassCardSendCallback(this));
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
        return mIv_avatar;
    }
}
