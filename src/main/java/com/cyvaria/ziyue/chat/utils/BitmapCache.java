/*
 * Holds bitmaps in one process-wide LRU cache keyed by URL; getInstance creates it on first use,
 * and BitmapLruCache weighs each entry in bytes.
 */
package com.cyvaria.ziyue.chat.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {

    private static BitmapCache instance = null;

    private LruCache<String, Bitmap> cache = null;

    private BitmapCache() {
        // an eighth of the maximum heap
        int bitmapCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
        cache =
                new BitmapLruCache(BitmapCache.this, bitmapCacheSize);
    }

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }

        return instance;
    }

    public Bitmap putBitmap(String url, Bitmap bitmap) {
        return cache.put(url, bitmap);
    }

    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

}
