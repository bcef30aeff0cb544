package com.cyvaria.ziyue.http;

/**
 * 数据处理
 *
 */
/*package*/ final class ResultAction implements rx.functions.Action1 {

    /**
     * Holds no state, so one shared instance is reused.
     */
    private static final ResultAction INSTANCE = new ResultAction();

    private ResultAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The chat logout's value is ignored.
    }
}
