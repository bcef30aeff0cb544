/*
 * Adapts a list of CityModel items for display and creates a new HotCityHolder for every cell;
 * BaseHolderAdapter supplies the rest.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.HotCityHolder;
import com.cyvaria.ziyue.model.CityModel;

import java.util.List;

/**
 * 热门城市网格, 每格一个 HotCityHolder
 */
public class HotCityAdapter extends BaseHolderAdapter<CityModel> {

    public HotCityAdapter(Activity activity, List<CityModel> items) {
        super(activity, items);
    }

    @Override
    protected BaseHolder<CityModel> createViewHolder(int position, ViewGroup parent) {
        // A fresh holder is made on every call; position is not used.
        return new HotCityHolder();
    }
}
