/*
 * Adapts a dialog's cancel event to ProgressHandler: the factory wraps a handler, and onCancel
 * forwards the DialogInterface to handler.onDialogCancel, which then calls the handler's
 * Cancelable.
 */
package com.cyvaria.ziyue.http;

import android.content.DialogInterface;

/**
 * 监听加载框取消
 *
 */
/*package*/ final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private final ProgressHandler handler;

    private ProgressCancelListener(ProgressHandler handler) {
        this.handler = handler;
    }

    public static DialogInterface.OnCancelListener create(ProgressHandler handler) {
        return new ProgressCancelListener(handler);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        handler.onDialogCancel(dialogInterface);
    }
}
