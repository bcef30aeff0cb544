/*
 * Declares a single no-argument callback, refresh, for other code to implement.
 */
package com.cyvaria.ziyue.db;

public interface RefreshCallback {
    void refresh();
}
