package com.cyvaria.ziyue;

import android.app.Application;
import android.os.Handler;

import c.ag;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.liulishuo.filedownloader.w;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.utils.ImageCacheDirs;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.qiniu.pili.droid.streaming.StreamingEnv;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

/**
 * Initializes the app-wide singletons and SDKs once per process; instance, mainThread and
 * mainHandler are set first so later initializers can use them.
 */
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

    public static ChatHelper chatManager = new ChatHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThread = Thread.currentThread();
        // Created on the main thread in onCreate, so this Handler posts to the main looper.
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
        w.a(this.getApplicationContext(), () -> createHttpClient());
    }

    /**
     * HTTP client used by the downloader: 15 000 ms timeout and no proxy, so system proxy settings
     * are ignored.
     */
    static ag createHttpClient() {
        ag.a_2 builder = new ag.a_2();
        builder.a(15 * 1000, TimeUnit.MILLISECONDS);
        //overide proxy
        builder.a(Proxy.NO_PROXY);
        return builder.a();
    }


    private void initImageLoader() {
        File cacheDir = ImageCacheDirs.getImageDir();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .a(5)
                .b(3)
                .a(new com.nostra13.universalimageloader.a.a.a.b_2(cacheDir))    // 自定义缓存路径
                .a()
                .a(new com.nostra13.universalimageloader.a.a.b.c_2())
                .c(100 * 1024 * 1024)
                .a(com.nostra13.universalimageloader.core.a.g.LIFO)
                .b();

        ImageLoader.getInstance().init(config);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

}
