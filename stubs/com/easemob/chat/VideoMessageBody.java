// Stand-in for the Easemob chat SDK 2.x (not served by any registry): a video with its thumbnail
// picture, length in seconds and file size. Both files are copied into the chat storage when
// sent; asyncFetchMessage fetches the thumbnail for the receiver (the video itself is fetched with
// HttpFileManager, as the callers do).
package com.easemob.chat;

import java.io.File;
import java.io.IOException;

public class VideoMessageBody extends FileMessageBody {

    private final int length;
    private final long fileLength;
    private String localThumb;
    private String thumbnailUrl;

    public VideoMessageBody(File videoFile, String localThumb, int length, long fileLength) {
        localUrl = videoFile.getAbsolutePath();
        this.localThumb = localThumb;
        this.length = length;
        this.fileLength = fileLength;
    }

    private VideoMessageBody(int length, long fileLength) {
        this.length = length;
        this.fileLength = fileLength;
    }

    public int getLength() {
        return length;
    }

    public String getLocalThumb() {
        return localThumb;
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
        return thumbnailUrl;
    }

    public long getVideoFileLength() {
        return fileLength;
    }

    @Override
    void upload() throws IOException {
        super.upload();
        if (localThumb != null && new File(localThumb).isFile()) {
            thumbnailUrl = EMChatConfig.getInstance().store(new File(localThumb));
        }
    }

    @Override
    MessageBody copyForReceiver() {
        VideoMessageBody copy = new VideoMessageBody(length, fileLength);
        copyTo(copy);
        copy.thumbnailUrl = thumbnailUrl;
        copy.localThumb = localPathFor(thumbnailUrl);
        return copy;
    }

    @Override
    String fetchFrom() {
        return thumbnailUrl;
    }

    @Override
    String fetchTo() {
        return localThumb;
    }
}
