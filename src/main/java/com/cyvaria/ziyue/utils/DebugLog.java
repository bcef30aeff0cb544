/*
 * A thin wrapper that sends debug-level messages to Android's Log.
 */
package com.cyvaria.ziyue.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {

    /**
     * 输出 debug 级别的日志
     */
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
