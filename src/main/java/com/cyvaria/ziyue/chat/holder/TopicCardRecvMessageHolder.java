/*
 * Shows a received chat message that carries a topic card. The card's picture, title and
 * description come from string attributes of the message in item. The name, time and avatar views
 * are exposed to the base holder through the three getters. createView inflates the row and binds
 * the fields, so it must run before bindData or initListeners touch them. bindData refills the
 * card on every bind, and startPersonInfo opens the article whose id is stored in the articleId
 * attribute.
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
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class TopicCardRecvMessageHolder extends BaseChatMessageHolder {

    @Bind(R.id.tv_topic_card_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.iv_topic_card_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.ll_topic_card_msg_receiver_content)
    LinearLayout mLl_content;
    @Bind(R.id.tv_topic_card_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_topic_card_msg_receiver_title)
    TextView mTv_title;
    @Bind(R.id.tv_topic_card_msg_receiver_content)
    TextView mTv_content;
    @Bind(R.id.iv_topic_card_msg_receiver_icon)
    ImageView mIv_icon;

    public TopicCardRecvMessageHolder(Activity context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Inflates with the application context and no parent. ButterKnife.bind has to fill the
        // fields before the view is returned, or later calls would find them null.
        View view = View.inflate(AppUtils.getAppContext(), R.layout.row_received_topic_card, null);
        ButterKnife.bind(this, view);
        return view;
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
    protected void bindData(List<EMMessage> messages, int position, BaseHolderAdapter<EMMessage> adapter) {
        // Each attribute falls back to "" when it is absent. A card with no picture still goes
        // through the image loader, with the msg_topic_default resource and a 50dp by 50dp size.
        AppUtils.displayImageWithSize(item.getStringAttribute("picture",""),mIv_icon,R.mipmap.msg_topic_default, AppUtils.dp2px(50),AppUtils.dp2px(50));
        mTv_title.setText(item.getStringAttribute("title",""));
        mTv_content.setText(item.getStringAttribute("description",""));
    }

    @Override
    protected void initListeners() {
        // Installs the base holder's listeners first, then adds the card click on the content
        // layout.
        super.initListeners();
        mLl_content.setOnClickListener(TopicCardRecvClickListener.create(this));
    }

    // Opens the article referenced by the card, if any
    final void startPersonInfo(View v) {
        // The article is opened only when articleId is present and non-empty; otherwise nothing
        // happens. The attribute is read once for the check and again to build the intent.
        if (!TextUtils.isEmpty(item.getStringAttribute("articleId",""))){
            activity.startActivity(ArticleActivity.createIntent(activity, item.getStringAttribute("articleId","")));
        }
    }
}
