/*
 * Connects InnerChooseCityHolder's name and letter text views and its two divider views to views
 * in a source view by id, and nulls them on unbind. A missing id makes binding fail with a message
 * naming the field; the dividers are kept as plain Views without a cast.
 */
package com.cyvaria.ziyue.holder;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class InnerChooseCityHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.InnerChooseCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvCityName = finder.castView(finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'"), R.id.tv_city_name, "field 'mTvCityName'");
    target.mTvCityLetter = finder.castView(finder.findRequiredView(source, R.id.tv_city_letter, "field 'mTvCityLetter'"), R.id.tv_city_letter, "field 'mTvCityLetter'");
    target.mFirstLine = finder.findRequiredView(source, R.id.view_first_line, "field 'mFirstLine'");
    target.mSecondLine = finder.findRequiredView(source, R.id.view_second_line, "field 'mSecondLine'");
  }

  @Override public void unbind(T target) {
    target.mTvCityName = null;
    target.mTvCityLetter = null;
    target.mFirstLine = null;
    target.mSecondLine = null;
  }
}
