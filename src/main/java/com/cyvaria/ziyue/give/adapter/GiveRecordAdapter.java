/*
 * List adapter for the give-history screen. Every row, whatever its view type, is a
 * GiveRecordHolder.
 */
package com.cyvaria.ziyue.give.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.give.holder.GiveRecordHolder;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.GiveRecord;

import java.util.List;

public class GiveRecordAdapter extends BaseHolderAdapter<GiveRecord> {

    public GiveRecordAdapter(List<GiveRecord> list) {
        super(list);
    }

    @Override
    protected BaseHolder<GiveRecord> createViewHolder(int viewType, ViewGroup parent) {
        // Both viewType and parent are ignored here.
        return new GiveRecordHolder();
    }
}
