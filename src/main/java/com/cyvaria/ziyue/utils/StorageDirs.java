package com.cyvaria.ziyue.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储目录
 */
public class StorageDirs {

    /**
     * 外部存储是否可读写
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 下载目录 (安装包等): 外部存储的应用下载目录, 没有外部存储时用内部文件目录下的 download
     *
     * The directory is created if it does not exist yet.
     */
    public static File getDownloadDir() {
        Context context = AppUtils.getAppContext();
        // getExternalFilesDir can return null even when storage is mounted, so that case also
        // falls back to the internal download directory.
        File dir = isExternalStorageMounted() ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : null;
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
