/*
 * Adapts an Android Bitmap to ZXing's LuminanceSource by copying its pixels once into a
 * width-by-height byte array, one byte per pixel in row-major order; getMatrix and getRow both
 * read from that array.
 */
package com.libs.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {

    /**
     * Indexed as y*width + x and filled only in the constructor.
     */
    private byte[] luminances;
    protected BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        luminances = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());

        // the lowest byte (blue channel) of each pixel is used as its luminance
        for (int i = 0; i < pixels.length; i++) {
            luminances[i] = (byte) pixels[i];
        }
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Copies one row, e.g. row 2 of a 100-wide image is bytes 200 to 299; row must hold at
        // least width bytes.
        System.arraycopy(luminances, y*getWidth(), row, 0, getWidth());
        return row;
    }
}
