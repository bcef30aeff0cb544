/*
 * Recomputes the login button state after every edit of the account field by calling back into
 * LoginActivity.
 */
package com.cyvaria.ziyue.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 帐号输入框内容变化后更新登录按钮的可用状态
 */
class UsernameTextWatcher implements TextWatcher {

    private final LoginActivity activity;

    UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback acts, so the button is updated once per edit, after the text has
        // changed.
        activity.updateLoginButton();
    }
}
