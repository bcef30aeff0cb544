package com.cyvaria.ziyue.utils;

import android.view.View;

import c.ar;

import com.cyvaria.ziyue.view.ButtonClickObservable;

import e.g_2;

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
    private static c.ag mOkHttpClient = new c.ag.a_2()
            .a(8L, TimeUnit.SECONDS)//超时时间
            .a(HeaderInterceptor.getInstance())
            .a();

    /**
     * OKHTTP请求拦截器，添加header
     */
    static ar addHeaders(c.ad.a_2 chain) throws IOException {
        // Runs for every request, so the token and User-Agent are read fresh each time and a new
        // login needs no new client.
        return chain.a(chain.a()
                .e()
                .b("token", AppUtils.getToken())//配置token
                .b("User-Agent", AppUtils.getUserAgent())
                .b("Access-Version", "3") //版本
                .b());
    }

    public static c.ag getClient() {
        return mOkHttpClient;
    }

    /**
     * 获取一个Retrofit
     */
    public static Retrofit getRetrofit() {
        // Built once on the first call; later calls share it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(RetrofitClient.getClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    //应用于观察者模式，响应式编程
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    //基地址，必须以/结束
                    .baseUrl("https://api.service.example/")
                    .build();
        }
        return retrofit;
    }

    /**
     * A new instance on each call, with no converters or call adapters added, so only Retrofit's
     * built-in body types and Call work.
     */
    public static Retrofit getRetrofitWithoutRx() {
        return new Retrofit.Builder()
                .client(RetrofitClient.getClient())
                //基地址，必须以/结束
                .baseUrl("https://api.service.example/")
                .build();
    }

    public static <T> e.p subscribe(g_2<T> observable, e.o<T> subscriber) {
        return observable
                .b(e.g.a_2.b())
                .c(e.g.a_2.b())
                .a(e.a.b.a_2.a())
                .b(subscriber);
    }

    public static g_2<Void> clicks(View view) {
        return g_2.a(new ButtonClickObservable(view)).a(500L, TimeUnit.MILLISECONDS);
    }
}
