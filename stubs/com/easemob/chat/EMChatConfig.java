// Stand-in for the Easemob chat SDK 2.x (not served by any registry): the chat file storage. The
// stand-in's "server storage" is a local folder; sent files are copied into it and named by a
// file: URL, which HttpFileManager resolves against getStorageUrl().
package com.easemob.chat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public class EMChatConfig {

    private static final EMChatConfig INSTANCE = new EMChatConfig();

    private final File storage = new File(new File(System.getProperty("java.io.tmpdir"), "easemob"), "storage");
    private final AtomicLong names = new AtomicLong(System.currentTimeMillis());

    public static EMChatConfig getInstance() {
        return INSTANCE;
    }

    public String getStorageUrl() {
        return storage.toURI().toString();
    }

    /**
     * Copies a file into the storage under a new name and returns its URL.
     */
    String store(File file) throws IOException {
        if (!storage.isDirectory() && !storage.mkdirs()) {
            throw new IOException("cannot create " + storage);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(storage, names.incrementAndGet() + (dot < 0 ? "" : name.substring(dot)));
        InputStream in = new FileInputStream(file);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target.toURI().toString();
    }
}
