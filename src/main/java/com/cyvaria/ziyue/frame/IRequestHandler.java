/*
 * Callbacks for a request's outcome: data on success, or message, code and exception on failure.
 */
package com.cyvaria.ziyue.frame;

public interface IRequestHandler<T> {
    void onSucceed(boolean fromCache, T data);

    void onErrorResult(boolean fromCache, String error, String code, Exception e);
}
