/*
 * Draws a bitmap clipped to a circle: a clamped BitmapShader fills a circle centred in the bounds,
 * and each bounds change rescales the shader and recomputes the radius.
 */
package com.cyvaria.ziyue.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable {

    protected final int margin;

    protected Bitmap bitmap;

    protected final BitmapShader shader;

    protected final Paint paint;

    /**
     * This stays 0 until bounds are first set, so a draw before then produces a circle with no
     * size.
     */
    protected float radius;

    public CircleBitmapDrawable(Bitmap bitmap, int margin) {
        this.margin = margin;
        this.bitmap = bitmap;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both steps read the new bounds, and draw relies on the shader scale and radius they
        // leave behind.
        updateShaderMatrix();
        updateRadius();
    }

    /**
     * 绘制
     */
    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawCircle(r.width() / 2f, r.height() / 2f, radius, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    public void updateShaderMatrix() {
        Rect r = getBounds();
        if (r != null) {
            Matrix matrix = new Matrix();
            float scaleH, scaleW;
            scaleW = (float) r.width() / bitmap.getWidth();
            scaleH = (float) r.height() / bitmap.getHeight();
            // The larger ratio makes the bitmap cover the whole bounds: bounds of 200x100 over a
            // 100x100 bitmap give ratios 2 and 1, so the scale is 2 and the image is 200x200,
            // anchored at the top-left.
            float realScale = scaleW > scaleH ? scaleW : scaleH;
            matrix.postScale(realScale, realScale);
            shader.setLocalMatrix(matrix);
        }
    }

    public void updateRadius() {
        Rect r = getBounds();
        // The radius is half the shorter side minus the margin: bounds of 200x100 with margin 5
        // give 45.
        radius = r.width() < r.height() ? r.width() / 2f - margin : r.height() / 2f - margin;
    }
}
