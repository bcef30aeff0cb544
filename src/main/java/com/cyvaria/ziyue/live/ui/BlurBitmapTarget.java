/*
 * Glide target that receives a loaded bitmap, blurs it and shows the blurred copy in the
 * completion screen's mIvPicture view.
 */
package com.cyvaria.ziyue.live.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyvaria.ziyue.utils.BitmapBlur;

class BlurBitmapTarget extends SimpleTarget<Bitmap> {
    final LiveCompleteActivity activity;

    BlurBitmapTarget(LiveCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // A blur radius of 20 is passed to BitmapBlur.blur, and the result replaces whatever
        // mIvPicture showed before.
        activity.mIvPicture.setImageBitmap(BitmapBlur.blur(resource, 20, true));
    }
}
