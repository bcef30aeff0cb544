/*
 * Connects ActivityPictureActivity's mGvPic field to the view with id gv_activity_pic in bind, and
 * clears that field again in unbind.
 */
package com.cyvaria.ziyue.activity.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ActivityPictureActivity$$ViewBinder<T extends ActivityPictureActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout lacks this id,
        // instead of leaving mGvPic null.
        view = finder.findRequiredView(source, R.id.gv_activity_pic, "field 'mGvPic'");
        target.mGvPic = finder.castView(view, R.id.gv_activity_pic, "field 'mGvPic'");
    }

    @Override public void unbind(T target) {
        target.mGvPic = null;
    }
}
