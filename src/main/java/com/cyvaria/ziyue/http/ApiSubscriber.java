/*
 * Base subscriber that turns every failure reaching onError into one user-facing outcome. It sorts
 * each throwable into an HttpError with a code and message, then calls showError,
 * showBusinessError or one of the two session handlers. Subclasses supply onNext and may override
 * the display hooks to change how errors appear. The two session handlers clear the login state,
 * dismiss the loading dialog and start an async step on the io scheduler whose result is observed
 * on the main thread.
 */
package com.cyvaria.ziyue.http;

import android.content.Intent;
import android.net.ParseException;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import rx.Observable;
import rx.Subscriber;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 统一处理请求错误的订阅者
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    /**
     * These are the messages for transport, parse and unknown failures. The no-argument
     * constructor sets all three to the same connect_server_fail text.
     */
    private final String httpErrorMessage;
    private final String parseErrorMessage;
    private final String unknownErrorMessage;

    protected ApiSubscriber() {
        this(AppUtils.getString(R.string.connect_server_fail),
                AppUtils.getString(R.string.connect_server_fail),
                AppUtils.getString(R.string.connect_server_fail)
        );
    }

    protected ApiSubscriber(String httpErrorMessage, String parseErrorMessage, String unknownErrorMessage) {
        this.httpErrorMessage = httpErrorMessage;
        this.parseErrorMessage = parseErrorMessage;
        this.unknownErrorMessage = unknownErrorMessage;
    }

    /**
     * Left empty so subclasses only need to implement onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Errors are checked in this order: HTTP status errors, then server business codes carried
        // by ApiException, then JSON parse failures, then everything else. A 401 status skips
        // showError and goes to handleUnauthorized with the token_invalid message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 401) {
                handleUnauthorized(new HttpError(e, httpException.code(), AppUtils.getString(R.string.token_invalid)));
            } else {
                showError(new HttpError(e, httpException.code(), httpErrorMessage));
            }
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // 30002: 需要重新登录
            if (30002 == apiException.getCode()) {
                handleLoginRequired(apiException);
            } else {
                // Any business code other than 30002 uses the server's own message and code, so an
                // override can react to specific codes.
                showBusinessError(new HttpError(apiException, apiException.getCode(), apiException.getErrorMessage()));
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures are tagged 1000001 and unknown ones 1000000, so handlers can tell
            // them apart from server codes.
            showError(new HttpError(e, 1000001, parseErrorMessage));
        } else {//未知错误
            showError(new HttpError(e, 1000000, unknownErrorMessage));
        }
    }

    /**
     * Shows a short toast on the application context, so it works without an Activity reference.
     */
    protected void showError(HttpError e) {
        Toast.makeText(AppUtils.getAppContext(), e.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 请在业务逻辑中覆盖此方法,或在个别需要toast时进行覆盖
     *
     * @param e
     */
    protected void showBusinessError(HttpError e) {
        Toast.makeText(AppUtils.getAppContext(), e.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * token非法异常
     *
     * @param error
     */
    protected void handleUnauthorized(HttpError error) {
        // The session is cleared before the async step starts, and the toast is shown last.
        AppUtils.dismissLoadingDialog();
        AppUtils.logout();
        // 退出聊天
        Observable.create(SubscriberNextAction.create(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResultAction.getInstance(), ErrorLogAction.getInstance());
        Toast.makeText(AppUtils.getAppContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 需要重新登录
     *
     * @param error ApiException
     */
    protected void handleLoginRequired(ApiException error) {
        // FLAG_ACTIVITY_NEW_TASK is required because LoginActivity is started from the application
        // context, not from an Activity.
        Intent loginIntent = new Intent(AppUtils.getAppContext(), LoginActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getAppContext().startActivity(loginIntent);
        AppUtils.logout();
        AppUtils.dismissLoadingDialog();
        // 退出聊天
        Observable.create(SubscriberErrorAction.create(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResultAction.getInstance(), ErrorLogAction.getInstance());
        Toast.makeText(AppUtils.getAppContext(), "请先登录", Toast.LENGTH_SHORT).show();
    }
}
