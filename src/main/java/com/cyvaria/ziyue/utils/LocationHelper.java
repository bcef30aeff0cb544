/*
 * Provides the packaged city lists and a synchronous location lookup. requestLocation reads the
 * system property, keeps the part before the first comma, matches it against the city list through
 * findCity, and calls the callback on the calling thread. loadCities turns each
 * "code|name[|letter]" resource entry into a CityModel.
 */
package com.cyvaria.ziyue.utils;

import android.text.TextUtils;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位与城市列表
 * <p>
 * 城市列表和热门城市随应用打包 (资源 R.array.city_list / R.array.hot_city_list, 每项 "城市代码|城市名", 可再加 "|分组字母")。
 * 本构建没有百度定位 SDK: 定位结果取自系统属性 "ziyue.location" ("城市,区县" 或只有 "城市"),
 * 回调得到城市代码和城市名; 没有配置时报告定位失败。
 */
public class LocationHelper {

    /**
     * 定位结果回调
     */
    public interface LocationCallback {
        /**
         * @param cityCode 所在城市的代码, 如 "330100" (城市列表中没有时为空)
         * @param cityName 所在城市, 如 "杭州市"
         */
        void onSuccess(String cityCode, String cityName);

        void onFailure();
    }

    /**
     * 请求一次定位, 结果交给 callback
     */
    public static void requestLocation(LocationCallback callback) {
        String location = System.getProperty("ziyue.location");
        if (TextUtils.isEmpty(location)) {
            callback.onFailure();
            return;
        }
        // For example, "杭州市,西湖区" gives "杭州市"; a value without a comma is used whole.
        String city = location.split(",")[0].trim();
        CityModel model = findCity(loadCityList(), city);
        // The callback gets the name as located, not the list's spelling, and an empty code when
        // no city matches.
        callback.onSuccess(model == null ? "" : model.cityCode, city);
    }

    /**
     * 全部城市 (未排序)
     */
    public static List<CityModel> loadCityList() {
        return loadCities(R.array.city_list);
    }

    /**
     * 热门城市
     */
    public static List<CityModel> getHotCities() {
        return loadCities(R.array.hot_city_list);
    }

    /**
     * 按名字找城市: 名字相同, 或定位得到的名字以城市名开头 (如 "杭州市" 对应 "杭州"); 找不到时返回 null
     */
    public static CityModel findCity(List<CityModel> list, String name) {
        if (list == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (CityModel city : list) {
            // The first city in list order that matches wins, so list order decides between
            // prefixes; e.g. "杭州市" matches an entry named "杭州".
            if (!TextUtils.isEmpty(city.cityName)
                    && (name.equals(city.cityName) || name.startsWith(city.cityName))) {
                return city;
            }
        }
        return null;
    }

    private static List<CityModel> loadCities(int arrayId) {
        String[] items = AppUtils.getAppContext().getResources().getStringArray(arrayId);
        List<CityModel> list = new ArrayList<>();
        for (String item : items) {
            // The pipe is escaped because split takes a regex. Every entry needs at least one "|",
            // or parts[1] throws.
            String[] parts = item.split("\\|");
            CityModel city = new CityModel();
            city.cityCode = parts[0];
            city.cityName = parts[1];
            // Entries with no third field leave sortLetter null.
            city.sortLetter = parts.length > 2 ? parts[2] : null;
            list.add(city);
        }
        return list;
    }
}
