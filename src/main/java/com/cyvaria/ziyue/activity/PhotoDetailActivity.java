/*
 * Full-screen pager over a list of image locations passed in the intent, opening at a given index.
 * parseIntent reads the list and the start position. initViews attaches ImagePagerAdapter and
 * jumps to that page. Each page inflates its own layout, loads the image with ImageLoader and
 * closes through FinishClickListener on tap. The ViewPager creates and removes pages on demand,
 * using the page view itself as the key.
 */
package com.cyvaria.ziyue.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;
import com.cyvaria.ziyue.view.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoDetailActivity extends BaseActivity {
    private ViewPager viewPager;
    private ArrayList<String> imageList;
    private int currentPosition;
    private ImagePagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_pick_detail;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        imageList = (ArrayList<String>) getIntent().getSerializableExtra("mImageList");
        // Defaults to the first image when no start index is given.
        currentPosition = getIntent().getIntExtra("beginPosition", 0);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_picture);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Called after the adapter is set, so the pager already knows the page count. ViewPager
        // clamps an index outside 0..count-1 to the nearest valid page.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void initData() {

    }
    class ImagePagerAdapter extends PagerAdapter {

        // The owning screen, closed by FinishClickListener.
        final PhotoDetailActivity activity = PhotoDetailActivity.this;

        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // instantiateItem returns the inflated page itself as the key, so a page matches its
            // key only when both are the same view.
            return arg0.equals(arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, so only the pages the pager still keeps
            // stay in the container.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
            TouchImageView img = (TouchImageView) view.findViewById(R.id.iv_pager_image);
            ImageLoader.getInstance().displayImage(imageList.get(position), img, PhotoGroupLinearLayout.displayOptions);
            // The listener receives this adapter rather than the activity. The adapter's activity
            // field refers to the outer PhotoDetailActivity.
            img.setOnClickListener(new FinishClickListener(this));
            container.addView(view);
            return view;
        }

    }
}
