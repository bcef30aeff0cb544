package com.cyvaria.ziyue.http;

/**
 * 数据处理
 *
 */
/*package*/ final class ResultAction implements e.c.b_2 {

    /**
     * Holds no state, so one shared instance is reused.
     */
    private static final ResultAction INSTANCE = new ResultAction();

    private ResultAction() {
    }

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Each value is passed to ApiSubscriber.ignoreObject.
        ApiSubscriber.ignoreObject(o);
    }
}
