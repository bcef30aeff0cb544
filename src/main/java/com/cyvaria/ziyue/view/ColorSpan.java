package com.cyvaria.ziyue.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the first characters of its range as a tag: the text in the given colour inside a rounded
 * frame of the same colour, e.g. the type in front of a title.
 */
public class ColorSpan extends ReplacementSpan {

    private final int color;
    /**
     * Corner radius of the frame in pixels; the text keeps twice this distance from the sides.
     */
    private final int radius;
    /**
     * How many characters of the range the tag shows.
     */
    private final int length;

    public ColorSpan(int color, int radius, int length) {
        this.color = color;
        this.radius = radius;
        this.length = length;
    }

    private int getTagEnd(int start, int end) {
        // The tag shows at most length characters; the rest of the range is replaced and not
        // drawn.
        return Math.min(end, start + length);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // The tag keeps the line height of the text around it.
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
            fm.leading = metrics.leading;
        }
        // Width is the text plus 2 * radius on each side, e.g. 30 px of text with radius 4 gives
        // 46 px. draw must use the same width.
        return Math.round(paint.measureText(text, start, getTagEnd(start, end)) + 4 * radius);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int tagEnd = getTagEnd(start, end);
        float width = paint.measureText(text, start, tagEnd) + 4 * radius;
        // The paint also draws the rest of the line, so colour, style and stroke width are
        // restored at the end.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldStrokeWidth = paint.getStrokeWidth();

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke is a quarter of the radius but at least 1 px, e.g. radius 8 gives 2 px.
        paint.setStrokeWidth(Math.max(1.0f, radius / 4.0f));
        // Inset 1 px on each side so the stroke stays inside the width getSize reserved. The
        // height follows the font's ascent and descent around baseline y.
        RectF frame = new RectF(x + 1, y + paint.ascent(), x + width - 1, y + paint.descent());
        canvas.drawRoundRect(frame, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        // Starts 2 * radius in, matching the padding getSize counts.
        canvas.drawText(text, start, tagEnd, x + 2 * radius, y, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldStrokeWidth);
    }
}
