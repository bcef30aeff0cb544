/*
 * Renders a received chat message that carries a homework card, and opens the homework on tap. The
 * message's logo, title and content string attributes fill the card. Sender name, time and avatar
 * are left to the base class, which gets those views through the three getter overrides. Tapping
 * the card opens HomeworkDetailActivity with the message's homeworkId attribute, marked as
 * received.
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
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeworkMessageReceiveHolder extends BaseChatMessageHolder implements View.OnClickListener {

    @Bind(R.id.tv_homework_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_homework_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_homework_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.iv_homework_msg_receiver_icon)
    ImageView mIv_icon;
    @Bind(R.id.tv_homework_msg_receiver_title)
    TextView mTv_title;
    @Bind(R.id.tv_homework_msg_receiver_content)
    TextView mTv_content;
    @Bind(R.id.ll_homework_msg_reciver_content)
    LinearLayout mLl_content;

    public HomeworkMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_received_homework, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> parent, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Only the card content is set here; the name, time and avatar views reach the base class
        // through the getters.
        updateGroupVisibility();
    }

    @Override
    protected void initListeners() {
        // Calling super first keeps the base class listeners before the card click is added.
        super.initListeners();
        mLl_content.setOnClickListener(this);
    }

    private void updateGroupVisibility() {
        // The logo loads only when the attribute is non-empty; otherwise mIv_icon keeps whatever
        // image it already shows.
        if (!TextUtils.isEmpty(item.getStringAttribute("logo", ""))) {
            ImageLoader.getInstance().displayImage(item.getStringAttribute("logo", ""), mIv_icon);
        }
        // A missing title or content attribute defaults to the empty string, so the text view is
        // cleared rather than set to null.
        mTv_title.setText(item.getStringAttribute("title", ""));
        mTv_content.setText(item.getStringAttribute("content", ""));
    }

    /**
     * The base class reads the sender name, time and avatar views through these three getters.
     */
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
        switch (v.getId()) {
            case R.id.ll_homework_msg_reciver_content:
                // A message without a homeworkId does nothing when tapped.
                if (!TextUtils.isEmpty(item.getStringAttribute("homeworkId", ""))) {
                    Intent intent = new Intent(activity, HomeworkDetailActivity.class);
                    intent.putExtra("homework_id", item.getStringAttribute("homeworkId", ""));
                    // isForword and isReceiver are both passed as true for every received homework
                    // message.
                    intent.putExtra("isForword", true);
                    intent.putExtra("isReceiver", true);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
