package com.cyvaria.ziyue.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果, 即 PayTask.pay 返回的字符串, 如
 * "resultStatus={9000};memo={};result={...}"
 *
 * resultStatus "9000" means paid, "8000" still being processed, anything else not paid.
 */
public class AlipayResult {

    private static final String STATUS_PREFIX = "resultStatus={";

    private final String rawResult;

    private String resultStatus;

    public AlipayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * 解析结果字符串中的 resultStatus; 没有这一项时 getResultStatus 为 null
     */
    public void parseResult() {
        // Null or empty input leaves resultStatus null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        int start = rawResult.indexOf(STATUS_PREFIX);
        if (start < 0) {
            return;
        }
        // For "resultStatus={9000};memo={}" start lands on the 9 and the next '}' ends it, giving
        // "9000"; without a closing brace the rest of the string is taken.
        start += STATUS_PREFIX.length();
        int end = rawResult.indexOf('}', start);
        resultStatus = end < 0 ? rawResult.substring(start) : rawResult.substring(start, end);
    }

    /**
     * Same as parseResult; both names are called.
     */
    public void parse() {
        parseResult();
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
