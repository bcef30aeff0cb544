/*
 * Pages through the images in the "modelList" extra at full size, starting at "beginPosition", and
 * shows the current image's name and description. Each page inflates a TouchImageView, loads the
 * picture with Universal Image Loader, and passes taps to an ImageItemBackListener built from the
 * adapter. Every page change rewrites the two caption views from the list entry at the current
 * item.
 */
package com.cyvaria.ziyue.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.ImageModel;
import com.cyvaria.ziyue.view.PhotoGroupLinearLayout;
import com.cyvaria.ziyue.view.TouchImageView;

import java.util.ArrayList;

/**
 * 图片滑动详情
 */
public class ImageItemActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    private ViewPager viewPager;
    private ImagePagerAdapter adapter;

    private ArrayList<ImageModel> modelList;
    private int beginPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_item;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // The list must be present and non-empty, because initViews and getCount index it
        // directly.
        modelList = (ArrayList<ImageModel>) getIntent().getSerializableExtra("modelList");
        beginPosition = getIntent().getIntExtra("beginPosition", 0);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        viewPager = (ViewPager) this.findViewById(R.id.vp_imagePager);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // ViewPager clamps the item into range, so with 5 images a beginPosition of 7 shows the
        // last image. That is why the captions below read getCurrentItem rather than
        // beginPosition.
        viewPager.setCurrentItem(beginPosition);
        // Registered after setCurrentItem, so the first captions come from the two lines below,
        // not from onPageSelected.
        viewPager.setOnPageChangeListener(this);
        mTvName.setText(modelList.get(viewPager.getCurrentItem()).name);
        mTvContent.setText(modelList.get(viewPager.getCurrentItem()).description);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Here getCurrentItem already equals i.
        mTvName.setText(modelList.get(viewPager.getCurrentItem()).name);
        mTvContent.setText(modelList.get(viewPager.getCurrentItem()).description);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 图片 pager adapter
     */
    class ImagePagerAdapter extends PagerAdapter {

        // The owning screen, closed by ImageItemBackListener.
        final ImageItemActivity activity = ImageItemActivity.this;

        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's root view is also the key object that instantiateItem returns for it.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added explicitly, so the removeView in destroyItem
            // undoes exactly this addView.
            View view = getLayoutInflater().inflate(R.layout.item_pager_image_match, container, false);
            TouchImageView imageView = (TouchImageView) view.findViewById(R.id.iv_pager_image);
            // Loads the picture asynchronously, using the display options shared with
            // PhotoGroupLinearLayout.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .displayImage(modelList.get(position).picture, imageView, PhotoGroupLinearLayout.displayOptions);
            imageView.setOnClickListener(new ImageItemBackListener(this));
            container.addView(view);
            return view;
        }
    }
}
