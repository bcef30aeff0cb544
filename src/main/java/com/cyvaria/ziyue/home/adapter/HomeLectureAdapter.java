/*
 * List adapter that hands its Lecturer items to BaseHolderAdapter and renders every row with a new
 * HomeLectureHolder. Row position and parent do not affect which holder is chosen.
 */
package com.cyvaria.ziyue.home.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.home.holder.HomeLectureHolder;
import com.cyvaria.ziyue.model.Lecturer;

import java.util.List;

public class HomeLectureAdapter extends BaseHolderAdapter<Lecturer>{

    public HomeLectureAdapter(List<Lecturer> items) {
        super(items);
    }

    @Override
    protected BaseHolder<Lecturer> createViewHolder(int position, ViewGroup parent) {
        return new HomeLectureHolder();
    }
}
