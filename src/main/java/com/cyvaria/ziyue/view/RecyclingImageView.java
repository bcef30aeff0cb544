/*
 * Keeps a recycled flag on the drawables it shows: a newly set drawable is flagged true and the
 * one it replaces is flagged false. Detaching from the window clears the image, so the drawable
 * shown last has its flag cleared as well.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyvaria.ziyue.chat.utils.RecyclableDrawable;

/**
 * This class extends from ImageView, mainly for recycling the drawable
 * when being detached from window.
 */

public class RecyclingImageView extends ImageView {


    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null goes through the override below, so the outgoing drawable is flagged false
        // before the view detaches.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);

        // Set the flag on the new drawable and clear it on the previous one
        setRecycledFlag(drawable, true);
        setRecycledFlag(previousDrawable, false);
    }

    /**
     * Null and drawables of neither type are left alone; a layer drawable is walked one layer at a
     * time, recursing so nested layers get the flag too.
     */
    private static void setRecycledFlag(Drawable drawable, boolean flag) {
        if (drawable instanceof RecyclableDrawable) {
            ((RecyclableDrawable) drawable).setRecycledFlag(flag);

        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int index = 0, z = layerDrawable.getNumberOfLayers(); index < z; index++) {
                setRecycledFlag(layerDrawable.getDrawable(index), flag);
            }
        }
    }
}
