/*
 * ApiSubscriber that shows a progress dialog when the subscription starts and hides it on
 * completion or error, doing both by posting messages to a ProgressHandler. As that handler's
 * Cancelable, it unsubscribes when the user cancels the dialog.
 */
package com.cyvaria.ziyue.http;

import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 显示加载框的订阅者
 *
 */
public abstract class ProgressSubscriber<T> extends ApiSubscriber<T> implements Cancelable {

    private ProgressHandler handler;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean canceable) {
        this(context, canceable, AppUtils.getString(R.string.load_msg));
    }

    public ProgressSubscriber(Context context, boolean canceable, String msg) {
        handler = new ProgressHandler(context, this, canceable, msg);
    }

    /* 进度框管理 start */

    private void showProgress() {

        if (handler != null) {
            handler.obtainMessage(ProgressHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }

    }

    /**
     * 隐藏进度条
     */
    public void dismissProgress() {
        if (handler != null) {
            handler.obtainMessage(ProgressHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling the handler makes later show or dismiss calls no-ops, so completing after a
            // dismissal posts only one dismiss message.
            handler = null;
        }
    }

    /* 进度框管理 end */

    @Override
    public void onStart() {

        showProgress();
    }

    @Override
    public void onCompleted() {


        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs first, so ApiSubscriber's error handling happens before the dialog is
        // dismissed.
        super.onError(e);
        dismissProgress();
    }

    /**
     * 取消请求
     */
    @Override
    public void cancel() {
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }


}
