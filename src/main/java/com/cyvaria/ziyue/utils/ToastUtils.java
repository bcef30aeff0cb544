/*
 * Creates and immediately shows a toast; Toast.makeText needs a Looper thread, normally the main
 * one.
 */
package com.cyvaria.ziyue.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtils {

    /**
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
