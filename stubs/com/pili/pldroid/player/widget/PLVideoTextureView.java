// Stand-in for Qiniu PLDroidPlayer 1.x (not served by any registry): a video view; draws no frames
// (see VideoViewStandIn and PLMediaPlayer).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends VideoViewStandIn {

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
