/*
 * Shrinks images before upload. A bounds-only decode reads the size, a power-of-two sample size is
 * chosen, and the image is decoded at that size. The result is written as JPEG at quality 80 into
 * the cache directory's upload folder. The new file is returned, or the original path on any
 * failure.
 */
package com.cyvaria.ziyue.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 上传前压缩图片
 */
public class ImageCompressor {

    /**
     * 长边不超过这个像素数
     */
    private static final int MAX_SIDE = 1280;

    private static final int JPEG_QUALITY = 80;

    /**
     * 把图片缩小到长边不超过 1280 像素, 以 JPEG 保存到缓存目录的 upload 下并返回该文件
     *
     * A file that cannot be decoded or written is returned as it is (new File(path)), so the
     * upload still sends the original.
     */
    public static File compressImageFile(String path) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        int sampleSize = 1;
        // The sample size doubles until the long side fits, e.g. 4000×3000: 4000/2 = 2000 is still
        // over 1280, 4000/4 = 1000 fits, so 4. The result can fall well below 1280.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }

        File dir = new File(AppUtils.getAppContext().getCacheDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the last extension is stripped, so "photo.png" becomes "<millis>_photo.jpg"; the
        // timestamp keeps repeated uploads of the same file apart.
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream out = null;
        try {
            // A FileNotFoundException here is an IOException too, so it also leads to returning
            // the original file.
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // The bitmap is recycled on every path once writing ends, so it must not be used after
            // this method.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
