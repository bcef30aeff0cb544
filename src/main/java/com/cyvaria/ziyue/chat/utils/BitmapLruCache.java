/*
 * Weighs each cached bitmap by its pixel bytes, so the LRU limit counts memory rather than the
 * number of entries.
 */
package com.cyvaria.ziyue.chat.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final BitmapCache owner;

    BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(String key, Bitmap bitmap) {
        // Row stride times height; for example, a 100x100 ARGB_8888 bitmap gives 400 * 100 = 40000
        // bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

}
