// Stand-in for the Easemob chat SDK 2.x (not served by any registry): the folder where chat
// pictures and other fetched chat files are kept (under java.io.tmpdir; made on first use).
package com.easemob.util;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private final File imagePath = new File(new File(System.getProperty("java.io.tmpdir"), "easemob"), "image");

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public File getImagePath() {
        if (!imagePath.isDirectory()) {
            imagePath.mkdirs();
        }
        return imagePath;
    }
}
