/*
 * Banner carousel: a FrameLayout holding a CycleViewPager with a row of dots laid over its bottom
 * edge. setBanners copies the list, installs a fresh BannerAdapter, rebuilds the dots and restarts
 * the auto-scroll timer, which runs through handler and autoScrollTask, both given this view. Page
 * selections are mapped back to a real index to recolour the dots, and drag state feeds
 * isScrolling and lastScrollTime for the scroll task. Image taps go from CycleItemClickFactory to
 * BannerAdapter.handleItemClick and on to bannerClickListener.
 */
package com.cyvaria.ziyue.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.activity.ui.WebActivity;
import com.cyvaria.ziyue.home.ui.CrazyAnswerActivity;
import com.cyvaria.ziyue.model.Banner;
import com.cyvaria.ziyue.model.FetchType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 首尾相接的 CycleViewPager 加一排圆点指示, 每隔 interval 毫秒自动滚到下一张 (用户正在拖动时跳过一次),
 * 点击一张图由 OnBannerClickListener 处理, 默认按 Banner 的类型打开对应页面。
 */
public class CycleView extends FrameLayout {

    /** 自动滚动的消息 */
    final int scrollMessage = 100;
    /** 只重置定时器的消息 */
    final int waitMessage = 101;

    /** setBanners 给出的界面; 没有时不自动滚动 */
    Context context;
    /**
     * setBanners posts the first scroll only while this is true and there are at least two
     * banners.
     */
    boolean autoScroll = true;
    /** 自动滚动的间隔 (毫秒) */
    long interval = 4000;
    /**
     * Set when a drag starts and when setBanners restarts the timer.
     */
    long lastScrollTime;
    /**
     * True only while the user is dragging; settling or idle clears it.
     */
    boolean isScrolling;
    /** 当前显示的真实位置 */
    int currentPosition;

    /**
     * The view's own copy: setBanners clears and refills it, so later changes to the caller's list
     * do not reach the pager.
     */
    final List<Banner> items = new ArrayList<>();

    /**
     * The handler and the task both keep a reference to this view and read its package-private
     * fields.
     */
    final Handler handler = new CycleScrollHandler(this);
    final Runnable autoScrollTask = new CycleAutoScrollTask(this);

    CycleViewPager viewPager;
    private LinearLayout indicatorLayout;
    private OnBannerClickListener bannerClickListener;

    /**
     * Shared by all instances: the default image stands in while loading, for an empty URL and on
     * failure; results are cached in memory and on disk.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.default_image)
            .showImageForEmptyUri(R.mipmap.default_image)
            .showImageOnFail(R.mipmap.default_image)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public CycleView(Context context) {
        this(context, null);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is added first so the indicator row, added later, draws on top of it.
        viewPager = new CycleViewPager(getContext());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(getContext());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = AppUtils.dp2px(8);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager's position goes through toRealPosition before it is used as the index
                // into items and the dots.
                currentPosition = viewPager.toRealPosition(position);
                updateIndicators();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isScrolling = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (isScrolling) {
                    lastScrollTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * 显示轮播图; context 为 Activity 时点击按 Banner 类型打开页面
     */
    public void setBanners(List<Banner> banners, Context context) {
        this.context = context;
        items.clear();
        if (banners != null) {
            items.addAll(banners);
        }
        // A non-Activity context keeps the previous listener, while an Activity replaces any
        // listener set earlier, so call setOnBannerClickListener after setBanners to keep a custom
        // one.
        if (context instanceof Activity) {
            bannerClickListener = BannerClickListenerFactory.create((Activity) context);
        }
        // Reset before the new adapter is set, so the dots start on the first banner.
        currentPosition = 0;
        viewPager.setAdapter(new BannerAdapter());
        addIndicators();

        // Removes any pending task so that repeated calls do not stack timers.
        handler.removeCallbacks(autoScrollTask);
        lastScrollTime = System.currentTimeMillis();
        // Zero or one banner gets no auto-scroll, matching the missing dots.
        if (autoScroll && items.size() > 1) {
            handler.postDelayed(autoScrollTask, interval);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    private void addIndicators() {
        indicatorLayout.removeAllViews();
        // The old dots are already removed, so zero or one banner ends with an empty row.
        if (items.size() <= 1) {
            return;
        }
        int size = AppUtils.dp2px(6);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot after the first gets a gap equal to its own size, e.g. three dots take five
            // dot widths.
            params.leftMargin = i == 0 ? 0 : size;
            indicatorLayout.addView(dot, params);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Each dot gets its own drawable, rebuilt on every update.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are half-transparent white.
            drawable.setColor(i == currentPosition ? Color.WHITE : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackgroundDrawable(drawable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending scroll so the handler does not keep posting for a detached view.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * 按 Banner 类型打开: 活动、视频、答题进入对应页面; 其他类型打开 visitUrl,
     * fetchType 为 WEB 时用外部浏览器, 否则在应用内的网页打开。
     */
    public static void handleBannerClick(Activity activity, Banner data, int position, View v) {
        if (data == null) {
            return;
        }
        // A null type skips the switch and goes on to the URL handling.
        if (data.bannerType != null) {
            switch (data.bannerType) {
                case ACTIVITY:
                    activity.startActivity(ActivityDetailActivity.createIntent(activity, data.activityId));
                    return;
                case VIDEO:
                    activity.startActivity(VideoActivity.createIntent(activity, data.videoId));
                    return;
                case ANSWER:
                    activity.startActivity(new Intent(activity, CrazyAnswerActivity.class));
                    return;
                // Any other type falls through to open visitUrl.
                default:
                    break;
            }
        }
        // An empty URL means the click does nothing.
        if (!TextUtils.isEmpty(data.visitUrl)) {
            if (data.fetchType == FetchType.WEB) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.visitUrl)));
            } else {
                activity.startActivity(WebActivity.newIntent(activity, data.visitUrl));
            }
        }
    }

    /**
     * 轮播图点击
     */
    public interface OnBannerClickListener {
        void onBannerClick(Banner data, int position, View v);
    }

    /**
     * 每张轮播图一个 ImageView, tag 为真实位置
     */
    class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The adapter position stored here is read back by handleItemClick.
            imageView.setTag(position);
            Banner banner = items.get(position);
            // imageUrl is preferred, and picture is used when it is empty.
            String url = TextUtils.isEmpty(banner.imageUrl) ? banner.picture : banner.imageUrl;
            ImageLoader.getInstance().displayImage(url, imageView, OPTIONS);
            imageView.setOnClickListener(CycleItemClickFactory.create(this));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        void handleItemClick(View v) {
            int position = (Integer) v.getTag();
            // The size check skips a tag from a page created before a later setBanners shrank
            // items.
            if (bannerClickListener != null && position < items.size()) {
                bannerClickListener.onBannerClick(items.get(position), position, v);
            }
        }
    }
}
