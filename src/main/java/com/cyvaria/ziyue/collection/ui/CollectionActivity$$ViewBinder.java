/*
 * Binds the three setting rows of the collection menu screen to the activity's fields by id, and
 * nulls them again on unbind.
 */
package com.cyvaria.ziyue.collection.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with an error naming the field if its id is absent from the
        // layout. A renamed id therefore breaks this screen as soon as binding runs.
        View view;
        view = finder.findRequiredView(source, R.id.siv_activity, "field 'mSivActivity'");
        target.mSivActivity = finder.castView(view, R.id.siv_activity, "field 'mSivActivity'");
        view = finder.findRequiredView(source, R.id.siv_video, "field 'mSivVideo'");
        target.mSivVideo = finder.castView(view, R.id.siv_video, "field 'mSivVideo'");
        view = finder.findRequiredView(source, R.id.siv_article, "field 'mSivArticle'");
        target.mSivArticle = finder.castView(view, R.id.siv_article, "field 'mSivArticle'");
    }

    @Override
    public void unbind(T target) {
        target.mSivActivity = null;
        target.mSivVideo = null;
        target.mSivArticle = null;
    }
}
