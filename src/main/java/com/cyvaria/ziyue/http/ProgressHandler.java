/*
 * Android Handler that owns one ProgressDialog and shows or dismisses it on SHOW_PROGRESS_DIALOG
 * and DISMISS_PROGRESS_DIALOG messages, so the dialog is touched only on the looper thread the
 * handler was created on. When cancelable is true, a user cancel goes through
 * ProgressCancelListener to onDialogCancel and on to the Cancelable callback.
 */
package com.cyvaria.ziyue.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 处理加载框的提示
 *
 */
public class ProgressHandler extends Handler {

    /**
     * 显示加载框
     */
    static final int SHOW_PROGRESS_DIALOG = 1;
    /**
     * 隐藏加载框
     */
    static final int DISMISS_PROGRESS_DIALOG = 2;


    private Context context;

    private Cancelable callback;

    private boolean cancelable;

    private String message;

    /**
     * Null while no dialog is on screen; showDialog creates it and dismissDialog resets it to
     * null.
     */
    private ProgressDialog dialog;

    public ProgressHandler(Context context, Cancelable callback, boolean cancelable, String message) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
        this.message = message;
    }

    private void showDialog() {
        // Extra show messages are ignored while a dialog exists, so each handler shows at most one
        // dialog at a time.
        if (dialog == null) {

            dialog = AppUtils.createProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setMessage(message);
            if (cancelable) {
                dialog.setOnCancelListener(ProgressCancelListener.create(this));
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    final void onDialogCancel(DialogInterface dialogInterface) {
        callback.cancel();
    }

    private void dismissDialog() {
        if (dialog != null) {

            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                showDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
