/*
 * Receives LocationHelper's result for ChooseCityActivity. On success it looks the city name up in
 * the activity's cityList, stores the result as selectedCity, and posts a Runnable that shows the
 * name in the located-city view. On failure both are left as they were.
 */
package com.cyvaria.ziyue.position;

import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.LocationHelper;

class CityLocationCallback implements LocationHelper.LocationCallback {

    final ChooseCityActivity activity;

    CityLocationCallback(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String cityCode, final String cityName) {
        activity.selectedCity = LocationHelper.findCity(activity.cityList, cityName);

        // 找到定位城市后, 在代码块中显示到界面上去
        AppUtils.postRunnable(new Runnable() {
            @Override
            public void run() {
                setLocatedCityText(cityName);
            }
        });
    }

    final void setLocatedCityText(String cityName) {
        activity.locatedCityView.setText(cityName);
    }

    @Override
    public void onFailure() {
    }
}
