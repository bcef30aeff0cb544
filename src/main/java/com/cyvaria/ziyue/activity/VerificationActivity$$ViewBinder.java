/*
 * Copies three views from the verification layout into VerificationActivity's fields and clears
 * them again. ButterKnife.bind in the activity drives bind, with the activity as both target and
 * source.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class VerificationActivity$$ViewBinder<T extends VerificationActivity> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is absent, and castView does
        // the same if the view is not a TextView.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvOperator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
        target.mEtVerification = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_verification, "field 'mEtVerification'"), R.id.et_verification, "field 'mEtVerification'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvOperator = null;
        target.mEtVerification = null;
    }
}
