/*
 * Supplies Clazz rows to the course list, each built by a CourseListHolder given the activity,
 * with recycling and binding done in BaseHolderAdapter.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.CourseListHolder;
import com.cyvaria.ziyue.model.Clazz;

import java.util.List;

/**
 * 课程表Adapter
 */
public class CourseListAdapter extends BaseHolderAdapter<Clazz> {


    public CourseListAdapter(Activity activity, List<Clazz> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<Clazz> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Clazz> holder  = null;
        // Same holder type for all rows, so no view types are overridden.
        holder = new CourseListHolder(activity);
        return holder;
    }
}
