/*
 * Binds the picture and comment-text views of a comment row into PublishActivityCommentHolder by
 * id, casting each to its field type. unbind nulls both fields.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class PublishActivityCommentHolder$$ViewBinder<T extends PublishActivityCommentHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent from the source, findRequiredView fails and names mIv_picture in its
        // message.
        view = finder.findRequiredView(source, R.id.iv_item_publish_activity_comment, "field 'mIv_picture'");
        target.mIv_picture = finder.castView(view, R.id.iv_item_publish_activity_comment, "field 'mIv_picture'");
        view = finder.findRequiredView(source, R.id.tv_item_publish_activity_comment_content, "field 'mTv_content'");
        target.mTv_content = finder.castView(view, R.id.tv_item_publish_activity_comment_content, "field 'mTv_content'");
    }

    @Override
    public void unbind(T target) {
        target.mIv_picture = null;
        target.mTv_content = null;
    }
}
