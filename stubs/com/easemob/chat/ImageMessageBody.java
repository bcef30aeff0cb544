// Stand-in for the Easemob chat SDK 2.x (not served by any registry): a picture. The stand-in
// makes no separate thumbnail, so the thumbnail URL is the picture's remote URL, and the receiver's
// copy is delivered with the picture fetched to its local URL (EMChatManager.sendMessage).
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File imageFile) {
        localUrl = imageFile.getAbsolutePath();
    }

    private ImageMessageBody() {
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    public String getThumbnailUrl() {
        return remoteUrl;
    }

    @Override
    MessageBody copyForReceiver() {
        ImageMessageBody copy = new ImageMessageBody();
        copyTo(copy);
        return copy;
    }
}
