/*
 * Fills and clears the two view fields that SettingLoginPswActivity uses. bind finds the password
 * field and the commit button by id in the source and stores them on the target. unbind sets both
 * fields back to null.
 */
package com.cyvaria.ziyue.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class SettingLoginPswActivity$$ViewBinder<T extends SettingLoginPswActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from the
        // source. castView then casts the found view to the field's type.
        target.mEt_psw = finder.castView((View) finder.findRequiredView(source,
                R.id.et_password, "field 'mEt_psw'"), R.id.et_password, "field 'mEt_psw'");
        target.mBt_commit = finder.castView((View) finder.findRequiredView(source,
                R.id.bt_commit, "field 'mBt_commit'"), R.id.bt_commit, "field 'mBt_commit'");
    }

    @Override
    public void unbind(T target) {
        target.mEt_psw = null;
        target.mBt_commit = null;
    }
}
