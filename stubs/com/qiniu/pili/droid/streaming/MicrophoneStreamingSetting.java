// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): microphone settings.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {

    private boolean bluetoothScoEnabled;

    public MicrophoneStreamingSetting() {
    }

    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        bluetoothScoEnabled = enabled;
        return this;
    }
}
