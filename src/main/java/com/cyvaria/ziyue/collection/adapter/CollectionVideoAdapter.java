/*
 * Adapter for the list of collected videos. BaseHolderAdapter does the list bookkeeping, and this
 * class only decides the holder that renders each row.
 */
package com.cyvaria.ziyue.collection.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.collection.holder.CollectionVideoHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CollectionModel;

import java.util.List;

public class CollectionVideoAdapter extends BaseHolderAdapter<CollectionModel> {

    public CollectionVideoAdapter(List<CollectionModel> list) {
        super(list);
    }

    @Override
    protected BaseHolder<CollectionModel> createViewHolder(int position, ViewGroup parent) {
        // A new CollectionVideoHolder is created for any position, because all rows share one
        // layout.
        return new CollectionVideoHolder();
    }
}
