package com.cyvaria.ziyue.model;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 城市
 */
public class CityModel {

    public String cityCode;//城市代码
    public String cityName;//城市名

    public String getCityName() {
        return cityName;
    }

    /**
     * 城市列表按此分组: 城市名拼音的首字母 (大写), 不是字母时为 "#"
     */
    public String getSortLetters() {
        return AppUtils.getPinyinInitial(cityName);
    }
}
