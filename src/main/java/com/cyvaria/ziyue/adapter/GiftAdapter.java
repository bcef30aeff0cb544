/*
 * Lists Gift items, each row built by a GiftHolder. The adapter holds no activity, and recycling
 * and per-position binding come from BaseHolderAdapter.
 */
package com.cyvaria.ziyue.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.GiftHolder;
import com.cyvaria.ziyue.model.Gift;

import java.util.List;

/**
 * 礼物
 */
public class GiftAdapter extends BaseHolderAdapter<Gift> {

    public GiftAdapter(List<Gift> list) {
        super(list);
    }

    @Override
    protected BaseHolder<Gift> createViewHolder(int position, ViewGroup parent) {
        BaseHolder<Gift> holder  = null;
        holder = new GiftHolder();
        return holder;
    }
}
