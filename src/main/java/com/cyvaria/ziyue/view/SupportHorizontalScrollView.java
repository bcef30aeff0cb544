/*
 * A horizontal scroll view with fading edges turned off that takes over a touch stream only when
 * the base class wants to and the detected drag is mainly sideways.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Intercepts touch events only for scrolls that are mainly horizontal.
 */
public class SupportHorizontalScrollView extends HorizontalScrollView {

	public SupportHorizontalScrollView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        setFadingEdgeLength(0);
	}

	public SupportHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
        setFadingEdgeLength(0);
	}

	public SupportHorizontalScrollView(Context context) {
		super(context);
        setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Both must agree, and the detector reports true only from onScroll: distances of 12
		// across and 5 down give true, so vertical drags go on to the children.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}
	
	private GestureDetector gestureDetector = new GestureDetector(new HorizontalScrollListener());
	
	class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return Math.abs(distanceX) > Math.abs(distanceY);
		}
		
	}

}
