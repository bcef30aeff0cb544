package com.cyvaria.ziyue.login.ui;

/**
 * Adapts the Action1 callback to RegisterActivity.onRegisterClick; the value passed in is cast to
 * Void.
 */
final class RegisterVoidAction implements rx.functions.Action1 {
    private final RegisterActivity activity;

    private RegisterVoidAction(RegisterActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RegisterActivity activity) {
        return new RegisterVoidAction(activity);
    }

    @Override
    public void call(Object v) {
        activity.onRegisterClick((Void) v);
    }
}
