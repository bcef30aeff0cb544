/*
 * Process-wide setup that onCreate runs once. It stores the application instance, the main thread
 * and a Handler for it in static fields. It then initializes preferences, the image loader,
 * ShareSDK, JPush, the chat helper, the Baidu map and stats SDKs, the Pili streaming environment
 * and FileDownloader. Other code reaches these through the static fields and getInstance, so they
 * hold values only after onCreate has run. createHttpClient builds OkHttp clients with the same
 * 15-second connect timeout and direct connection as the downloader.
 */
package com.cyvaria.ziyue;

import android.app.Application;
import android.os.Handler;

import okhttp3.OkHttpClient;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.utils.ImageCacheDirs;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qiniu.pili.droid.streaming.StreamingEnv;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    /**
     * 主线程
     */
    public static Thread mainThread;

    /**
     * 主线程Handler
     */
    public static Handler mainHandler;

    /**
     * Created when the class loads, but initialized only by chatManager.init(this) in onCreate.
     */
    public static ChatHelper chatManager = new ChatHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThread = Thread.currentThread();
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // work posted to mainHandler runs on the UI thread.
        mainHandler = new Handler();
        PreferenceUtils.init(this);
        initImageLoader();
        ShareSDK.initSDK(this);
        JPushInterface.init(this);
        // 初始化聊天
        chatManager.init(this);
        SDKInitializer.initialize(this);
        StatService.setDebugOn(false);
        StreamingEnv.init(this);

        //初始化Downloader
        FileDownloader.init(this.getApplicationContext(), new DownloadMgrInitialParams.InitCustomMaker()
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .proxy(Proxy.NO_PROXY))));
    }

    static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);
        //overide proxy
        builder.proxy(Proxy.NO_PROXY);
        return builder.build();
    }


    /**
     * Images are cached on disk under ImageCacheDirs.getImageDir() with MD5-hashed file names.
     * LIFO order loads the most recently requested image first. Denying multiple sizes keeps one
     * decoded size per image URI in memory.
     */
    private void initImageLoader() {
        File cacheDir = ImageCacheDirs.getImageDir();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(5)
                .threadPriority(3)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))    // 自定义缓存路径
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .diskCacheSize(100 * 1024 * 1024)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .build();

        ImageLoader.getInstance().init(config);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

}
