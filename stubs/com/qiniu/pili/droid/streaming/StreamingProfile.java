// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the encoding and publishing
// profile.
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    /**
     * Only BITRATE_PRIORITY exists in this stub, while the SDK also has QUALITY_PRIORITY.
     */
    public enum EncoderRCModes { BITRATE_PRIORITY }

    public static class StreamStatusConfig {
        final int intervalSec;

        public StreamStatusConfig(int intervalSec) {
            this.intervalSec = intervalSec;
        }
    }

    public static class SendingBufferProfile {
        final float low;
        final float high;
        final float durationLimit;
        final long lowThresholdTimeoutMs;

        public SendingBufferProfile(float low, float high, float durationLimit, long lowThresholdTimeoutMs) {
            this.low = low;
            this.high = high;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeoutMs = lowThresholdTimeoutMs;
        }
    }

    /**
     * Each setting below is only stored. No encoder, DNS lookup or status report in this stub ever
     * reads it, whereas the SDK encodes and publishes with them.
     */
    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode;
    private DnsManager dnsManager;
    private boolean adaptiveBitrateEnable;
    private boolean fpsControllerEnable;
    private StreamStatusConfig streamStatusConfig;
    private SendingBufferProfile sendingBufferProfile;
    URI publishUrl;

    public StreamingProfile() {
    }

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager dns) {
        dnsManager = dns;
        return this;
    }

    public StreamingProfile setAdaptiveBitrateEnable(boolean enable) {
        adaptiveBitrateEnable = enable;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        fpsControllerEnable = enable;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        streamStatusConfig = config;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBufferProfile = profile;
        return this;
    }

    /** @throws URISyntaxException when url is no valid URI */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        publishUrl = new URI(url);
        return this;
    }
}
