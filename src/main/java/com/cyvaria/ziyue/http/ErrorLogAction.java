package com.cyvaria.ziyue.http;

/**
 * 交给 ApiSubscriber 处理的静态回调
 *
 */
/*package*/ final class ErrorLogAction implements rx.functions.Action1 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The chat logout's error is ignored.
    }
}
