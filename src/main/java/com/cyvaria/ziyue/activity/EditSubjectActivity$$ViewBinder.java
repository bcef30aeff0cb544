/*
 * Copies the title, operator and subject-input views from the layout into EditSubjectActivity's
 * @Bind fields. Each is looked up as a required view by id and cast to its field's type, and
 * unbind sets all three fields back to null.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaria.ziyue.R;

public class EditSubjectActivity$$ViewBinder<T extends EditSubjectActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvOperator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
        target.mEtSubject = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_edit_subject, "field 'mEtSubject'"), R.id.et_edit_subject, "field 'mEtSubject'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvOperator = null;
        target.mEtSubject = null;
    }
}
