// Stands in for the phone's media store (the provider under MediaStore.AUTHORITY), which a phone has and
// this host (Robolectric) has not. With a target SDK below 30, Android hands a camera intent's file://
// EXTRA_OUTPUT to MediaStore.scanFile before the camera starts and gives the camera the content address
// that comes back. Only that is kept: scanFile's call ("scan_file" with the file's path) gives each file
// its own address under MediaStore.AUTHORITY, and opening that address opens the file, so what the
// camera writes there lands in the file the app reads. The host registers it; it is not in the manifest.
package com.cyvaria.ziyue.stub.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    /** MediaStore.SCAN_FILE_CALL, hidden in the SDK. */
    private static final String SCAN_FILE_CALL = "scan_file";

    /** The scanned files' paths; a file's address ends in its place here plus one. */
    private final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!SCAN_FILE_CALL.equals(method)) {
            return super.call(method, arg, extras);
        }
        if (!paths.contains(arg)) {
            paths.add(arg);
        }
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, MediaStore.Files.getContentUri("external", paths.indexOf(arg) + 1));
        return out;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > paths.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(paths.get((int) id - 1)), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * These four overrides give null or 0 here, whereas the real media store answers queries, MIME
     * types and inserts from its database.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
