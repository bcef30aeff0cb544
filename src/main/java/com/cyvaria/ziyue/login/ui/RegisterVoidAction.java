package com.cyvaria.ziyue.login.ui;

/**
 * Adapts the e.c.b_2 callback to RegisterActivity.onRegisterClick; the value passed in is cast to
 * Void.
 */
final class RegisterVoidAction implements e.c.b_2 {
    private final RegisterActivity activity;

    private RegisterVoidAction(RegisterActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(RegisterActivity activity) {
        return new RegisterVoidAction(activity);
    }

    @Override
    public void call(Object v) {
        activity.onRegisterClick((Void) v);
    }
}
