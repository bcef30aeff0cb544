/*
 * Turns text into a QR code bitmap with ZXing's QRCodeWriter, asking for UTF-8, high error
 * correction and a one-module margin, then copies the bit matrix into ARGB pixels. createQrCode
 * and buildBitmap call encode with the same arguments.
 */
package com.libs.zxing;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片: 黑色模块, 白色底, 大小为 width x height 像素。
 * 内容为空或编码失败时返回 null。
 */
public class QrCodeEncoder {

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    /**
     * 生成二维码
     *
     * @param content 二维码内容
     * @param width   宽(px)
     * @param height  高(px)
     */
    public static Bitmap encode(String content, int width, int height) {
        // Non-positive sizes return null here too, before ZXing is called.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 容错率高, 中间可以盖上头像或图标
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // MARGIN counts modules, so one module of quiet zone surrounds the code within the output.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix can come back larger than requested when the code needs more modules than
            // width or height allow, so the bitmap is sized from the matrix, not from the
            // arguments.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are laid out row by row, so (x, y) sits at y * w + x. In a 3-wide matrix,
                // (2, 1) is index 5, matching setPixels with stride w.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 订单二维码 (order.fragment.OrderActivityFragment 使用的名字), 同 encode
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        return encode(content, width, height);
    }

    /**
     * 票券二维码 (adapter.OrderQrHolder 使用的名字), 同 encode
     */
    public static Bitmap buildBitmap(String content, int width, int height) {
        return encode(content, width, height);
    }
}
