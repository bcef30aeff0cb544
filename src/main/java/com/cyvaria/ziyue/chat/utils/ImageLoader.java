/*
 * Static helpers for showing and saving images. The Universal Image Loader calls use its shared
 * instance with options built on each call. All display, load and loadImage variants delegate to
 * one of the two displayImage methods, so a change there changes every alias. The chat image
 * helpers map a remote URL to a file in the chat SDK's image directory, and saveBitmap writes a
 * JPEG and asks the media scanner to index it.
 */
package com.cyvaria.ziyue.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.easemob.util.PathUtil;
import com.cyvaria.ziyue.view.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片显示: 不带 Context 的方法用 Universal Image Loader (磁盘+内存缓存), 带 Context 的方法用 Glide
 * (随页面的生命周期). defaultRes 为加载中、地址为空和加载失败时显示的图片, 0 表示不显示.
 * 另有聊天图片的本地路径和保存图片.
 */
public class ImageLoader {

    // ---------------- Universal Image Loader ----------------

    public static void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, 0);
    }

    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        // Universal Image Loader's singleton must be initialized before the first call.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
                options(defaultRes, false));
    }

    public static void display(String url, ImageView imageView) {
        displayImage(url, imageView, 0);
    }

    public static void loadImage(String url, ImageView imageView) {
        displayImage(url, imageView, 0);
    }

    public static void loadImage(String url, ImageView imageView, int defaultRes) {
        displayImage(url, imageView, defaultRes);
    }

    public static void loadWithPlaceholder(String url, ImageView imageView, int defaultRes) {
        displayImage(url, imageView, defaultRes);
    }

    /**
     * 圆形图片
     */
    public static void displayCircleImage(String url, ImageView imageView, int defaultRes) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView,
                options(defaultRes, true));
    }

    /**
     * 头像, 显示为圆形
     */
    public static void displayAvatar(String url, ImageView imageView, int defaultRes) {
        displayCircleImage(url, imageView, defaultRes);
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four for ARGB_8888, but transparency is lost.
     * Memory and disk caching are both on for every request.
     */
    private static DisplayImageOptions options(int defaultRes, boolean circle) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (circle) {
            // Rounding is done at display time by CircleBitmapDisplayer; everything else matches
            // the plain options.
            builder.displayer(new CircleBitmapDisplayer());
        }
        return builder.build();
    }

    // ---------------- Glide ----------------

    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, 0);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int defaultRes) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (defaultRes != 0) {
            // Placeholder and error image are set together, and only for a non-zero defaultRes;
            // with 0 Glide keeps its own defaults.
            request = request.placeholder(defaultRes).error(defaultRes);
        }
        // into cancels any earlier Glide load on the same view, so a recycled row does not later
        // show an old image.
        request.into(imageView);
    }

    public static void displayImageWithDefault(Context context, String url, ImageView imageView, int defaultRes) {
        displayImage(context, url, imageView, defaultRes);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int defaultRes) {
        displayImage(context, url, imageView, defaultRes);
    }

    public static void load(Context context, String url, ImageView imageView) {
        displayImage(context, url, imageView, 0);
    }

    // ---------------- 聊天图片 ----------------

    /**
     * 图片 (的缩略图) 在聊天图片目录中的文件路径, 也是内存缓存中的 key
     */
    public static String getBitmapKey(String path) {
        // Returns the same value as getCachePath, so a thumbnail's cache key and its file path
        // always match.
        return getCachePath(path);
    }

    /**
     * 远程图片下载到聊天图片目录中的文件路径 (以地址的文件名命名)
     */
    public static String getCachePath(String remoteUrl) {
        if (remoteUrl == null) {
            return null;
        }
        // The name is the part after the last slash, so a/b/abc.jpg gives abc.jpg; with no slash
        // the whole string is used. Two URLs that end in the same name map to the same file.
        String name = remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1);
        return new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
    }

    /**
     * 把图片保存为相册目录中的 jpg 文件并通知媒体库; 失败返回 null
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Falls back to a pictures folder in app-private storage when the public directory is not
        // available.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Returns null when the directory is missing and can't be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Named by the current time in ms, so two saves in the same ms get the same name and the
        // second overwrites the first.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. A false return from compress makes the
            // method return null.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close runs on every path, including the early return after compress fails. A close
            // error is only printed and does not change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan request is sent only after a successful write, so the gallery can list the new
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
