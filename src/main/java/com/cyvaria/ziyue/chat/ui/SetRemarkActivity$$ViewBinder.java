/*
 * Binds the title and operator text views of the remark screen to SetRemarkActivity's fields and
 * nulls them on unbind. A missing id makes findRequiredView throw, and the error names the field.
 */
package com.cyvaria.ziyue.chat.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SetRemarkActivity$$ViewBinder<T extends com.cyvaria.ziyue.chat.ui.SetRemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'");
        target.mTvOperator = finder.castView(view, R.id.tv_operator, "field 'mTvOperator'");
        
    }

    @Override
    public void unbind(T target) {

        // Clearing these fields lets the views be released after unbind.
        target.mTvTitle = null;
        target.mTvOperator = null;
    }
}
