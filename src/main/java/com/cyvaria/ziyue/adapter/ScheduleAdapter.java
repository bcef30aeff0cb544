/*
 * Schedule adapter in which each position divisible by 8 (0, 8, 16 …) uses a ScheduleIndexHolder
 * and every other position a ScheduleHolder given the activity.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.ScheduleHolder;
import com.cyvaria.ziyue.holder.ScheduleIndexHolder;
import com.cyvaria.ziyue.model.ScheduleInfo;

import java.util.List;

/**
 * 日程表Adapter
 */
public class ScheduleAdapter extends BaseHolderAdapter<ScheduleInfo> {

    public ScheduleAdapter(Activity activity , List<ScheduleInfo> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<ScheduleInfo> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<ScheduleInfo> holder  = null;
        if (position % 8 == 0) {
            holder = new ScheduleIndexHolder();
        } else {
            holder = new ScheduleHolder(activity);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // BaseAdapter's type is 0, so index cells are type 0 and the rest type 1; e.g. position 9
        // gives 9 % 8 = 1, type 1. Matching types make recycling hand each cell a view of its own
        // kind.
        return position % 8 == 0 ? super.getItemViewType(position) : super.getItemViewType(position) + 1;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }
}
