/*
 * Connects an adapter's change notifications to CycleViewPager.WrapperAdapter; a change and an
 * invalidation are handled the same way, and both call onDataChanged on the wrapper.
 */
package com.cyvaria.ziyue.view;

import android.database.DataSetObserver;

/**
 * 数据观察者
 */
class PagerDataSetObserver extends DataSetObserver {

    private final CycleViewPager.WrapperAdapter adapterWrapper;

    private final CycleViewPager pager;     // view

    PagerDataSetObserver(CycleViewPager.WrapperAdapter adapterWrapper, CycleViewPager pager) {
        this.adapterWrapper = adapterWrapper;
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        adapterWrapper.onDataChanged();
    }

    @Override
    public void onInvalidated() {
        adapterWrapper.onDataChanged();
    }
}
