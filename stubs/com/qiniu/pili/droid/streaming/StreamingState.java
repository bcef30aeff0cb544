// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the states MediaStreamingManager
// reports.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    READY,
    STREAMING,
    SHUTDOWN,
    OPEN_CAMERA_FAIL,
    DISCONNECTED,
    INVALID_STREAMING_URL,
    UNAUTHORIZED_STREAMING_URL
}
