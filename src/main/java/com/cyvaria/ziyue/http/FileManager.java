/*
 * Wraps the upload and agreement endpoints in a lazily created singleton. Each call is mapped
 * through ResultExtractor and subscribed via RetrofitClient.subscribe, and the Subscription is
 * returned.
 */
package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class FileManager {

    private FileApi fileApi;

    private FileManager() {
        fileApi = RetrofitClient.getRetrofit().create(FileApi.class);
    }

    private static class FileManagerHolder {
        private static final FileManager INSTANCE = new FileManager();
    }

    public static FileManager getInstance() {
        return FileManagerHolder.INSTANCE;
    }

    /**
     * file must already be a built multipart part; the subscriber receives the FileModel the
     * server returns.
     */
    public Subscription uploadFile(Subscriber<FileModel> subscriber, okhttp3.MultipartBody.Part file) {
        return RetrofitClient.subscribe(fileApi.uploadFile(file).map(new ResultExtractor()), subscriber);
    }

    /**
     * The agreement arrives as a String payload.
     */
    public Subscription getAgreement(Subscriber<String> subscriber) {
        return RetrofitClient.subscribe(fileApi.getAgreement().map(new ResultExtractor()), subscriber);
    }


}
