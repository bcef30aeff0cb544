/*
 * Gives handlers a shared failure path that closes the loading dialog and passes every failure
 * detail to ErrorReporter; subclasses supply onSucceed.
 */
package com.cyvaria.ziyue.frame;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ErrorReporter;

public abstract class BaseErrorRequestHandler<T> implements IRequestHandler<T> {

    @Override
    public void onErrorResult(boolean fromCache, String error, String code, Exception e) {
        AppUtils.dismissLoadingDialog();
        ErrorReporter.report(fromCache, error, code, e);
    }

}
