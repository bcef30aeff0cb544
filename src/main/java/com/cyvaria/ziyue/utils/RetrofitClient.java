/*
 * Builds the app's shared HTTP client and Retrofit instances. Every request through the client
 * passes HeaderInterceptor, which calls addHeaders to attach the token, user agent and API
 * version, read fresh for each request. getRetrofit caches one instance with scalar and Gson
 * converters and an RxJava adapter, while getRetrofitWithoutRx builds a bare instance on every
 * call. subscribe runs an observable on the io scheduler and delivers results on the main thread,
 * and clicks turns view clicks into a throttled observable.
 */
package com.cyvaria.ziyue.utils;

import android.view.View;

import okhttp3.Response;

import com.cyvaria.ziyue.view.ButtonClickObservable;

import rx.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    //返回配置好头信息的网络连接
    private static Retrofit retrofit;
    //Retrofit的客户端
    private static okhttp3.OkHttpClient mOkHttpClient = new okhttp3.OkHttpClient.Builder()
            .connectTimeout(8L, TimeUnit.SECONDS)//超时时间
            .addInterceptor(HeaderInterceptor.getInstance())
            .build();

    /**
     * OKHTTP请求拦截器，添加header
     */
    static Response addHeaders(okhttp3.Interceptor.Chain chain) throws IOException {
        // header replaces any value of the same name already on the request, and the token is read
        // per request, so a token changed at login applies from the next call.
        return chain.proceed(chain.request()
                .newBuilder()
                .header("token", AppUtils.getToken())//配置token
                .header("User-Agent", AppUtils.getUserAgent())
                .header("Access-Version", "3") //版本
                .build());
    }

    public static okhttp3.OkHttpClient getClient() {
        return mOkHttpClient;
    }

    /**
     * 获取一个Retrofit
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Converter order matters: the scalar converter claims String and primitive bodies
            // first, and Gson handles the rest; the base URL comes from a system property with a
            // built-in fallback.
            retrofit = new Retrofit.Builder()
                    .client(RetrofitClient.getClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    //应用于观察者模式，响应式编程
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    //基地址，必须以/结束
                    .baseUrl(System.getProperty("ziyue.api.url", "https://api.service.example/"))
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofitWithoutRx() {
        // With no converters or call adapters added, service methods are limited to Retrofit's
        // built-in body types and Call return types.
        return new Retrofit.Builder()
                .client(RetrofitClient.getClient())
                //基地址，必须以/结束
                .baseUrl(System.getProperty("ziyue.api.url", "https://api.service.example/"))
                .build();
    }

    public static <T> rx.Subscription subscribe(Observable<T> observable, rx.Subscriber<T> subscriber) {
        // unsubscribeOn moves teardown off the main thread as well.
        return observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static Observable<Void> clicks(View view) {
        // throttleFirst passes the first click and drops others within 500 ms; clicks at 0, 200
        // and 600 ms let through 0 and 600.
        return Observable.create(new ButtonClickObservable(view)).throttleFirst(500L, TimeUnit.MILLISECONDS);
    }
}
