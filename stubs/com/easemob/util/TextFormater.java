// Stand-in for the Easemob chat SDK 2.x (not served by any registry): file sizes as text.
package com.easemob.util;

import java.util.Locale;

public class TextFormater {

    /**
     * e.g. 512 -> "512B", 2048 -> "2.00KB", 3145728 -> "3.00MB".
     */
    public static String getDataSize(long size) {
        if (size < 0) {
            size = 0;
        }
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
