/*
 * ButterKnife binder for the live complete screen. bind looks up each view by resource id and
 * assigns it to the matching field of the target activity, and unbind sets those same fields back
 * to null. The activity's view fields stay null until bind has run.
 */
package com.cyvaria.ziyue.live.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class LiveCompleteActivity$$ViewBinder<T extends LiveCompleteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error that names the field if the id is missing from the
        // layout, so a renamed or removed view fails during bind rather than later.
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
        target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch'");
        target.mTvWatch = finder.castView(view, R.id.tv_watch, "field 'mTvWatch'");
        view = finder.findRequiredView(source, R.id.tv_favorite, "field 'mTvFavorite'");
        target.mTvFavorite = finder.castView(view, R.id.tv_favorite, "field 'mTvFavorite'");
        view = finder.findRequiredView(source, R.id.ib_chat, "field 'mIbChat'");
        target.mIbChat = finder.castView(view, R.id.ib_chat, "field 'mIbChat'");
        view = finder.findRequiredView(source, R.id.ib_chat_friend, "field 'mIbChatFriend'");
        target.mIbChatFriend = finder.castView(view, R.id.ib_chat_friend, "field 'mIbChatFriend'");
        view = finder.findRequiredView(source, R.id.ib_qq, "field 'mIbQq'");
        target.mIbQq = finder.castView(view, R.id.ib_qq, "field 'mIbQq'");
        view = finder.findRequiredView(source, R.id.ib_weibo, "field 'mIbWeibo'");
        target.mIbWeibo = finder.castView(view, R.id.ib_weibo, "field 'mIbWeibo'");
        view = finder.findRequiredView(source, R.id.bt_back, "field 'mBtBack'");
        target.mBtBack = finder.castView(view, R.id.bt_back, "field 'mBtBack'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released once the activity no longer needs
        // them; every field assigned in bind is cleared here.
        target.mIvPicture = null;
        target.mIvAvatar = null;
        target.mTvWatch = null;
        target.mTvFavorite = null;
        target.mIbChat = null;
        target.mIbChatFriend = null;
        target.mIbQq = null;
        target.mIbWeibo = null;
        target.mBtBack = null;
    }
}
