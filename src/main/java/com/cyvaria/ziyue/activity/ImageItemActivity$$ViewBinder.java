/*
 * Copies the name and content text views from the layout into ImageItemActivity's @Bind fields,
 * each looked up as a required view and cast to TextView. unbind clears both fields.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class ImageItemActivity$$ViewBinder<T extends ImageItemActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvContent = null;
    }
}
