/*
 * Copies the title, operator and grid views from the layout into ImageListActivity's @Bind fields,
 * looking each up as a required view and casting it to its field's type. unbind nulls all three
 * fields, so the activity stops referring to the views.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class ImageListActivity$$ViewBinder<T extends ImageListActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvOperator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
        target.mGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'mGridView'"), R.id.gridView, "field 'mGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvOperator = null;
        target.mGridView = null;
    }
}
