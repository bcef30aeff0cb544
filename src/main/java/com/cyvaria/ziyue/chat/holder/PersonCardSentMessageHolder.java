/*
 * Shows one outgoing message that carries a person card as a chat row. The row layout is inflated
 * and its widgets bound, and a click listener goes on the card area. Each bind fills the card from
 * the message's string attributes and sets the send indicator from the message status. For a
 * message whose status is none of SUCCESS, FAIL or INPROGRESS, binding also starts the send itself
 * through the chat manager and shows the progress spinner, and PersonCardSentCallback receives the
 * result.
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

public class PersonCardSentMessageHolder extends BaseChatMessageHolder {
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

    public PersonCardSentMessageHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // Inflates with the application context and no parent. ButterKnife.bind must follow at
        // once, because initListeners and bindData read the bound fields.
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_person_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns null, so this row hands no sender name view to the base class even though it binds
     * mTv_name for the card.
     */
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

    @Override
    protected void initListeners() {
        mLl_content.setOnClickListener(new PersonCardSentClickListener(this));
    }

    @Override
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        mTv_desc.setText("个人名片");
        // The icon is loaded at 50 dp square, converted to pixels, only when headPic is non-empty;
        // otherwise mIv_icon keeps whatever it already shows.
        if (!TextUtils.isEmpty(item.getStringAttribute("headPic", ""))) {
            AppUtils.displayImageWithDefault(item.getStringAttribute("headPic", ""), mIv_icon, AppUtils.dp2px(50), AppUtils.dp2px(50));
        }
        mTv_name.setText(item.getStringAttribute("name", ""));
        // The code line stays empty unless ziyueId is set. For an id of 10086 it reads as the
        // fixed label followed by 10086.
        String code = "";
        if (!TextUtils.isEmpty(item.getStringAttribute("ziyueId", ""))) {
            code = "子曰号: " + item.getStringAttribute("ziyueId", "");
        }
        mTv_code.setText(code);
        updateName();
    }

    /**
     * Maps the message status onto the spinner and the failure icon. SUCCESS hides both, FAIL
     * shows only the icon and INPROGRESS shows only the spinner. Any other status falls to
     * updateGroupVisibility, which sends the message.
     */
    private void updateName() {
        EMMessage.Status status = item.status;
        switch (status) {
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                // 设置消息发送结果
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
     * Switches the indicator to sending before handing item to sendMessage. Every call starts a
     * new send of item.
     */
    public void updateGroupVisibility() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(item,
                new PersonCardSentCallback(this));
    }
}
