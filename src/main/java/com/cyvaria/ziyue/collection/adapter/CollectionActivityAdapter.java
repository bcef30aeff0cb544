/*
 * Adapter for the list of collected activities. BaseHolderAdapter holds the list and handles the
 * rows, and this class only chooses the row holder type.
 */
package com.cyvaria.ziyue.collection.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.collection.holder.CollectionActivityHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CollectionModel;

import java.util.List;

public class CollectionActivityAdapter extends BaseHolderAdapter<CollectionModel> {

    public CollectionActivityAdapter(List list) {
        super(list);
    }


    @Override
    protected BaseHolder<CollectionModel> createViewHolder(int position, ViewGroup parent) {
        // Every position gets a new CollectionActivityHolder, so every row uses the same activity
        // layout.
        return new CollectionActivityHolder();
    }
}
