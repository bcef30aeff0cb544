/*
 * List adapter that hands its Recommend items to BaseHolderAdapter and renders every row with a
 * new HomeActivityHolder. Row position and parent do not affect which holder is chosen.
 */
package com.cyvaria.ziyue.home.adapter;

import android.view.ViewGroup;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.home.holder.HomeActivityHolder;
import com.cyvaria.ziyue.model.Recommend;

import java.util.List;

public class HomeActivityAdapter extends BaseHolderAdapter<Recommend>{

    public HomeActivityAdapter(List<Recommend> items) {
        super(items);
    }

    @Override
    protected BaseHolder<Recommend> createViewHolder(int position, ViewGroup parent) {
        return new HomeActivityHolder();
    }
}
