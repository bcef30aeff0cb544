/*
 * Lazily created singleton that asks the MediaStore external images table for file paths only,
 * sorted newest-modified first, and wraps each path that still exists on disk in an ImageItem.
 */
package com.cyvaria.ziyue.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 查询手机相册(MediaStore)里的图片
 */
public class MediaQuery {

    private static MediaQuery instance;

    private MediaQuery() {
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized MediaQuery getInstance() {
        if (instance == null) {
            instance = new MediaQuery();
        }
        return instance;
    }

    /**
     * 按修改时间从新到旧列出相册里的图片；文件已经不在的跳过。每次返回新的列表，调用方可以随意增删
     */
    public ArrayList<ImageItem> loadImages(Context context) {
        ArrayList<ImageItem> images = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Only the DATA column is fetched and the selection is null, so every image row is
            // read; the provider does the sorting.
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                // Looked up once before the loop, since the index is the same for every row.
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        ImageItem item = new ImageItem();
                        item.path = path;
                        images.add(item);
                    }
                }
            }
        } catch (RuntimeException e) {
            // 没有读存储的权限时查询会抛异常，当作相册为空
        } finally {
            // Runs after success, an exception or a null cursor alike, so the cursor is closed on
            // every path out.
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }
}
