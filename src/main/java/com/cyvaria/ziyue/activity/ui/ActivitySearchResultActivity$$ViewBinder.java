/*
 * Attaches ActivitySearchResultActivity's mSbSearch field to the sb_search view in bind, and sets
 * the field back to null in unbind.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivitySearchResultActivity$$ViewBinder<T extends ActivitySearchResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If sb_search is missing from the layout, findRequiredView raises an error naming
        // mSbSearch rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
        target.mSbSearch = finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
    }

    @Override
    public void unbind(T target) {
        target.mSbSearch = null;
    }
}
