/*
 * Grid adapter for picking photos. Position 0 is always a camera tile, and each later position
 * shows a local image with a checkbox and an overlay that follow the photo's selected flag.
 * Checkbox clicks go through PhotoCheckClickListener to the listener set with setListener. Tile
 * size is computed once, in the constructor.
 */
package com.cyvaria.ziyue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.utils.ImageItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 相册选择页面Adapter
 */
public class PhotoPickAdapter extends BaseAdapter {

    /**
     * Shared by all instances. Images are cached in memory but not on disk and decoded as RGB_565,
     * which uses two bytes per pixel against four for ARGB_8888. The default image shows while
     * loading, for an empty URI and on failure.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_image)
            .showImageForEmptyUri(R.mipmap.default_image).showImageOnFail(R.mipmap.default_image).cacheInMemory(true).cacheOnDisk(false)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();

    private Context context;
    private ImageLoader imageLoader;
    private List<ImageItem> photos;
    private int itemSize;


    public PhotoPickAdapter(Context context, List<ImageItem> photos) {
        this.photos = photos;
        this.context = context;
        int space = context.getResources().getDimensionPixelSize(R.dimen.pickImage_gridList_item_space);
        // Three columns with four gaps, both edges and two between; e.g. a 1080 px screen with 10
        // px spacing gives (1080 - 40) / 3 = 346 px per tile, and integer division drops any
        // remainder.
        itemSize = (CommonUtils.getScreenWidth() - space*4) / 3;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up and sized only when a cell is first inflated; recycled cells reuse
        // the ViewHolder from their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_photo_pick_gridlist, null);
            ViewHolder holder = new ViewHolder();
            holder.check = (CheckBox) convertView.findViewById(R.id.check);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.iconFore = (ImageView) convertView.findViewById(R.id.iconFore);
            ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
            params.height = itemSize;
            params.width = itemSize;
            holder.icon.setLayoutParams(params);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // 相机
        if (position == 0) {
            // The camera tile hides the checkbox and overlay, which a recycled photo cell may
            // still show; the ImageItem at index 0 of photos is never displayed.
            holder.icon.setImageResource(R.mipmap.ic_comment_camera);
            holder.check.setVisibility(View.INVISIBLE);
            holder.iconFore.setVisibility(View.INVISIBLE);

        } else {
            ImageItem photo = photos.get(position);
            imageLoader.displayImage("file://" + photo.path, holder.icon, displayOptions);
            holder.check.setVisibility(View.VISIBLE);
            holder.check.setChecked(photo.selected ? true : false);
            holder.iconFore.setVisibility(photo.selected ? View.VISIBLE : View.INVISIBLE);
            // A new listener on each bind, so a click reports the photo and position shown now
            // rather than those from an earlier use of this recycled cell.
            holder.check.setOnClickListener(new PhotoCheckClickListener(this, photo, position));
        }
        return convertView;
    }

    OnPhotoCheckListener listener;

    public void setListener(OnPhotoCheckListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoCheckListener {
        void onCheck(CheckBox view, ImageItem photo, int position);
    }

    static class ViewHolder {
        private ImageView icon;
        private ImageView iconFore;
        private CheckBox check;
    }
}
