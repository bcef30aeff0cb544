/*
 * Shows a swipeable guide made of four full-screen images, and tapping the last image records that
 * the guide was seen and moves on to MainActivity. The inner adapter reads guideImages for both
 * the page count and each page's image. It inflates a fresh ImageView per page and removes that
 * view from the container when the pager destroys the page.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.vp_guider)
    ViewPager mVpGuider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Page order follows this array. The adapter's count and the last-page check both come from
     * its length, so adding an image moves the exit tap to the new last entry.
     */
    int[] guideImages = new int[]{R.mipmap.guider_one, R.mipmap.guider_two, R.mipmap.guider_third,
            R.mipmap.guider_four};

    @Override
    protected void initViews() {
        mVpGuider.setAdapter(new GuidePagerAdapter());
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, so a view matches only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = (ImageView) View.inflate(AppUtils.getAppContext(), R.layout.item_guider, null);
            imageView.setImageResource(guideImages[position]);
            if(position == (guideImages.length-1))
                imageView.setOnClickListener(this::finishGuide);
            container.addView(imageView);
            return imageView;
        }

        void finishGuide(View v) {
            // The preference "guide_2_0" is stored as false before leaving, and the guide then
            // finishes so back does not return to it.
            PreferenceUtils.putBoolean2("guide_2_0", false); //开启过引导页面标志

            GuideActivity.this.startActivity(new Intent(GuideActivity.this, MainActivity.class));
            GuideActivity.this.finish();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
