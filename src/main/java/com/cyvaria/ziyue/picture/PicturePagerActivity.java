/*
 * Full-screen image pager: newIntent packs a list of ImageUrl and a start index into extras,
 * initBeforeView reads them back, and initViews attaches an adapter and jumps to that index. Each
 * page loads the large image, or the small one when no large URL is set, into a zoomable view, and
 * tapping any image closes the activity.
 */
package com.cyvaria.ziyue.picture;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.view.TouchImageView;

import java.io.Serializable;
import java.util.List;

public class PicturePagerActivity extends BaseActivity {

    private List<ImageUrl> imageList;
    private ImagePagerAdapter adapter;

    // 当前选中页数
    private int position;

    @Bind(R.id.vp_picture)
    ViewPager mVpPicture;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Unchecked cast; the extra must hold the list written by newIntent, and a missing extra
        // leaves imageList null, which the adapter treats as zero pages.
        imageList = (List<ImageUrl>) getIntent().getSerializableExtra("image_list");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_picture_pager;
    }

    @Override
    protected void initViews() {
        adapter = new ImagePagerAdapter();
        mVpPicture.setAdapter(adapter);
        // Called after setAdapter so the index refers to an existing page; passing 3 opens the
        // fourth image.
        mVpPicture.setCurrentItem(position);
    }

    public static Intent newIntent(Context cxt, List<ImageUrl> list, int position) {
        Intent intent = new Intent(cxt, PicturePagerActivity.class);
        intent.putExtra("position", position);
        // The list must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("image_list", (Serializable) list);
        return intent;
    }

    class ImagePagerAdapter extends PagerAdapter {

        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return imageList == null ? 0 : imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the inflated item view itself as the page key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = getLayoutInflater().inflate(R.layout.item_pager_image, container, false);
            TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.iv_pager_image);
            // Example: a bigUrl that is null or empty falls back to smallUrl; otherwise bigUrl is
            // used.
            String url = TextUtils.isEmpty(imageList.get(position).bigUrl) ? imageList.get(position).smallUrl : imageList.get(position).bigUrl;
            Glide.with(PicturePagerActivity.this).load(url).placeholder(R.mipmap.default_image).dontAnimate().into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    close(v);
                }
            });

            container.addView(itemView);

            return itemView;
        }


        private void close(View view) {
            finish();
        }

    }

}
