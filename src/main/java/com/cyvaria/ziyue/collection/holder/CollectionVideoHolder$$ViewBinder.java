/*
 * Binds the five views of a collected-video list item to the holder's fields by id, and sets those
 * fields back to null on unbind so the holder no longer refers to the inflated layout.
 */
package com.cyvaria.ziyue.collection.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class CollectionVideoHolder$$ViewBinder<T extends CollectionVideoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so if the layout lacks one of these ids it fails with a message
        // naming the field. castView then converts the view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture'");
        target.mIvPicture = finder.castView(view, R.id.iv_picture, "field 'mIvPicture'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_total_class, "field 'mTvTotalClass'");
        target.mTvTotalClass = finder.castView(view, R.id.tv_total_class, "field 'mTvTotalClass'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_teacher_name, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the five fields assigned in bind, and no others.
        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mTvTotalClass = null;
        target.mTvPrice = null;
        target.mTvName = null;
    }
}
