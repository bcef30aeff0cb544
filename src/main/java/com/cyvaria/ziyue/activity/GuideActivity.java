/*
 * Shows a three-page introduction in a ViewPager. A row of dots marks the pages, and a separate
 * selected-dot view slides along the row. initData inflates the pages, adds one dot per page and
 * sets the adapter. onPageSelected moves the selected dot and shows the go button only on the last
 * page. Pressing go stores a preference and opens the login-or-register screen.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.ListViewUtils;
import com.cyvaria.ziyue.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private List<View> pages = new ArrayList<>();
    LinearLayout pointContainer;
    View selectedPoint;
    /**
     * This is the pixel distance the selected dot moves per page. onPageSelected multiplies it by
     * the page index, and this class never assigns it, so it stays 0 unless set from outside.
     */
    protected int pointStep;
    private ImageButton goButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_guider);
        pointContainer = (LinearLayout) findViewById(R.id.ll_guider_container);
        goButton = (ImageButton) findViewById(R.id.ib_guider_go);
        selectedPoint = findViewById(R.id.view_guide_point_selected);
        // The listener receives this activity so it can act once the selected dot has been laid
        // out.
        selectedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
    }

    private void inflateGuidePages() {
        LayoutInflater inflater = getLayoutInflater();
        pages.add(inflater.inflate(R.layout.activity_guide_one, null));
        pages.add(inflater.inflate(R.layout.activity_guide_two, null));
        pages.add(inflater.inflate(R.layout.activity_guide_three, null));
    }

    @Override
    protected void initData() {
        inflateGuidePages();
        //初始化viewpager下的白点
        for (int i = 0; i < pages.size(); i++) {
            ImageView iv = new ImageView(GuideActivity.this);
            iv.setBackgroundResource(R.mipmap.guider_default_point);
            // Each dot is 10 dp square, and every dot after the first gets a 10 dp left margin.
            // With three pages the row is 50 dp wide, and the dots start 20 dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ListViewUtils.dpToPx(10), ListViewUtils.dpToPx(10));
            if (i != 0) {
                params.leftMargin = ListViewUtils.dpToPx(10);
            }
            pointContainer.addView(iv, params);
        }
        viewPager.setAdapter(new GuidePagerAdapter());
    }

    @Override
    protected void initListeners() {
        viewPager.setOnPageChangeListener(this);
        goButton.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both branches place the selected dot at pointStep * position. With pointStep 60 px, page
        // 2 gets a 120 px left margin. Only the last page reveals the go button. The other pages
        // hide it and make sure the dot row is visible.
        if (position == pages.size() - 1) {
            goButton.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedPoint.getLayoutParams();
            params.leftMargin = pointStep * position;
            selectedPoint.setLayoutParams(params);
        } else {
            goButton.setVisibility(View.GONE);
            pointContainer.setVisibility(View.VISIBLE);
            selectedPoint.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedPoint.getLayoutParams();
            params.leftMargin = pointStep * position;
            selectedPoint.setLayoutParams(params);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Writes false under the key "guide" and then opens LoginOrRegisterActivity.
        PrefUtils.putBoolean("guide", false);
        startActivity(new Intent(this, LoginOrRegisterActivity.class));
    }
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page views themselves serve as keys, so a reference comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are inflated once and reused. The stored view is added and returned as its own
            // key, and destroyItem removes that same view so it can be added again later.
            container.addView(pages.get(position));
            return pages.get(position);
        }
    }
}
