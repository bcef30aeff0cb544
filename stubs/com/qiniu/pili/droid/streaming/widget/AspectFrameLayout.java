// Stand-in for Qiniu PLDroidMediaStreaming 2.x (not served by any registry): the frame that holds the camera
// preview.
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    /** FULL: the preview fills the frame, cropped to it. */
    public enum SHOW_MODE { FULL }

    private SHOW_MODE showMode;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(SHOW_MODE mode) {
        showMode = mode;
        requestLayout();
    }
}
