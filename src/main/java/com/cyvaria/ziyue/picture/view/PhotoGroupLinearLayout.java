/*
 * Vertical LinearLayout with 8dp of padding on every side, converted to pixels through
 * CommonUtils.dpToPx, plus shared Universal Image Loader display options for its images.
 */
package com.cyvaria.ziyue.picture.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class PhotoGroupLinearLayout extends LinearLayout {

    /**
     * Shared by all instances: the default image shows while loading, for an empty URI and on
     * failure; images are cached in memory only, decoded as RGB_565, scaled to the exact target
     * size and read with EXIF orientation applied.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_image)
            .showImageForEmptyUri(R.mipmap.default_image)
            .showImageOnFail(R.mipmap.default_image)
            .cacheInMemory(true)
            .cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    private int padding = 0;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    public PhotoGroupLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = CommonUtils.dpToPx(8);
        int left = padding;
        int top = padding;
        int right = padding;
        int bottom = padding;
        setPadding(left, top, right, bottom);
    }
}
