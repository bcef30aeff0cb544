// Stand-in for the Easemob chat SDK 2.x (not served by any registry): a voice recording with its
// length in seconds.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    private VoiceMessageBody(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    MessageBody copyForReceiver() {
        VoiceMessageBody copy = new VoiceMessageBody(length);
        copyTo(copy);
        return copy;
    }
}
