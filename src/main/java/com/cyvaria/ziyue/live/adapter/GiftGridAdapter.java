/*
 * Adapter for one page of the gift panel. Every position gets a LiveGiftHolder, and the list
 * passed in goes to the base adapter as it is.
 */
package com.cyvaria.ziyue.live.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.live.holder.LiveGiftHolder;
import com.cyvaria.ziyue.model.LiveGift;

import java.util.List;

/**
 * 礼物面板中一页的礼物(最多8个), 选中的礼物由 LiveGiftHolder 高亮
 */
public class GiftGridAdapter extends BaseHolderAdapter<LiveGift> {

    public GiftGridAdapter(List<LiveGift> items) {
        super(items);
    }

    @Override
    protected BaseHolder<LiveGift> createViewHolder(int position, ViewGroup parent) {
        return new LiveGiftHolder();
    }
}
