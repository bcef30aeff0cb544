// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): recorded audio handed to the
// app.
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {

    void onAudioSourceAvailable(ByteBuffer buffer, int size, long tsInNanoTime, boolean eof);
}
