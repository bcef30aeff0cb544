/*
 * A CheckBox subclass drawn as a switch from bitmaps: a background chosen by the checked state and
 * a thumb that slides along it. It keeps its own checked field and draws and notifies from that
 * field. On touch, a press swaps in the pressed thumb, a drag moves it within the track, and a
 * release either counts as a tap and toggles, or animates toward the side the thumb is nearer. The
 * animation moves the thumb every 16 ms through a static Handler until it hits an end, then sets
 * the checked state 10 ms later, which redraws and notifies the listeners.
 */
package com.cyvaria.ziyue.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.cyvaria.ziyue.R;

/**
 * @ClassName: UISwitchButton
 * @Description: 自定义开关控件
 */
public class UISwitchButton extends CheckBox {

    private final int maxAlpha = 255;
    /**
     * Layer alpha for drawing: 255 when enabled, 255 / 3 = 85 when disabled.
     */
    private int alpha = maxAlpha;
    /**
     * Layer bounds, equal to the measured size.
     */
    private RectF rect;
    private Bitmap bgBitmap;
    private Bitmap bgOnBitmap;
    private Bitmap bgOffBitmap;
    private Bitmap thumbBitmap;
    private Bitmap thumbNormalBitmap;
    private Bitmap thumbPressedBitmap;
    private Paint paint;
    /**
     * The thumb's left edge runs from 0 to bgWidth - thumbWidth.
     */
    private float minThumbX;
    private float maxThumbX;
    private float thumbX;
    /**
     * Touch position and resting thumb position captured on ACTION_DOWN; a drag is measured from
     * these.
     */
    private float downX;
    private float downY;
    private float downThumbX;
    private float bgWidth;
    private float bgHeight;
    private float thumbWidth;
    /**
     * Movement and duration limits under which a release counts as a tap.
     */
    private int touchSlop;
    private int clickTimeout;

    private OnCheckedChangeListener checkedChangeListener;
    private OnCheckedChangeListener widgetCheckedChangeListener;

    private ThumbClickRunnable thumbClickRunnable;
    /**
     * Stops a listener that calls setChecked from triggering nested notifications.
     */
    private boolean notifying;
    /**
     * Starts checked, so the switch first shows the on background with the thumb at the right.
     */
    private boolean checked = true;
    private boolean animating;
    /**
     * Animated thumb position and signed speed in pixels per second.
     */
    private float animPosition;
    private float animStep;
    private float animDistance;
    /**
     * Animation speed in dp per second; at density 2 this is 700 px/s.
     */
    private final float animDistanceDp = 350.0f;
    /**
     * Side a drag would settle on, decided by the thumb passing the middle of the track.
     */
    private boolean pendingChecked;
    /**
     * Static, so one handler is shared by every switch; postRunnable sends it messages carrying a
     * runnable.
     */
    private static Handler handler = new RunnableHandler();
    /**
     * Default size in pixels, giving an aspect ratio of 82 / 50 = 1.64.
     */
    private final int defaultWidth = 82;

    private final int defaultHeight = 50;


    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(0xffffffff);
        Resources res = context.getResources();
        // The first two SwitchButton attributes are read as pixel width and height.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        int bgWidth = typedArray.getDimensionPixelSize(0, 0);
        int bgHeight = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();
        // Either size missing or non-positive falls back to the full default size.
        if (bgWidth <= 0 || bgHeight <= 0) {
            bgWidth = defaultWidth;
            bgHeight = defaultHeight;
        } else {
            // Shrinks the longer side to keep 82:50: 200x100 becomes 164x100, and 100x100 becomes
            // 100x60.
            float ratio = defaultWidth * 1.0f / defaultHeight;
            if (bgWidth * 1.0f / bgHeight > ratio) {
                bgWidth = (int) (bgHeight * ratio);
            } else if (bgWidth * 1.0f / bgHeight < ratio) {
                bgHeight = (int) (bgWidth / ratio);
            }
        }

