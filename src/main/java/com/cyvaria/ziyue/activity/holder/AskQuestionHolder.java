/*
 * Row holder for a question with an optional answer: createView inflates the ask-question layout,
 * and bindData fills the asker's avatar, name, question and time from the current CommentModel,
 * then shows or hides the reply section depending on whether an answer exists.
 */
package com.cyvaria.ziyue.activity.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;

import java.util.List;

public class AskQuestionHolder extends BaseHolder<CommentModel> {

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;

    @Bind(R.id.tv_reply_time)
    TextView mTvReplyTime;

    @Bind(R.id.ll_reply)
    LinearLayout mLlReply;                 // 回复是否有内容

    @Bind(R.id.iv_reply_avatar)
    ImageView mIvReplyAvatar;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_ask_question, null);
    }

    @Override
    protected void bindData(List<CommentModel> commentModels, int position, BaseHolderAdapter<CommentModel> adapter) {
        ImageLoader.displayAvatar(item.headPic, mIvAvatar, R.mipmap.icon_circle_default);
        mTvName.setText(item.name);
        mTvContent.setText(item.askQuestion);
        // The pattern puts two spaces between date and time, and the answer time uses the same
        // pattern.
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(item.askTime, "yyyy-MM-dd  HH:mm"));

        // TextUtils.isEmpty treats both null and an empty string as no answer, so either case
        // hides the reply container and the reply avatar together.
        if (TextUtils.isEmpty(item.answerContent)) {
            mLlReply.setVisibility(View.GONE);
            mIvReplyAvatar.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches, so the result does not depend on whatever state
            // these views were left in before this call.
            mLlReply.setVisibility(View.VISIBLE);
            mIvReplyAvatar.setVisibility(View.VISIBLE);
            mTvReplyContent.setText(item.answerContent);
            mTvReplyTime.setText(TimeFormatter.formatTimestampWithPattern(item.answerTime, "yyyy-MM-dd  HH:mm"));
        }
    }
}
