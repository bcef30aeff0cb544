/*
 * Full-screen pager over picked local images that lets the user delete the current one. The image
 * list and start page come from the launching intent. Deletions change that list, and every exit
 * path returns the remaining list as the result. Its adapter forces pages to be rebuilt after each
 * deletion so removed images stop showing.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;
import com.cyvaria.ziyue.view.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoPickDetailActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    private ArrayList<ImageItem> imageList;
    private int beginPosition;
    private PhotoPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_pick_detail;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // The list arrives under the key mImageList; the start page under beginPosition defaults
        // to the first page.
        imageList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("mImageList");
        beginPosition = getIntent().getIntExtra("beginPosition", 0);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        pager = (ViewPager) findViewById(R.id.vp_picture);
        adapter = new PhotoPagerAdapter();
        pager.setAdapter(adapter);
        pager.setCurrentItem(beginPosition);
        findViewById(R.id.iv_delete).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        int pos = pager.getCurrentItem();
        // The bounds check skips removal on an empty list. Deleting the last remaining image
        // finishes with the now-empty list as the result.
        if (pos < imageList.size()) {
            imageList.remove(pos);
            if (imageList.size() == 0) {
                finishWithResult();
            }
        }

        // Runs even after finishing, so the pager drops the removed page.
        adapter.notifyDataSetChanged();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("imageList", imageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false after finishing means the back key is not passed on to the
            // superclass handler.
            finishWithResult();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void back(View v) {
        finishWithResult();
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Number of upcoming getItemPosition calls that must still answer POSITION_NONE.
         */
        private int pendingRemovals = 0;

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0.equals(arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
            TouchImageView imageView = (TouchImageView) v.findViewById(R.id.iv_pager_image);
            // Paths are local files, so the file scheme is prefixed before loading.
            ImageLoader.getInstance().displayImage("file://" + imageList.get(position).path, imageView, PhotoGroupLinearLayout.displayOptions);
            container.addView(v);
            return v;
        }

        @Override
        public void notifyDataSetChanged() {
            // 让现有页面全部重建
            pendingRemovals = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * After notifyDataSetChanged, the pager asks for each live page's position, and
         * POSITION_NONE makes it destroy and re-create that page. The counter starts at the new
         * item count. For example, after deleting down to 2 images with 3 live pages, the first 2
         * pages asked get POSITION_NONE and the third gets the default answer.
         */
        @Override
        public int getItemPosition(Object object) {
            if (pendingRemovals > 0) {
                pendingRemovals--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

}
