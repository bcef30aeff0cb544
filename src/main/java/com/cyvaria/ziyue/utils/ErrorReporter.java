/*
 * Shows a short toast for an error: a generic connection-failure message when subject is empty,
 * otherwise the description.
 */
package com.cyvaria.ziyue.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.cyvaria.ziyue.R;

public class ErrorReporter {

    public static void showError(boolean online, String subject, String description, Throwable emailAttachment) {

        // 输出提示
        if (TextUtils.isEmpty(subject))
            Toast.makeText(AppUtils.getAppContext(), AppUtils.getString(R.string.connect_server_fail), Toast.LENGTH_SHORT).show();
        else if (!TextUtils.isEmpty(description))
            Toast.makeText(AppUtils.getAppContext(), description, Toast.LENGTH_SHORT).show();
    }

}
