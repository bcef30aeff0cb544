// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): a watermark (the app passes
// none).
package com.qiniu.pili.droid.streaming;

public class WatermarkSetting {

    private WatermarkSetting() {
    }
}
