/*
 * Binds LoginActivity's username and password inputs, login button and "more" text view by
 * resource id into the activity's fields. Each view is cast to the field's declared type. unbind
 * nulls all four fields. findRequiredView throws, with the quoted field name in its message, when
 * a view is missing from the layout.
 */
package com.cyvaria.ziyue.activity;

import android.view.View;

import com.cyvaria.ziyue.R;

public class LoginActivity$$ViewBinder<T extends com.cyvaria.ziyue.activity.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
        target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin'");
        target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
        target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    }

    @Override
    public void unbind(T target) {
        // Setting each bound field to null releases the views.
        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mBtLogin = null;
        target.mTvMore = null;
    }
}
