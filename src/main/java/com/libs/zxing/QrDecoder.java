/*
 * Reads a barcode from a bitmap with ZXing. The bitmap's luminance goes through HybridBinarizer
 * and is tried by MultiFormatReader, which gets no format list and so tries the formats it knows.
 */
package com.libs.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片中的二维码/条码
 */
final class QrDecoder {

    /**
     * Only the static decode is used, and no instances are made.
     */
    private QrDecoder() {
    }

    /**
     * @param bitmap 要识别的图片
     * @return 识别结果
     * @throws NotFoundException 图片中没有可识别的码
     */
    static Result decode(Bitmap bitmap) throws NotFoundException {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER trades speed for a more thorough search, which a single still picture can
        // afford.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
        return new MultiFormatReader().decode(binaryBitmap, hints);
    }
}
