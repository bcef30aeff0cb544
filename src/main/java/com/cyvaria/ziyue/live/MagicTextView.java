package com.cyvaria.ziyue.live;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with an outline, for the gift count ("x3") over the live picture: the outline is drawn
 * first, the text in its own colour over it.
 */
public class MagicTextView extends TextView {

	private static final int STROKE_COLOR = Color.WHITE;

	/**
	 * Outline width in pixels (2 dp).
	 */
	private final float strokeWidth;

	/**
	 * Set while onDraw switches the colours, so that the switch asks for no further draw.
	 */
	private boolean frozen = false;

	public MagicTextView(Context context) {
		this(context, null);
	}

	public MagicTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 2 dp in pixels. For example, density 3.0 gives 6 px.
		strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		ColorStateList textColors = getTextColors();
		TextPaint paint = getPaint();
		// setTextColor invalidates the view. Without frozen, every draw would schedule the next
		// one.
		frozen = true;
		// Outline: the text stroked in the outline colour.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(strokeWidth);
		setTextColor(STROKE_COLOR);
		super.onDraw(canvas);
		// Then the text itself.
		paint.setStyle(Paint.Style.FILL);
		// Restores the full colour list, including state colours, not just the current colour.
		setTextColor(textColors);
		super.onDraw(canvas);
		// Must be reset here, or invalidate, postInvalidate and requestLayout would stay blocked.
		frozen = false;
	}

	@Override
	public void invalidate() {
		if (!frozen) {
			super.invalidate();
		}
	}

	@Override
	public void postInvalidate() {
		if (!frozen) {
			super.postInvalidate();
		}
	}

	@Override
	public void requestLayout() {
		// Blocked too, so the colour switches in onDraw cannot trigger a layout pass.
		if (!frozen) {
			super.requestLayout();
		}
	}
}
