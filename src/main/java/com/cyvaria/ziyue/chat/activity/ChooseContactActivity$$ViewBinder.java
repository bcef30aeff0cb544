/*
 * Binds the single title view of the choose-contact layout into the activity's mTvTitle field and
 * clears it on unbind; findRequiredView finds the view in source and castView converts it to a
 * TextView.
 */
package com.cyvaria.ziyue.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ChooseContactActivity$$ViewBinder<T extends ChooseContactActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        // After this, mTvTitle is null until the next bind.
        target.mTvTitle = null;
    }
}
