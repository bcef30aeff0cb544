/*
 * Shows a topic card in a message sent from this side and tracks the message's delivery state.
 * bindData fills the picture, title and description from the message attributes, then calls
 * updateName. updateName maps the message status onto the progress bar and the failure icon. For
 * any status other than SUCCESS, FAIL or INPROGRESS, it calls updateGroupVisibility, which starts
 * the send through the EMChatManager singleton and passes a TopicCardSentCallback built on this
 * holder. getNameView returns null because the sent layout binds no name view.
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
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class TopicCardSentMessageHolder extends BaseChatMessageHolder {

    @Bind(R.id.tv_topic_card_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.iv_topic_card_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.ll_topic_card_msg_sent_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_topic_card_msg_sent_title)
    TextView mTv_title;
    @Bind(R.id.tv_topic_card_msg_sent_content)
    TextView mTv_content;
    @Bind(R.id.iv_topic_card_msg_sent_icon)
    ImageView mIv_icon;
    @Bind(R.id.iv_topic_card_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_topic_card_msg_sent_loading)
    ProgressBar mPb_loading;

    public TopicCardSentMessageHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Uses the application context and no parent. The fields are usable only after
        // ButterKnife.bind below.
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_sent_topic_card, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected TextView getNameView() {
        // The sent layout has no name view, so the base holder gets null here.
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
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Missing attributes fall back to "". The picture is requested at 50dp by 50dp, with the
        // msg_topic_default resource passed along.
        AppUtils.displayImageWithSize(item.getStringAttribute("picture",""),mIv_icon,R.mipmap.msg_topic_default, AppUtils.dp2px(50),AppUtils.dp2px(50));
        mTv_title.setText(item.getStringAttribute("title",""));
        mTv_content.setText(item.getStringAttribute("description",""));
        // Runs on every bind, so a reused row always shows the status of the message now in item,
        // not the previous one.
        updateName();
    }

    @Override
    protected void initListeners() {
        // Unlike the received holder, this method does not call super.initListeners(). Only the
        // card click is attached here.
        mLl_content.setOnClickListener(TopicCardSentClickListener.create(this));
    }

    // Opens the article referenced by the card, if any
    final void startPersonInfo(View v) {
        // Opens ArticleActivity only when articleId is non-empty; an empty or missing id makes the
        // click do nothing.
        if (!TextUtils.isEmpty(item.getStringAttribute("articleId",""))){
            activity.startActivity(ArticleActivity.createIntent(activity, item.getStringAttribute("articleId","")));
        }
    }

    private void updateName() {
        // item is cast to EMMessage to read its status. FAIL shows the fail icon and hides the
        // spinner, INPROGRESS does the reverse, and SUCCESS hides both.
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
            // Any other status falls through to a send. Each bind made while the status stays
            // outside the three cases above calls sendMessage again.
            default:
                // not sent yet: send it now
                updateGroupVisibility();
        }
    }

    public void updateGroupVisibility() {
        // Switches the row to the in-progress look before the send starts, so the spinner shows at
        // once. Any later change is left to the callback built on this holder.
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance()
                .sendMessage(item, new TopicCardSentCallback(this));
    }
}
