// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the session's questions to the
// app.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {

    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes);
}
