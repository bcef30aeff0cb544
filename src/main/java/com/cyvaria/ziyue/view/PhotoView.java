package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Zoomable picture view of the chat's big-image screen; it behaves as {@link TouchImageView}.
 */
public class PhotoView extends TouchImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
