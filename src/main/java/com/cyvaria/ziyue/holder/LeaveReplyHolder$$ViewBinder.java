/*
 * Attaches the five reply-row views of a LeaveReplyHolder and clears them again. bind finds each
 * required id in the source, failing if one is missing, and casts it to the field type. unbind
 * sets every one of those fields back to null. LeaveReplyHolder.bindData reads these fields, so
 * bind has to have run first.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LeaveReplyHolder$$ViewBinder<T extends LeaveReplyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvReplyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_name, "field 'mTvReplyName'"), R.id.tv_reply_name, "field 'mTvReplyName'");
        target.mTvReplyDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_date, "field 'mTvReplyDate'"), R.id.tv_reply_date, "field 'mTvReplyDate'");
        target.mTvReplyContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'"), R.id.tv_reply_content, "field 'mTvReplyContent'");
        target.mIvReplyHeadPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_reply_head, "field 'mIvReplyHeadPic'"), R.id.iv_reply_head, "field 'mIvReplyHeadPic'");
        target.mRlReply = finder.castView((View) finder.findRequiredView(source, R.id.rl_reply, "field 'mRlReply'"), R.id.rl_reply, "field 'mRlReply'");
    }

    @Override
    public void unbind(T target) {
        target.mTvReplyName = null;
        target.mTvReplyDate = null;
        target.mTvReplyContent = null;
        // The avatar view is cleared along with the others, so no image view stays referenced
        // after unbind.
        target.mIvReplyHeadPic = null;
        target.mRlReply = null;
    }
}
