// Stand-in for the Easemob chat SDK 2.x (not served by any registry): chat file download. The
// stand-in has no network: a "download" copies a local file, named by a file: URL, an absolute
// path, or a name relative to the storage URL when that is a file: URL. Anything else (http...)
// is reported with onError. Blocks until done; the callback runs on the calling thread.
package com.easemob.cloud;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Map;

public class HttpFileManager {

    private final String storageUrl;

    public HttpFileManager(Context context, String storageUrl) {
        this.storageUrl = storageUrl;
    }

    /**
     * The headers (the share secret) are not checked: the storage is a local folder.
     */
    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers,
                             CloudOperationCallback callback) {
        File source = resolve(remoteUrl);
        if (source == null || !source.isFile()) {
            callback.onError("cannot download " + remoteUrl);
            return;
        }
        if (localPath == null) {
            callback.onError("no local path for " + remoteUrl);
            return;
        }
        File target = new File(localPath);
        File folder = target.getAbsoluteFile().getParentFile();
        try {
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            long total = source.length();
            long done = 0;
            InputStream in = new FileInputStream(source);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        callback.onProgress((int) (done * 100 / total));
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            target.delete();
            callback.onError(e.getMessage());
            return;
        }
        callback.onSuccess(localPath);
    }

    private File resolve(String remoteUrl) {
        if (remoteUrl == null || remoteUrl.isEmpty()) {
            return null;
        }
        try {
            if (remoteUrl.startsWith("file:")) {
                return new File(URI.create(remoteUrl));
            }
            if (remoteUrl.startsWith("/")) {
                return new File(remoteUrl);
            }
            if (!remoteUrl.contains(":") && storageUrl != null && storageUrl.startsWith("file:")) {
                return new File(URI.create(storageUrl).resolve(remoteUrl));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }
}