        // A release counts as a tap only within the press-state duration plus the tap timeout.
        clickTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        bgOnBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_bg_top);
        bgOffBitmap = BitmapFactory.decodeResource(res, R.drawable.switch_btn_bg_white);
        thumbNormalBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_normal);
        thumbPressedBitmap = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_pressed);
        // Backgrounds are scaled to the track size and both thumbs to a square as tall as the
        // track.
        bgOnBitmap = Bitmap.createScaledBitmap(bgOnBitmap, bgWidth, bgHeight, true);
        bgOffBitmap = Bitmap.createScaledBitmap(bgOffBitmap, bgWidth, bgHeight, true);
        thumbNormalBitmap = Bitmap.createScaledBitmap(thumbNormalBitmap, bgHeight, bgHeight, true);
        thumbPressedBitmap = Bitmap.createScaledBitmap(thumbPressedBitmap, bgHeight, bgHeight, true);
        thumbBitmap = thumbNormalBitmap;

        bgBitmap = checked ? bgOnBitmap : bgOffBitmap;
        this.bgWidth = bgOnBitmap.getWidth();
        this.bgHeight = bgOnBitmap.getHeight();
        thumbWidth = thumbNormalBitmap.getWidth();
        minThumbX = 0.0f;
        // With the default 82x50, the 50-wide thumb gives maxThumbX 32.
        maxThumbX = (this.bgWidth - thumbWidth);
        thumbX = checked ? maxThumbX : minThumbX;

        // Converts dp per second to pixels, rounding to the nearest pixel.
        animDistance = (int) (animDistanceDp * res.getDisplayMetrics().density + 0.5f);
        rect = new RectF(0, 0, this.bgWidth, this.bgHeight);
    }

    @Override
    public void setEnabled(boolean enabled) {
        alpha = enabled ? 255 : 255 / 3;
        super.setEnabled(enabled);
    }

    @Override
    public boolean isChecked() {
        // Reads the view's own field; isChecked, toggle and setChecked do not use the CheckBox
        // state.
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new CheckedRunnable(this, checked), 10);
    }

    @Override
    public void setChecked(boolean checked) {
        // Does nothing when the state is unchanged, so listeners fire only on a real change.
        if (this.checked != checked) {
            this.checked = checked;
            thumbX = this.checked ? maxThumbX : minThumbX;
            bgBitmap = this.checked ? bgOnBitmap : bgOffBitmap;
            invalidate();

            // State and drawing still update during a nested call; only the second round of
            // notifications is skipped.
            if (!notifying) {
                notifying = true;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, this.checked);
                }
                if (widgetCheckedChangeListener != null) {
                    widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Package-level second listener, notified after the public one.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning isEnabled() means a disabled switch reports the event as unhandled.
        boolean result = true;
        int action = event.getAction();
        float curX = event.getX();
        float curY = event.getY();
        float deltaX = Math.abs(curX - downX);
        float deltaY = Math.abs(curY - downY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps parent views such as scroll containers from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                downX = curX;
                downY = curY;
                thumbBitmap = thumbPressedBitmap;
                // The drag starts from the resting end of the current state, not from the live
                // thumb position.
                downThumbX = checked ? maxThumbX : minThumbX;
                pendingChecked = checked;
                break;
            case MotionEvent.ACTION_MOVE:
                long eventTime = event.getEventTime() - event.getDownTime();
                float time = eventTime;
                // From the unchecked state, pressing at x 10 and moving to 30 gives thumbX 20,
                // clamped to the 0 to 32 range.
                thumbX = downThumbX + event.getX() - downX;
                if (thumbX >= maxThumbX) {
                    thumbX = maxThumbX;
                }
                if (thumbX <= minThumbX) {
                    thumbX = minThumbX;
                }
                // The threshold equals half of maxThumbX: 41 - 25 = 16 for the default size, so
                // thumbX 20 settles checked.
                pendingChecked = thumbX > (bgWidth / 2 - thumbWidth / 2);
                break;
            case MotionEvent.ACTION_UP:
                thumbBitmap = thumbNormalBitmap;
                long time1 = event.getEventTime() - event.getDownTime();
                // A tap needs less than touch slop of movement on both axes and a duration under
                // clickTimeout.
                if (deltaY < touchSlop && deltaX < touchSlop && time1 < clickTimeout) {
                    if (thumbClickRunnable == null) {
                        thumbClickRunnable = new ThumbClickRunnable();
                    }
                    // post fails when the view is not attached, so the click then runs at once.
                    if (!post(thumbClickRunnable)) {
                        performClick();
                    }
                } else {
                    startAnimation(pendingChecked);
                }
                break;
        }
        // Redraws after every event so the thumb bitmap and position stay current.
        invalidate();
        return result && isEnabled();
    }

    @Override
    public boolean performClick() {
        // A click animates the thumb instead of flipping at once; the state changes only when the
        // animation ends.
        startAnimation(!checked);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing through an alpha layer fades the whole control when it is disabled.
        canvas.saveLayerAlpha(rect, alpha, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        canvas.drawBitmap(thumbBitmap, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is fixed to the background and ignores the measure specs.
        setMeasuredDimension((int) bgWidth, (int) bgHeight);
    }

    private class ThumbClickRunnable implements Runnable {

        @Override
        public void run() {
            performClick();
        }

    }

    private void startAnimation(boolean checked) {
        animating = true;
        // The sign of the step sets the direction: positive moves toward checked.
        animStep = checked ? animDistance : -animDistance;
        // Starts from the current thumb position, so a release mid-drag animates from where the
        // finger left it.
        animPosition = thumbX;
        // The first frame runs at once; later frames come through the handler.
        new AnimationRunnable().run();
    }

    private void stopAnimation() {
        animating = false;
    }


    private void moveThumb() {
        // Each 16 ms frame moves the thumb by speed × 0.016; at 700 px/s that is 11.2 px.
        animPosition += animStep * 16f / 1000;
        // Reaching either end stops the animation, snaps the thumb there and sets the state; if
        // the state is unchanged, setChecked does nothing.
        if (animPosition <= minThumbX) {
            stopAnimation();
            animPosition = minThumbX;
            setCheckedDelayed(false);
        } else if (animPosition >= maxThumbX) {
            stopAnimation();
            animPosition = maxThumbX;
            setCheckedDelayed(true);
        }
        thumbX = animPosition;
        invalidate();
    }

    private final class AnimationRunnable implements Runnable {

        @Override
        public void run() {
            // Once stopAnimation has cleared the flag, the next run neither moves the thumb nor
            // posts itself again.
            if (animating) {
                moveThumb();
                postRunnable(this);
            }
        }
    }

    public void postRunnable(Runnable runnable) {
        Message message = new Message();
        // The message carries the runnable with a 16 ms delay, roughly one frame at 60 fps.
        message.what = 1000;
        message.obj = runnable;
        handler.sendMessageDelayed(message, 16l);
    }
}
