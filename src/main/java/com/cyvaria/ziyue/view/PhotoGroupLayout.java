/*
 * Editable grid of local images. setItems rebuilds three horizontal rows holding items 0–3, 4–7
 * and 8 onward, followed by an add tile while fewer than nine items are set. Tile size is derived
 * from the current width, so onSizeChanged rebuilds once a new width arrives. Clicks report the
 * tile's position, or -1 for the add tile, to the listener set with setImageItemClickerListener.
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
import com.cyvaria.ziyue.utils.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class PhotoGroupLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Shared by all instances: a placeholder while loading and for empty or failed loads, memory
     * caching only, and RGB_565 decoding, which takes half the memory of ARGB_8888.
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


    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ArrayList<ImageItem> items;

    public PhotoGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        /**默认显示三行*/
        setOrientation(VERTICAL);
        // 8 dp on each side, which together make the 16 dp that addAddButton subtracts from the
        // width.
        int p = CommonUtils.dpToPx(8);
        setPadding(p, p, p, p);
    }

    public PhotoGroupLayout(Context context) {
        super(context);
        /**默认显示三行*/
        setOrientation(VERTICAL);
        int p = CommonUtils.dpToPx(8);
        setPadding(p, p, p, p);
    }

    /**
     * Tiles are sized from the width, which is 0 until the first layout: items set before then
     * are laid out again once the width is known.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (items != null && w != oldw) {
            // Posted so that the rebuild runs after the current layout pass instead of changing
            // children inside it.
            post(() -> setItems(items));
        }
    }

    /**
     * Rebuilds every tile from scratch. The list must be stored before addAddButton runs, because
     * that method reads this.items.
     */
    public void setItems(ArrayList<ImageItem> items) {
        removeAllViews();
        this.items = items;
        addAddButton(items);
    }

    private void addAddButton(ArrayList<ImageItem> items) {
        int width = getWidth();
        int p = CommonUtils.dpToPx(16);
        int space = CommonUtils.dpToPx(8);
        // Four tiles and three gaps share the width minus padding; e.g. a width of 720 with p 32
        // and space 16 gives (720 - 32 - 48) / 4 = 160.
        int iconWidth = (width - p - space * 3) / 4;
        layoutImages(items, iconWidth, space);
        // Nine images fill the grid, so the add tile appears only below that count.
        if (this.items.size() < 9) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(iconWidth, iconWidth);
            // At 4 or 8 items the add tile opens a row that has no images and so no row margin,
            // which is why the tile carries the top gap itself instead of a left gap.
            if (items.size() == 4 || items.size() == 8) {
                params.setMargins(0, space, 0, 0);
            } else {
                params.setMargins(space, 0, 0, 0);
            }
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.mipmap.add_image);
            // -1 lets onClick tell the add tile apart from an image position.
            imageView.setTag(-1);
            imageView.setOnClickListener(this);
            // The row index follows the item count in the same way as layoutImages: under 4 the
            // first row, 4 to 7 the second, 8 the third.
            if (items.size() < 4) {
                ((LinearLayout) getChildAt(0)).addView(imageView);
            } else if (items.size() < 8) {
                ((LinearLayout) getChildAt(1)).addView(imageView);
            } else if (items.size() < 9) {
                ((LinearLayout) getChildAt(2)).addView(imageView);
            }
        }
    }


    /**
     * 布局图片
     *
     * @param items     加入所有的图片
     * @param iconWidth
     * @param space
     */
    private void layoutImages(ArrayList<ImageItem> items, int iconWidth, int space) {
        // All three rows are always added, even empty ones, because addAddButton looks them up by
        // index 0 to 2. The first tile in each row gets no left margin, and rows two and three get
        // a top gap; an empty row keeps the default parameters and takes no height.
        LinearLayout linearLayout1 = new LinearLayout(getContext());
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        LinearLayout linearLayout3 = new LinearLayout(getContext());
        for (int i = 0; i < items.size(); i++) {
            if (i < 4) {
                linearLayout1.setOrientation(HORIZONTAL);
                linearLayout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linearLayout1.addView(createPreviewImage(i, iconWidth, items.get(i).path, space, i != 0));
            } else if (i >= 4 && i < 8) {
                linearLayout2.setOrientation(HORIZONTAL);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, space, 0, 0);
                linearLayout2.setLayoutParams(params);
                linearLayout2.addView(createPreviewImage(i, iconWidth, items.get(i).path, space, i != 4));
            } else {
                linearLayout3.setOrientation(HORIZONTAL);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(0, space, 0, 0);
                linearLayout3.setLayoutParams(params);
                linearLayout3.addView(createPreviewImage(i, iconWidth, items.get(i).path, space, i != 8));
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
        previewImage.setTag(position);
        // Paths are loaded as local files; the tag holds the position that onClick reports.
        imageLoader.displayImage("file://" + path, previewImage, displayOptions);
        previewImage.setOnClickListener(this);
        return previewImage;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            Integer position = (Integer) tag;
            // Image tiles pass their index; the add tile passes -1.
            itemClickListener.onItemClick(position);
        }
    }

    public interface ImageItemClickListener {
        void onItemClick(int position);
    }

    private ImageItemClickListener itemClickListener;

    public void setImageItemClickerListener(ImageItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
