/*
 * Supplies Person rows from a friend search, each built by a SearchFriendsHolder given the
 * activity; BaseHolderAdapter reuses holders from recycled views and rebinds them.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.SearchFriendsHolder;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

/**
 * 添加新朋友ListAdapter
 */
public class SearchFriendsAdapter extends BaseHolderAdapter<Person> {


    public SearchFriendsAdapter(Activity activity, List<Person> list ) {
        super(activity, list);
    }

    @Override
    protected BaseHolder<Person> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Person> holder  = null;
        holder = new SearchFriendsHolder(activity);
        return holder;
    }
}
