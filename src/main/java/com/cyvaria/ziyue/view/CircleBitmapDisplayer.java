/*
 * Serves as the image loader's display step and shows each loaded bitmap as a CircleBitmapDrawable
 * inside the wrapped ImageView.
 */
package com.cyvaria.ziyue.view;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 圆图显示器
 */
public class CircleBitmapDisplayer implements BitmapDisplayer {

    /**
     * Passed to CircleBitmapDrawable as its margin, which is subtracted from the circle's radius;
     * it is 0 by default.
     */
    protected final int cornerRadius;

    public CircleBitmapDisplayer() {
        this(0);
    }

    public CircleBitmapDisplayer(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageView-backed targets are accepted; any other ImageAware fails at once with
        // IllegalArgumentException, before a drawable is built.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException(
                    "ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        CircleBitmapDrawable circleBitmapDrawable = new CircleBitmapDrawable(bitmap, cornerRadius);
        imageAware.setImageDrawable(circleBitmapDrawable);
    }

}
