/*
 * Singleton wrapper for the update check. checkUpdate passes the version code and OS name to
 * VersionApi, unwraps the HttpResult with ResponseTransformer, and subscribes the caller through
 * RetrofitClient.
 */
package com.cyvaria.ziyue.home.api;

import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.VersionModel;
import com.cyvaria.ziyue.utils.RetrofitClient;

import rx.Subscriber;
import rx.Subscription;

public class VersionService {

    private VersionApi api = RetrofitClient.getRetrofit().create(VersionApi.class);

    private static class InstanceHolder {
        private static final VersionService instance = new VersionService();
    }

    private VersionService() {

    }

    public static VersionService getInstance() {
        return VersionService.InstanceHolder.instance;
    }

    /**
     * appOs is forwarded unchanged, and the returned Subscription lets the caller abandon the
     * check, for example when leaving a screen.
     */
    public Subscription checkUpdate(Subscriber<VersionModel> subscriber, int versionCode, String appOs) {
        return RetrofitClient.subscribe(api.getVersion(versionCode,appOs).compose(new ResponseTransformer<VersionModel>()), subscriber);
    }
}
