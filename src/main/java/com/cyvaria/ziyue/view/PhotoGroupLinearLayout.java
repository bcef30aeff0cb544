/*
 * Read-only image grid. setImagePaths rebuilds three horizontal rows split every itemsPerRow
 * paths, and any paths past twice that count all go into the third row. Each tile loads its path
 * with a size suffix appended. Its click goes to a PhotoItemClickListener created with this layout
 * and the tile's position. The tile width comes from the width given to setImagePathsWithWidth, or
 * from the screen width, and is always computed for four tiles per row.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Locale;

public class PhotoGroupLinearLayout extends LinearLayout {
    /**
     * Shared by all instances: a placeholder while loading and for empty or failed loads, with
     * memory caching only.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_image)
            .showImageForEmptyUri(R.mipmap.default_image)
            .showImageOnFail(R.mipmap.default_image)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)    //设置图片的解码类型
            .imageScaleType(ImageScaleType.EXACTLY)//设置图片的缩放方式
            .build();

    ArrayList<String> imagePaths;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * 0 makes addImageRows fall back to the screen width.
     */
    private int containerWidth = 0;
    /**
     * Sets the row break points only; the tile width formula still divides by four.
     */
    private int itemsPerRow = 4;

    public PhotoGroupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PhotoGroupLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Rows are built at once from the current itemsPerRow and containerWidth, so both must be set
     * before this call to take effect.
     */
    public void setImagePaths(ArrayList<String> imagePaths) {
        removeAllViews();
        addImageRows(imagePaths);
        this.imagePaths = imagePaths;
    }

    public void setImagePathsWithWidth(ArrayList<String> imagePaths, int width) {
        // The width stays stored and also applies to later setImagePaths calls.
        this.containerWidth = width;
        setImagePaths(imagePaths);
    }

    private void addImageRows(ArrayList<String> imagePaths) {
        int width = containerWidth == 0 ? CommonUtils.getScreenWidth() : containerWidth;
        int p = CommonUtils.dpToPx(16);
        int space = CommonUtils.dpToPx(8);
        // E.g. a width of 720 with p 32 and space 16 gives (720 - 32 - 48) / 4 = 160.
        int iconWidth = (width - p - space * 3) / 4;
        layoutRows(imagePaths, iconWidth, space);
    }

    private void layoutRows(ArrayList<String> imagePaths, int iconWidth, int space) {
        // With itemsPerRow 3 and 7 paths, the rows hold 0–2, 3–5 and 6. The first tile in each row
        // has no left margin, and all three rows are added even when they are empty.
        LinearLayout linearLayout1 = new LinearLayout(getContext());
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        LinearLayout linearLayout3 = new LinearLayout(getContext());
        for (int i = 0; i < imagePaths.size(); i++) {
            if (i < itemsPerRow) {
                linearLayout1.setOrientation(HORIZONTAL);
                linearLayout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linearLayout1.addView(createPreviewImage(i, iconWidth, imagePaths.get(i), space, i != 0));
            } else if (i >= itemsPerRow && i < itemsPerRow * 2) {
                linearLayout2.setOrientation(HORIZONTAL);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, space, 0, 0);
                linearLayout2.setLayoutParams(params);
                linearLayout2.addView(createPreviewImage(i, iconWidth, imagePaths.get(i), space, i != itemsPerRow));
            } else {
                linearLayout3.setOrientation(HORIZONTAL);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, space, 0, 0);
                linearLayout3.setLayoutParams(params);
                linearLayout3.addView(createPreviewImage(i, iconWidth, imagePaths.get(i), space, i != itemsPerRow * 2));
            }
        }
        addView(linearLayout1, 0);
        addView(linearLayout2, 1);
        addView(linearLayout3, 2);
    }

    private View createPreviewImage(int position, int iconWidth, String path, int space, boolean isShow) {
        ImageView previewImage = new ImageView(getContext());
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(iconWidth, iconWidth);
        if (isShow)
            params.setMargins(space, 0, 0, 0);
        previewImage.setLayoutParams(params);
        // The suffix carries the tile width, so the requested image matches the tile size.
        imageLoader.displayImage(path + buildThumbnailUrl(iconWidth), previewImage, displayOptions);
        previewImage.setOnClickListener(new PhotoItemClickListener(this, position));
        return previewImage;
    }

    // 生成缩略图尺寸参数后缀
    private String buildThumbnailUrl(int thumbSize) {
        // Locale.US keeps the digits ASCII whatever the device locale; the same size fills both
        // numbers.
        return String.format(Locale.US, "@1e_%dw_%dh_1c_0i_1o_90Q_1x.jpg", thumbSize, thumbSize);
    }

    /**
     * Affects only the next rebuild, and rows that already exist stay as they are.
     */
    public void setItemCount(int count) {
        this.itemsPerRow = count;
    }

}
