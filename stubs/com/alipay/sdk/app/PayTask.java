// Stand-in for the Alipay SDK's PayTask (a billing service, so not used even where served): a payment
// is never made. pay() answers "user cancelled" (resultStatus 6001) unless a test set the next answer
// with setNextResult, e.g. "resultStatus={9000};memo={};result={...}" for a paid order.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "resultStatus={6001};memo={user cancelled};result={}";

    private static String nextResult;

    /** The real task shows its payment screen over activity; no screen is shown here. */
    public PayTask(Activity activity) {
    }

    /** Test hook: the raw result string the next pay() returns (once). */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    private static synchronized String takeResult() {
        String result = nextResult;
        nextResult = null;
        return result;
    }

    /** Returns the payment's result string; the real call blocks, so callers run it off the main thread. */
    public String pay(String orderInfo, boolean showLoading) {
        String result = takeResult();
        return result != null ? result : UNPAID;
    }
}
