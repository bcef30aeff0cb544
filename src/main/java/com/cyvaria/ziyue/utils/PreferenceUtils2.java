/*
 * Typed access to the preferences from PreferenceUtils.getPreferences: reads pick the getter from
 * the runtime type of the default, and writes pick the putter from the runtime type of the value,
 * so a key must be read with a default of the type it was saved as.
 */
package com.cyvaria.ziyue.utils;

import android.content.SharedPreferences;

/**
 * 按默认值的类型读写首选项 (与 PreferenceUtils 同一个 "config" 文件): 整数、长整数、布尔、浮点、字符串
 */
public class PreferenceUtils2 {

    /**
     * 读取 key 的值, 类型由默认值决定; 默认值为 null 时按字符串读取
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDefaultValue(String key, T defValue) {
        SharedPreferences preferences = PreferenceUtils.getPreferences();
        Object value;
        if (defValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defValue);
        } else {
            // Every other default type lands here and is cast to String, so a default such as a
            // Double throws ClassCastException.
            value = preferences.getString(key, (String) defValue);
        }
        // Unchecked: if T differs from the stored type, the failure shows at the caller's
        // assignment, not here.
        return (T) value;
    }

    /**
     * 保存 key 的值, 按值的类型写入; null 删除该项
     */
    public static void saveValue(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceUtils.getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, so it must be read back with a String
            // default.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously before returning, so a read right after sees the new value.
        editor.commit();
    }
}
