/*
 * Adapter for the list of collected articles. The base adapter manages the data list, and this
 * subclass only supplies CollectionArticleHolder as the row holder.
 */
package com.cyvaria.ziyue.collection.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.collection.holder.CollectionArticleHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.CollectionModel;

import java.util.List;

public class CollectionArticleAdapter extends BaseHolderAdapter<CollectionModel> {

    public CollectionArticleAdapter(List list) {
        super(list);
    }

    @Override
    protected BaseHolder<CollectionModel> createViewHolder(int position, ViewGroup parent) {
        // The position is ignored, so each row gets the same article holder type.
        return new CollectionArticleHolder();
    }
}
