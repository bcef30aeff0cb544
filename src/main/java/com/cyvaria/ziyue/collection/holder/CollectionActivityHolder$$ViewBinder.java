/*
 * Connects the five views of a CollectionActivityHolder row to its fields and later clears them.
 * bind looks up each id under the source view, casts the view to the field's type and assigns it.
 * unbind sets the same five fields back to null, so the holder no longer references the views.
 */
package com.cyvaria.ziyue.collection.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CollectionActivityHolder$$ViewBinder<T extends com.cyvaria.ziyue.collection.holder.CollectionActivityHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field in its message, if the source has no view
     * with that id. Whatever view is passed as source must therefore contain all five ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_activity_tag, "field 'mIvTag'");
        target.mIvTag = finder.castView(view, R.id.iv_item_activity_tag, "field 'mIvTag'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_tag_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_item_activity_tag_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_tag_organizer, "field 'mTvOrganizer'");
        target.mTvOrganizer = finder.castView(view, R.id.tv_item_activity_tag_organizer, "field 'mTvOrganizer'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_tag_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_item_activity_tag_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_item_activity_tag_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_item_activity_tag_time, "field 'mTvTime'");
    }

    /**
     * Only the holder's references are dropped. The views themselves are left untouched.
     */
    @Override public void unbind(T target) {
        target.mIvTag = null;
        target.mTvTitle = null;
        target.mTvOrganizer = null;
        target.mTvPrice = null;
        target.mTvTime = null;
    }
}
