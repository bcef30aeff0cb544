/*
 * Image pager launched with a list of images; the user can delete the shown image and gets back
 * what is left. Every page is rebuilt after any data change, because the adapter always reports
 * POSITION_NONE. Back returns the remaining list under the same key it arrived with. Pressing
 * delete on an already empty list returns an intent with no list.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.TouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoPickDetailWithDeleteActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    private ArrayList<ImageItem> imageList;
    private int beginPosition;
    private DeletePhotoPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_pick_detail_with_delete;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // The list comes under the key list, and the start page defaults to 0.
        imageList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("list");
        beginPosition = getIntent().getIntExtra("beginPosition", 0);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        pager = (ViewPager) findViewById(R.id.vp_imagePager);
        // The adapter is set before the start page is selected, because setCurrentItem has no
        // pages to move to before that.
        adapter = new DeletePhotoPagerAdapter();
        pager.setAdapter(adapter);
        pager.setCurrentItem(beginPosition);
        findViewById(R.id.iv_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = pager.getCurrentItem();
        // Removes the page currently shown. When the list is already empty, delete instead
        // finishes with a result that carries no list.
        if (imageList.size() > 0) {
            imageList.remove(i);
            // getItemPosition returns POSITION_NONE, so pages are rebuilt to reflect the removal.
            adapter.notifyDataSetChanged();
        } else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void back(View v) {
        // The remaining list, possibly empty, is always returned.
        Intent intent = new Intent();
        intent.putExtra("list", imageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class DeletePhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows the list, so each removal shrinks the pager.
            return imageList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Always POSITION_NONE, so each notifyDataSetChanged destroys and re-creates every
            // live page, reloading its image.
            return POSITION_NONE;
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
            ImageLoader.getInstance().displayImage(imageList.get(position).path, imageView);
            container.addView(v);
            return v;
        }
    }

}
