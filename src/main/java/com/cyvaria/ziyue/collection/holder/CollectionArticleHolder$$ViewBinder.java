/*
 * Connects the five views of a CollectionArticleHolder row to its fields. bind finds each id under
 * the source view, casts the view and assigns it. unbind nulls the same five fields so the holder
 * releases the views.
 */
package com.cyvaria.ziyue.collection.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CollectionArticleHolder$$ViewBinder<T extends com.cyvaria.ziyue.collection.holder.CollectionArticleHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: a source missing any of these ids fails, and the error message
     * names the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
        target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_favorite, "field 'mTvFavorite'");
        target.mTvFavorite = finder.castView(view, R.id.tv_favorite, "field 'mTvFavorite'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    }

    /**
     * Only the target's fields are cleared. Nothing is done to the views.
     */
    @Override public void unbind(T target) {
        target.mIvPicture = null;
        target.mTvName = null;
        target.mTvFavorite = null;
        target.mTvComment = null;
        target.mTvTime = null;
    }
}
