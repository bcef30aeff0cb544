/*
 * Subscriber that reduces a request to a success or an error callback, optionally showing a
 * progress dialog from start until completion or failure. onStart shows the dialog; onCompleted
 * and onError dismiss it and drop the reference. With cancelable true, cancelling the dialog
 * unsubscribes the request.
 */
package com.cyvaria.ziyue.home.fragment;

import android.app.ProgressDialog;
import android.content.Context;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 只关心成功或失败的请求回调: 成功时 success 收到结果, 失败时先照常提示错误, 再调用 error。
 * 带 context 构造时请求期间显示加载框 (cancelable 为 true 时可取消, 取消即退订)。
 */
public abstract class ModelCallback<T> extends ApiSubscriber<T> {

    private ProgressDialog dialog;

    public ModelCallback() {
    }

    public ModelCallback(Context context, boolean cancelable) {
        dialog = AppUtils.createProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(AppUtils.getString(R.string.load_msg));
        if (cancelable) {
            // After a cancel, neither success nor error is called; the cancel itself closes the
            // dialog.
            dialog.setOnCancelListener(dialogInterface -> unsubscribe());
        }
    }

    public abstract void success(T t);

    public abstract void error();

    @Override
    public void onStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissDialog();
        error();
    }

    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so that a second dismiss does nothing and a later onStart shows no dialog.
            dialog = null;
        }
    }
}
