package com.cyvaria.ziyue.utils;

import android.content.Context;

import java.io.File;

/**
 * 图片缓存目录
 */
public class ImageCacheDirs {

    /**
     * 图片磁盘缓存目录: 外部存储的应用缓存目录下的 images, 没有外部存储时用内部缓存目录
     *
     * The directory is created if it does not exist yet.
     */
    public static File getImageDir() {
        Context context = AppUtils.getAppContext();
        // External cache only while storage is mounted. getExternalCacheDir can still return null,
        // so the internal cache is the fallback.
        File cacheDir = StorageDirs.isExternalStorageMounted() ? context.getExternalCacheDir() : null;
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File imageDir = new File(cacheDir, "images");
        if (!imageDir.exists()) {
            // The result of mkdirs is not checked; the path is returned either way.
            imageDir.mkdirs();
        }
        return imageDir;
    }
}
