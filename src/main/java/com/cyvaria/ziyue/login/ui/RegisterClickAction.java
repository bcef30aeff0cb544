/*
 * Click listener that forwards every click, with the clicked view, to the given RegisterActivity's
 * onBackClick; instances come only from the static create factory.
 */
package com.cyvaria.ziyue.login.ui;

import android.view.View;

final class RegisterClickAction implements View.OnClickListener {
    private final RegisterActivity activity;

    private RegisterClickAction(RegisterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RegisterActivity activity) {
        return new RegisterClickAction(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
