/*
 * ButterKnife binder that looks up the city name view in the source and stores it on the holder;
 * unbind clears the reference. findRequiredView fails when the id is absent from the layout.
 */
package com.cyvaria.ziyue.holder;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * ButterKnife binder for HotCityHolder.
 */
public class HotCityHolder$$ViewBinder<T extends com.cyvaria.ziyue.holder.HotCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvCityName = finder.castView(finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName'"), R.id.tv_city_name, "field 'mTvCityName'");
  }

  @Override public void unbind(T target) {
    target.mTvCityName = null;
  }
}
