/*
 * Wraps the real pager adapter so that with two or more pages the pager shows the real pages at
 * positions 1 to n, a copy of the last page at 0 and a copy of the first at n+1. Once scrolling
 * stops on a copy, the listener set in init moves to the matching real page without animation.
 * scrollToItem and toRealPosition convert between real and pager positions.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首尾相接的 ViewPager: 多于一页时在两端各加一页 (最后一页和第一页的副本), 滑到副本后停下时跳到对应的真实页,
 * 所以可以一直向同一方向滑动。对外的位置都是真实位置 (0 到 页数-1)。
 */
public class CycleViewPager extends ViewPager {

    private WrapperAdapter wrapperAdapter;

    public CycleViewPager(Context context) {
        super(context);
        init();
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 停在副本页时无动画地跳到真实页
                if (state == SCROLL_STATE_IDLE && wrapperAdapter != null && wrapperAdapter.isCycling()) {
                    int current = getCurrentItem();
                    int realCount = wrapperAdapter.getRealCount();
                    // With 3 real pages the pager positions run 0 to 4: stopping on 0 (the copy of
                    // the third page) jumps to 3, and stopping on 4 (the copy of the first) jumps
                    // to 1.
                    if (current == 0) {
                        setCurrentItem(realCount, false);
                    } else if (current == realCount + 1) {
                        setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new PagerDataSetObserver(wrapperAdapter, this));
        }
        super.setAdapter(wrapperAdapter);
        if (wrapperAdapter != null && wrapperAdapter.isCycling()) {
            // Position 0 is the copy of the last page, so the first real page is shown at 1.
            setCurrentItem(1, false);
        }
    }

    /**
     * 滚动到真实位置 item; 从最后一页到第一页时经过副本页向前滚动
     */
    public void scrollToItem(int item, boolean smoothScroll) {
        if (wrapperAdapter == null) {
            return;
        }
        if (!wrapperAdapter.isCycling()) {
            setCurrentItem(item, smoothScroll);
            return;
        }
        int realCount = wrapperAdapter.getRealCount();
        int target = item + 1;
        // Going from the last real page (position n) to page 0 moves forward onto the copy at n+1,
        // and the idle listener then jumps to 1.
        if (item == 0 && getCurrentItem() == realCount) {
            target = realCount + 1;
        }
        setCurrentItem(target, smoothScroll);
    }

    /**
     * ViewPager 的位置换成真实位置
     */
    public int toRealPosition(int position) {
        if (wrapperAdapter == null || !wrapperAdapter.isCycling()) {
            return position;
        }
        int realCount = wrapperAdapter.getRealCount();
        // Removes the leading copy and wraps around: with 3 pages, 0 gives 2, 1 gives 0 and 4
        // gives 0; adding realCount keeps the remainder of -1 from staying negative.
        return ((position - 1) % realCount + realCount) % realCount;
    }

    /**
     * 包装真实的 adapter, 多于一页时两端各多一页
     */
    class WrapperAdapter extends PagerAdapter {

        private final PagerAdapter adapter;

        WrapperAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        int getRealCount() {
            return adapter.getCount();
        }

        boolean isCycling() {
            return adapter.getCount() > 1;
        }

        @Override
        public int getCount() {
            return isCycling() ? adapter.getCount() + 2 : adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 数据变化后全部重建
            return POSITION_NONE;
        }

        /**
         * 真实 adapter 的数据变了
         */
        void onDataChanged() {
            notifyDataSetChanged();
        }
    }
}
