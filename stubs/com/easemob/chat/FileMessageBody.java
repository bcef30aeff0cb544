// Stand-in for the Easemob chat SDK 2.x (not served by any registry): content backed by a file.
// Sending "uploads" the file by copying it into the chat storage folder (EMChatConfig); the
// receiving account's copy names the storage file as its remote URL and a path under PathUtil's
// folder as its local URL, which EMChatManager.asyncFetchMessage fills by copying.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public abstract class FileMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;
    String secret;
    EMCallBack downloadCallback;

    public void setDownloadCallback(EMCallBack callback) {
        downloadCallback = callback;
    }

    /**
     * Copies the local file into the chat storage and records where it went.
     */
    void upload() throws IOException {
        if (localUrl == null || !new File(localUrl).isFile()) {
            throw new IOException("no file to send: " + localUrl);
        }
        remoteUrl = EMChatConfig.getInstance().store(new File(localUrl));
        secret = UUID.randomUUID().toString();
    }

    /**
     * Fills a receiver's copy: same remote file and secret, a local path still to be fetched.
     */
    void copyTo(FileMessageBody copy) {
        copy.remoteUrl = remoteUrl;
        copy.secret = secret;
        copy.localUrl = localPathFor(remoteUrl);
    }

    /** The remote file that asyncFetchMessage copies. */
    String fetchFrom() {
        return remoteUrl;
    }

    /** The local file that asyncFetchMessage writes. */
    String fetchTo() {
        return localUrl;
    }

    static String localPathFor(String remote) {
        if (remote == null) {
            return null;
        }
        String name = remote.substring(remote.lastIndexOf('/') + 1);
        return new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
    }
}
