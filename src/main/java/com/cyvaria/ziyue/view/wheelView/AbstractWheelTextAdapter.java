package com.cyvaria.ziyue.view.wheelView;

import android.content.Context;

/**
 * Items of a {@link WheelViewTime}: their count and the text of each, drawn at the adapter's text
 * size.
 */
public abstract class AbstractWheelTextAdapter {

    /**
     * Default text size in sp.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected final Context context;
    /**
     * WheelViewTime reads this on setViewAdapter and on each measure. A later change shows only
     * after the next measure.
     */
    private int textSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    /**
     * The text of the item at index, 0 to getItemsCount() - 1.
     */
    public abstract CharSequence getItemText(int index);

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSize) {
        // Nothing is redrawn here.
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
