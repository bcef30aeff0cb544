/*
 * Decodes a local image at a given size for a zoomable PhotoView and caches it by path. If
 * decoding yields null, it falls back to a bundled mipmap. The progress bar replaces the view only
 * while an image with a nonzero rotation degree is decoded. showBitmap hides the bar and reveals
 * the view in every case.
 */
package com.cyvaria.ziyue.chat.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.util.ImageUtils;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.BitmapCache;
import com.cyvaria.ziyue.view.PhotoView;

public class ImageLoadTask extends AsyncTask {

    private PhotoView photoView;
    private ProgressBar progressBar;
    private Context context;
    private int width;
    private int height;
    private String path;

    @Override
    protected Object doInBackground(Object[] os) {
        return decodeBitmap();
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showBitmap((Bitmap) bitmap);
    }

    public ImageLoadTask(Context context, String path, PhotoView photoView, ProgressBar progressBar, int width, int height) {
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //是否需要旋转
        int degree = ImageUtils.readPictureDegree(path);
        if (degree != 0) {
            progressBar.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }

    protected Bitmap decodeBitmap(Void... params) {
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        progressBar.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);
        // Only decoded bitmaps are cached. The fallback is not, so a later load of the same path
        // tries decoding again.
        if (bitmap != null) {
            BitmapCache.getInstance().putBitmap(path, bitmap);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.signin_local_gallry);
        }
        photoView.setImageBitmap(bitmap);
    }


}
