/*
 * Shows a city row in a list grouped by sort letter: bindData hands the position to showCity,
 * which sets the city name and shows the letter header with its two lines only at the start of
 * each letter group.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.CityModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 选择城市列表的viewholder
 */
public class InnerChooseCityHolder extends BaseHolder<CityModel> {
    @Bind(R.id.tv_city_name)
    TextView mTvCityName;
    @Bind(R.id.tv_city_letter)
    TextView mTvCityLetter;
    @Bind(R.id.view_first_line)
    View mFirstLine;
    @Bind(R.id.view_second_line)
    View mSecondLine;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_inner_choose_city, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<CityModel> items, int position, BaseHolderAdapter<CityModel> adapter) {
        showCity(position);
    }

    /**
     * Reads the inherited items list, not the bindData argument. Each letter gets one header only
     * if the list is sorted so equal letters are adjacent; e.g. A-city, B-city, B-town: position 1
     * shows B and position 2 hides it. getSortLetters must not return null.
     */
    private void showCity(int position) {
        mTvCityName.setText(item.getCityName());

        //第一项总是显示首字母
        if (position == 0) {
            mFirstLine.setVisibility(View.VISIBLE);
            mSecondLine.setVisibility(View.VISIBLE);
            mTvCityLetter.setVisibility(View.VISIBLE);
            mTvCityLetter.setText(item.getSortLetters());
        } else if (item.getSortLetters().equals(items.get(position - 1).getSortLetters())) {
            //当前首字符和上一个的首字符相同,说明非首字符，则不显示首字符
            mTvCityLetter.setVisibility(View.GONE);
            mFirstLine.setVisibility(View.GONE);
            mSecondLine.setVisibility(View.GONE);
        } else {
            // 否则为一个新的首字母
            mFirstLine.setVisibility(View.VISIBLE);
            mSecondLine.setVisibility(View.VISIBLE);
            mTvCityLetter.setVisibility(View.VISIBLE);
            mTvCityLetter.setText(item.getSortLetters());
        }
    }
}
