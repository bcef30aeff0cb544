// Stand-in for the ZXing Android client module (compiled into the app, not served by any registry): the
// scanner screen's handler. It delivers each decoded Result to CaptureActivity.onDecodeSuccess, both the
// results the activity posts to it (a Message whose obj is the Result) and those of decodePicture, the test
// hook that plays the camera: it decodes a picture with ZXing core and posts the Result with the picture.
package com.google.zxing.client.android.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.libs.zxing.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public final class CaptureActivityHandler extends Handler {

    private static final int DECODE_SUCCEEDED = 1;
    private static final String BARCODE_BITMAP = "barcode_bitmap";

    private static CaptureActivityHandler current;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private boolean running = true;

    /** Made on the activity's thread, whose looper delivers the results; decodeFormats null: all formats. */
    public CaptureActivityHandler(CaptureActivity activity, ViewfinderView viewfinderView,
                                  Collection<BarcodeFormat> decodeFormats, String characterSet,
                                  CameraManager cameraManager) {
        // Starts no decode thread or camera preview, unlike ZXing's handler, which starts both
        // here.
        this.activity = activity;
        this.cameraManager = cameraManager;
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        synchronized (CaptureActivityHandler.class) {
            current = this;
        }
        activity.drawViewfinder();
    }

    /**
     * Test hook: the open scanner camera sees picture. Returns whether a code was found; if so its
     * Result and the picture reach CaptureActivity.onDecodeSuccess through the handler.
     */
    public static boolean decodePicture(Bitmap picture) {
        CaptureActivityHandler handler;
        synchronized (CaptureActivityHandler.class) {
            handler = current;
        }
        if (handler == null || !handler.cameraManager.isOpen()) {
            return false;
        }
        Result result = handler.decode(picture);
        if (result == null) {
            return false;
        }
        Message message = handler.obtainMessage(DECODE_SUCCEEDED, result);
        Bundle data = new Bundle();
        data.putParcelable(BARCODE_BITMAP, picture);
        message.setData(data);
        handler.sendMessage(message);
        return true;
    }

    private Result decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(bitmap, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Any message whose obj is a Result counts as a decode; ZXing's handler dispatches on
        // message.what instead.
        if (!running || !(message.obj instanceof Result)) {
            return;
        }
        Bundle data = message.peekData();
        Bitmap barcode = data == null ? null : (Bitmap) data.getParcelable(BARCODE_BITMAP);
        activity.onDecodeSuccess((Result) message.obj, barcode);
    }

    public void quitSynchronously() {
        running = false;
        synchronized (CaptureActivityHandler.class) {
            if (current == this) {
                current = null;
            }
        }
        removeCallbacksAndMessages(null);
    }
}
