/*
 * Lists CityModel items, handing the activity to the base adapter; each requested row gets a fresh
 * InnerChooseCityHolder, and position and parent are ignored.
 */
package com.cyvaria.ziyue.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.holder.InnerChooseCityHolder;
import com.cyvaria.ziyue.model.CityModel;

import java.util.List;

public class InnerChooseCityAdapter extends BaseHolderAdapter<CityModel> {

	public InnerChooseCityAdapter(Activity activity, List<CityModel> items) {
		super(activity, items);
	}

	@Override
	protected BaseHolder<CityModel> createViewHolder(int position,
			ViewGroup parent) {
		return new InnerChooseCityHolder();
	}
}
