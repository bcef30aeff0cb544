package com.cyvaria.ziyue;

import android.provider.MediaStore;

import com.cyvaria.ziyue.stub.media.MediaStoreProvider;

import org.robolectric.Robolectric;

/**
 * The host's part of the phone, for StartTest and every test: Robolectric starts the program with
 * this application (its Test-prefixed one for the manifest's BaseApplication), which adds what a
 * phone has beside the app: the media store stand-in under MediaStore.AUTHORITY.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered under MediaStore.AUTHORITY, so content Uris with that authority reach
        // MediaStoreProvider in every test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }
}
