/*
 * Integral detail list whose first row is always a ZiyueBeanHeader and whose other rows are
 * IntegralDetailHolder entries. It reserves one extra view type so header and detail views are
 * kept apart when recycled.
 */
package com.cyvaria.ziyue.home.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.home.holder.ZiyueBeanHeader;
import com.cyvaria.ziyue.integral.holder.IntegralDetailHolder;
import com.cyvaria.ziyue.model.IntegralDetail;

import java.util.List;

public class IntegralDetailAdapter extends BaseHolderAdapter<IntegralDetail> {

    public IntegralDetailAdapter(List<IntegralDetail> items) {
        super(items);
    }

    // 第一项为头部，其余为明细
    @Override
    protected BaseHolder<IntegralDetail> createViewHolder(int position, ViewGroup parent) {
        // The header flag is true when items is null or holds exactly one element.
        return position == 0 ? new ZiyueBeanHeader(items == null || items.size() == 1) : new IntegralDetailHolder();
    }

    @Override
    public int getCount() {
        // A zero base count still reports one row, so the header shows even with no data.
        return super.getCount() == 0 ? 1 : super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Detail rows shift their type up by one. For example, if the base adapter returned 0
        // everywhere, the header stays 0 and details become 1, within the two types reported
        // below.
        return position == 0 ? super.getItemViewType(position) : super.getItemViewType(position) + 1;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }
}
