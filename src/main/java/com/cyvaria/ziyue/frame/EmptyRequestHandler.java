/*
 * Does nothing on success or failure, for use wherever a handler is required.
 */
package com.cyvaria.ziyue.frame;

public class EmptyRequestHandler<T> implements IRequestHandler<T> {
    @Override
    public void onSucceed(boolean fromCache, T data) {
    }

    @Override
    public void onErrorResult(boolean fromCache, String error, String code, Exception e) {
    }
}
