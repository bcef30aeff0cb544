/*
 * Gathers the static helpers most screens share. Login state and the current city are read from
 * preferences through PreferenceUtils, and resources, system services and images go through the
 * application context from BaseApplication. Toasts and delayed work are posted to
 * BaseApplication.mainHandler, so showToast can be called from any thread. A single static field
 * tracks the loading dialog: showLoadingDialog replaces whatever dialog it holds, and
 * dismissLoadingDialog closes it and clears it. Image helpers build Universal Image Loader options
 * and, for http addresses, append size parameters before loading.
 */
package com.cyvaria.ziyue.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.icu.text.Transliterator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用工具类: 上下文、登录状态、资源、提示、加载框、键盘、图片显示、设备信息
 */
public class AppUtils {

    /**
     * 当前显示的加载框
     */
    private static ProgressDialog loadingDialog;

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }

    // ---------------- 登录状态, 登录时写入首选项 "config" ----------------

    /**
     * 聊天服务登录成功后才置为 true
     */
    public static boolean isLoggedIn() {
        // The default false means a fresh install, or a preference store without the key, reads as
        // logged out.
        return PreferenceUtils.getBoolean("islogin", false);
    }

    public static String getToken() {
        return PreferenceUtils.getString("token");
    }

    public static String getPersonId() {
        return PreferenceUtils.getString("personId");
    }

    /**
     * 账号 (ziyue_id)
     */
    public static String getAccountId() {
        return PreferenceUtils.getString("ziyue_id");
    }

    /**
     * 当前城市代码 (定位或选择城市后保存); 还没有时为空串
     */
    public static String getCityCode() {
        return PreferenceUtils.getString("cityCode");
    }

    /**
     * 当前城市名 (定位或选择城市后保存); 还没有时为空串
     */
    public static String getCityName() {
        return PreferenceUtils.getString("cityName");
    }

    /**
     * 清除登录信息
     */
    public static void logout() {
        // Only the account keys are removed, so cityCode and cityName survive a logout. commit
        // writes synchronously, so isLoggedIn returns false right after this call.
        PreferenceUtils.getPreferences().edit()
                .remove("token").remove("personId")
                .remove("ziyue_id").remove("chat_id").putBoolean("islogin", false)
                .commit();
    }

    // ---------------- 资源 ----------------

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getAppContext().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return getAppContext().getResources().getColor(resId);
    }

    public static int getScreenWidth() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and then the height is
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 名字的拼音首字母(大写), 用于通讯录分组; 不是字母时为 "#"
     */
    public static String getPinyinInitial(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Only the first character is transliterated: Han-Latin turns a Chinese character into
        // pinyin with tone marks, and Latin-ASCII strips the marks, so "张三" gives "zhang". The
        // android.icu classes need API level 24.
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name.substring(0, 1));
        char c = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        // Digits and anything that does not transliterate to a Latin letter fall into "#", e.g.
        // "3班" gives '3', which becomes "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    // ---------------- 提示与加载框 ----------------

    /**
     * 可在任意线程调用 (后台任务也会提示), 提示在主线程显示
     */
    public static void showToast(String text) {
        // Off the main thread the call re-posts itself, so the second call runs on the main thread
        // and shows the toast.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            postRunnable(() -> showToast(text));
            return;
        }
        Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastDelayed(String text, long delayMillis) {
        // The delay is counted on the main handler, so the toast appears at least delayMillis
        // later, on the main thread.
        postRunnableDelayed(() -> showToast(text), delayMillis);
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Only touches outside the dialog are blocked; the cancelable flag is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showLoadingDialog(Context context) {
        showLoadingDialog(context, getString(R.string.loading));
    }

    /**
     * 显示加载框, 同一时间只有一个
     */
    public static void showLoadingDialog(Context context, String message) {
        // Dismissing first keeps a second call from dropping the only reference to a dialog that
        // is still showing.
        dismissLoadingDialog();
        loadingDialog = createProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The field is cleared even when the dialog was already hidden, so repeated calls are
            // harmless.
            loadingDialog = null;
        }
    }

    // ---------------- 主线程 ----------------

    public static void postRunnable(Runnable runnable) {
        BaseApplication.mainHandler.post(runnable);
    }

    public static void postRunnableDelayed(Runnable runnable, long delayMillis) {
        BaseApplication.mainHandler.postDelayed(runnable, delayMillis);
    }

    // ---------------- 键盘 ----------------

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void requestFocusAndShowKeyboard(View view) {
        // showSoftInput works on the view that has focus, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // ---------------- 图片 ----------------

    private static DisplayImageOptions options(int defaultRes, boolean circle) {
        // The same placeholder is used while loading, for an empty address and on failure. RGB_565
        // halves bitmap memory but has no alpha channel, so transparent areas are drawn opaque.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (circle) {
            // The circular displayer is used for avatars and for displayCircleImageWithSize.
            builder.displayer(new CircleBitmapDisplayer());
        }
        return builder.build();
    }

    /**
     * 图片地址加上缩放参数, 只取需要的尺寸
     */
    public static String appendImageSizeParams(String url, int width, int height) {
        // Non-http values such as local paths are returned unchanged.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView2/1/w/" + width + "/h/" + height;
    }

    public static void displayAvatar(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options(R.mipmap.icon_circle_default, true));
    }

    public static void displayImage(String url, ImageView imageView, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, false));
    }

    public static void displayBanner(String url, ImageView imageView, int width, int height) {
        // Banner sizes are given in dp and converted here, unlike displayImageWithDefault, which
        // passes its width and height on as pixels.
        displayImageWithSize(url, imageView, R.mipmap.icon_banner_default, dp2px(width), dp2px(height));
    }

    public static void displayImageWithDefault(String url, ImageView imageView, int width, int height) {
        displayImageWithSize(url, imageView, R.mipmap.default_image, width, height);
    }

    public static void displayImageWithSize(String url, ImageView imageView, int defaultRes, int width, int height) {
        ImageLoader.getInstance().displayImage(appendImageSizeParams(url, width, height), imageView,
                options(defaultRes, false));
    }

    public static void displayCircleImageWithSize(String url, ImageView imageView, int defaultRes, int width, int height) {
        // As with banners, the width and height are taken as dp and converted to pixels before
        // being appended.
        ImageLoader.getInstance().displayImage(appendImageSizeParams(url, dp2px(width), dp2px(height)), imageView,
                options(defaultRes, true));
    }

    /**
     * 拍照用的图片文件
     */
    public static File createImageFile() {
        File dir = getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Names have one-second resolution, so two calls within the same second return the same
        // file.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return new File(dir, "IMG_" + name + ".jpg");
    }

    // ---------------- 设备与网络 ----------------

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static PackageInfo getPackageInfo() {
        Context context = getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this exception is not expected; it is
            // rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getUserAgent() {
        // The result reads "ziyue/<versionName> (Android <release>; <model>)".
        return "ziyue/" + getPackageInfo().versionName + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        // Only TYPE_WIFI counts; mobile data, ethernet and other types return false even when
        // connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
