/*
 * Shows one message saying that someone replied to a comment. It displays the replier's avatar,
 * name, time and reply, then the comment being answered and a summary of the activity it belongs
 * to. bindData fills every view from the holder's current item. A click on the whole row,
 * registered after the base listeners, opens the comment page for that activity by its business
 * id.
 */
package com.cyvaria.ziyue.holder;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityCommentActivity;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Message;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PriceFormatter;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.NameColorSpan;

import java.util.List;

/**
 * 其他人回复评论的消息Holder
 */
public class ActivityCommentMessageHolder extends BaseHolder<Message> {

    @Bind(R.id.iv_reply_picture)
    ImageView mIvReplyPicture;
    @Bind(R.id.tv_reply_name)
    TextView mTvReplyName;
    @Bind(R.id.tv_reply_time)
    TextView mTvReplyTime;
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;
    @Bind(R.id.tv_at_content)
    TextView mTvAtContent;
    @Bind(R.id.iv_at_picture)
    ImageView mIvAtPicture;
    @Bind(R.id.tv_at_title)
    TextView mTvAtTitle;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_activity_comment_message, null);
        return view;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        itemView.setOnClickListener(this::openCommentActivity);
    }

    /**
     * Reads item at click time, so it opens the activity of whatever message this holder shows at
     * that moment, passing businessId under the key activityId.
     */
    final void openCommentActivity(View v) {
        Intent intent = new Intent(activity, ActivityCommentActivity.class);
        intent.putExtra("activityId", item.businessId);
        activity.startActivity(intent);
    }

    @Override
    protected void bindData(List<Message> data, int position, BaseHolderAdapter<Message> adapter) {

        // 填充回复信息
        AppUtils.displayCircleImageWithSize(item.headPic, mIvReplyPicture, R.mipmap.default_image, 40, 40);
        mTvReplyName.setText(item.personName);
        // createTime is formatted as month-day and hour-minute, without the year.
        mTvReplyTime.setText(TimeFormatter.formatTimestampWithPattern(item.createTime, "MM-dd HH:mm"));
        // With a target name, the reply gets a prefix and only the span from the reply tag's end
        // to the prefix's end is coloured, so the name stands out from both the tag and the
        // content. Without a target name, the bare content is shown.
        if (!TextUtils.isEmpty(item.atPersonName)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(PriceFormatter.buildReplyPrefix(item.atPersonName) + item.content);
            int from = PriceFormatter.getReplyTagLength(item.atPersonName);
            int to = PriceFormatter.getReplyPrefixLength(item.atPersonName);
            ssb.setSpan(new NameColorSpan(), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvReplyContent.setText(ssb);
        } else {
            mTvReplyContent.setText(item.content);
        }

        // 填充评论内容
        if (!TextUtils.isEmpty(item.atPersonName)) {
            // Example: name Li and comment hi give "@Li:hi"; length is 3, so "@Li" is coloured
            // while the colon and the comment are not.
            SpannableStringBuilder ssb = new SpannableStringBuilder("@" + item.atPersonName + ":" + item.atContent);
            int length = ("@" + item.atPersonName).length();
            ssb.setSpan(new NameColorSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvAtContent.setText(ssb);
        } else {
            mTvAtContent.setText(item.atContent);
        }

        // 填充动态摘要
        com.cyvaria.ziyue.chat.utils.ImageLoader.displayImage(item.businessPictur, mIvAtPicture, R.mipmap.icon_banner_default);
        mTvAtTitle.setText(item.businessTitle);
    }
}
