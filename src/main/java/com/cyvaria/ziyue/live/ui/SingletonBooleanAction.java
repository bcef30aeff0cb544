/*
 * Stateless Rx Action1 shared as one instance; it casts each value to Boolean and passes it to the
 * static LiveActivity.ignoreExitResult.
 */
package com.cyvaria.ziyue.live.ui;

import rx.functions.Action1;

final class SingletonBooleanAction implements Action1 {
    private static final SingletonBooleanAction INSTANCE = new SingletonBooleanAction();

    private SingletonBooleanAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        LiveActivity.ignoreExitResult((Boolean) o);
    }
}
