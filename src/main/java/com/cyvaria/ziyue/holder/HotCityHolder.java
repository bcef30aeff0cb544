/*
 * Grid cell for one hot city: createView inflates the cell layout with the application context,
 * and bindData writes the city name into the view bound by ButterKnife.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.CityModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 热门城市的一格: 只显示城市名
 */
public class HotCityHolder extends BaseHolder<CityModel> {
    @Bind(R.id.tv_city_name)
    TextView mTvCityName;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_hot_city, null);
    }

    @Override
    protected void bindData(List<CityModel> items, int position, BaseHolderAdapter<CityModel> adapter) {
        mTvCityName.setText(item.getCityName());
    }
}
