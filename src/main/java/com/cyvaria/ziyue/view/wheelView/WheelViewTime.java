package com.cyvaria.ziyue.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the current item sits in the middle between two lines, two items show above
 * and below it. Dragging turns the wheel item by item; the items come from an
 * {@link AbstractWheelTextAdapter}.
 */
public class WheelViewTime extends View {

    /**
     * Items shown at once, the current one in the middle.
     */
    private static final int VISIBLE_ITEMS = 5;

    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int OTHER_TEXT_COLOR = 0xFFAAAAAA;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * When false, the current item stops at 0 and at count - 1.
     */
    private boolean cyclic = false;
    private final List<WheelScrollListener> scrollListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    /**
     * How far the wheel is dragged past the current item, in pixels (down is positive).
     */
    private float scrollOffset = 0;
    /**
     * Each move adds the difference from the previous move, not from the down point.
     */
    private float lastTouchY;

    public WheelViewTime(Context context) {
        this(context, null);
    }

    public WheelViewTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        // At least 1 px wide, even at low density.
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        updateTextSize();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A new adapter starts at item 0 without telling the listeners.
        currentItem = 0;
        scrollOffset = 0;
        updateTextSize();
        requestLayout();
        invalidate();
    }

    /**
     * Whether the last item is followed by the first again.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addScrollListener(WheelScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item (wrapped round on a cyclic wheel, else kept within the items)
     * and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Java's % keeps the sign, hence the second + count. With count 12, -1 becomes 11 and
            // 13 becomes 1.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Loops over a copy, so a listener may add listeners while it is being told.
            for (WheelScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onWheelChanged(this, old, currentItem);
            }
        }
        // Redraws even when the index is unchanged.
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void updateTextSize() {
        int sp = viewAdapter == null ? AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE : viewAdapter.getTextSize();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
    }

    private int getItemHeight() {
        // Twice the text size: the text and the space between two items.
        return (int) (textPaint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateTextSize();
        float maxTextWidth = 0;
        int count = getItemsCount();
        // The first items stand for the rest, so a long day list is not measured item by item.
        for (int i = 0; i < Math.min(count, 12); i++) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(viewAdapter.getItemText(i).toString()));
        }
        // Adds one item height of margin to the widest measured text.
        int width = (int) maxTextWidth + getPaddingLeft() + getPaddingRight() + getItemHeight();
        // Five items: at 72 px each that is 360 px plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2.0f;
        float centerX = getWidth() / 2.0f;
        // The lines above and below the current item.
        canvas.drawLine(0, centerY - itemHeight / 2.0f, getWidth(), centerY - itemHeight / 2.0f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2.0f, getWidth(), centerY + itemHeight / 2.0f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline so the text is centred on y instead of standing on it.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // One extra row on each side (3 here), so a row sliding in during a drag is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits i items from the centre, moved by the drag offset.
            float y = centerY + i * itemHeight + scrollOffset;
            textPaint.setColor(i == 0 ? CURRENT_TEXT_COLOR : OTHER_TEXT_COLOR);
            canvas.drawText(viewAdapter.getItemText(index).toString(), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A downward move adds a positive offset.
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                turnByOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel settles on the nearest item.
                turnByOffset();
                // Any remainder, at most half an item, is dropped, so the wheel snaps to the
                // current item.
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each half item dragged down shows the previous item, each half item up the next one; at the
     * ends of a wheel that is not cyclic the drag stops.
     */
    private void turnByOffset() {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        // With items of 72 px, an offset of 40 passes 36 and becomes -32, showing the previous
        // item.
        while (scrollOffset > itemHeight / 2.0f) {
            if (!cyclic && currentItem == 0) {
                // Holds the offset at most half an item past the first item.
                scrollOffset = Math.min(scrollOffset, itemHeight / 2.0f);
                break;
            }
            scrollOffset -= itemHeight;
            // Listeners are told once for each item passed.
            setCurrentItem(currentItem - 1);
        }
        while (scrollOffset < -itemHeight / 2.0f) {
            if (!cyclic && currentItem == count - 1) {
                // Holds the offset at most half an item past the last item.
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2.0f);
                break;
            }
            scrollOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
    }
}
