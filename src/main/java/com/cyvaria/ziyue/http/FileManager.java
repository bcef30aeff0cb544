package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.utils.RetrofitClient;

import e.o;
import e.p;

/**
 * Singleton wrapping FileApi for uploads and the user agreement text.
 */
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
     * The part is passed through unchanged; its name and media type must already be set on it.
     */
    public p uploadFile(o<FileModel> subscriber, c.af.b_2 file) {
        return RetrofitClient.subscribe(fileApi.uploadFile(file).a(new ResultExtractor()), subscriber);
    }

    public p getAgreement(o<String> subscriber) {
        return RetrofitClient.subscribe(fileApi.getAgreement().a(new ResultExtractor()), subscriber);
    }


}
