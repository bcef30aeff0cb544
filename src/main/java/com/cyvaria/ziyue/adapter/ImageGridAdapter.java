/*
 * Shows a three-column grid of square image cells for a list of ImageModel items. The constructor
 * works out one cell side from the screen width. getView inflates a cell, or reuses a recycled one
 * through its holder, and asks the image loader to fill it with each item's picture URL, built
 * with that side for both width and height. The shared display options put the default image in
 * place while loading, for an empty URI and on failure.
 */
package com.cyvaria.ziyue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.ImageModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private List<ImageModel> items;
	private Context context;
	private int itemSize;
	private ImageLoader imageLoader;
	/**
	 * Static and public, so every instance shares it: it caches in memory but not on disk, honours
	 * EXIF orientation, and decodes as RGB_565, which uses two bytes per pixel instead of four.
	 */
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_image)
			.showImageForEmptyUri(R.mipmap.default_image).showImageOnFail(R.mipmap.default_image).cacheInMemory(true).cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).build();

	public ImageGridAdapter(Context context, List<ImageModel> items) {
		this.items = items;
		this.context = context;
		int space = context.getResources().getDimensionPixelSize(R.dimen.pickImage_gridList_item_space);
		// Three columns leave four gaps, one at each edge and two between cells; integer division
		// drops any remainder. Example: a width of 1080 and a space of 12 give (1080 - 48) / 3 =
		// 344 pixels.
		this.itemSize = (CommonUtils.getScreenWidth() - 4 * space) / 3;
		this.imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_image, null);
			holder = new ImageViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			// The square size is set only when a cell is first inflated; a recycled view keeps the
			// size it got then, because all cells share one itemSize.
			ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
			params.height = itemSize;
			params.width = itemSize;
			holder.imageView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(AppUtils.appendImageSizeParams(items.get(position).picture, itemSize, itemSize),
				holder.imageView, displayOptions);
		return convertView;
	}

	static class ImageViewHolder {
		private ImageView imageView;
	}
}
