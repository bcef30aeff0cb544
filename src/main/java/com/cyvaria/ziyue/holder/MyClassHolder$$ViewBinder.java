/*
 * Wires the five views of a MyClassHolder row and releases them. bind resolves each id in the
 * source through the finder, which fails on a missing required view, and casts every view except
 * the divider to its field type. unbind nulls every field.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class MyClassHolder$$ViewBinder<T extends MyClassHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvClassName = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'"), R.id.tv_class_name, "field 'mTvClassName'");
        target.mTvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
        target.mTvClassType = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_type, "field 'mTvClassType'"), R.id.tv_class_type, "field 'mTvClassType'");
        // The divider is only shown or hidden, so it stays a plain View and needs no cast.
        target.mLine = (View) finder.findRequiredView(source, R.id.view_marginLine, "field 'mLine'");
    }

    @Override
    public void unbind(T target) {
        target.mTvClassName = null;
        target.mTvType = null;
        target.mTvCode = null;
        target.mTvClassType = null;
        target.mLine = null;
    }
}
