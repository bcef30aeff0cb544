// Stand-in for the ZXing Android client module (compiled into the app, not served by any registry): the
// scanner's camera. No device camera is opened: the stand-in camera opens at once and sees nothing but the
// pictures a test hands to CaptureActivityHandler.decodePicture.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private boolean open;
    private boolean torch;

    public CameraManager(Context context) {
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // No camera opens; ZXing's opens one or throws IOException.
        open = true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void setTorch(boolean on) {
        torch = open && on;
    }

    public synchronized void closeDriver() {
        open = false;
        torch = false;
    }
}
