/*
 * Takes a city name from a LocationHelper result and looks it up in the sorted city list. The
 * matched entry's code and name are written to preferences inside a runnable handed to
 * AppUtils.postRunnable.
 */
package com.cyvaria.ziyue.home.ui;

import com.cyvaria.ziyue.model.CityModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CityComparator;
import com.cyvaria.ziyue.utils.LocationHelper;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import java.util.Collections;
import java.util.List;

/**
 * Turns a located city into a saved city code and name.
 */
class CityPickerListener implements LocationHelper.LocationCallback {

    final MainActivity activity;

    CityPickerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String cityCode, String cityName) {
        // The cityCode argument is not used; the saved code always comes from the matched list
        // entry.
        List<CityModel> list = LocationHelper.loadCityList();
        // The list is sorted before the lookup, so findCity searches it in CityComparator order.
        Collections.sort(list, new CityComparator());
        final CityModel model = LocationHelper.findCity(list, cityName);
        AppUtils.postRunnable(new Runnable() {

            @Override
            public void run() {
                saveCity(model);
            }
        });
    }
    
    static void saveCity(CityModel model) {
        // A null match, such as a city missing from the list, writes nothing and leaves any
        // previously saved city in place.
        if (model != null) {
            PreferenceUtils.putString2("cityCode", model.cityCode);
            PreferenceUtils.putString2("cityName", model.cityName);
        }
    }

    /**
     * On failure any city saved earlier stays in preferences.
     */
    @Override
    public void onFailure() {
    }
}
