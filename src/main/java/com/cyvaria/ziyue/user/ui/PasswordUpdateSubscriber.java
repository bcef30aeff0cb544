/*
 * Toasts success and closes the password screen once the server accepts the new password; the
 * response body is ignored and nothing is stored locally.
 */
package com.cyvaria.ziyue.user.ui;

import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ProgressSubscriber;

/**
 * 服务器接受新密码后提示并关闭界面
 */
class PasswordUpdateSubscriber extends ProgressSubscriber<Object> {

    final EditPasswordActivity activity;

    PasswordUpdateSubscriber(EditPasswordActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        Toast.makeText(activity.getApplication(), activity.getString(R.string.edit_password_success), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
