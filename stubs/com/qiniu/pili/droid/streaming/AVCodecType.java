// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the encoders to use.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    HW_VIDEO_CODEC,
    HW_VIDEO_WITH_HW_AUDIO_CODEC
}
