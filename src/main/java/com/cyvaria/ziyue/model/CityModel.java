package com.cyvaria.ziyue.model;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 城市
 */
public class CityModel {

    public String cityCode;//城市代码
    public String cityName;//城市名
    public String sortLetter;//首字不按第一个读音时的分组字母 (如 长沙 C), 其余为空

    public String getCityName() {
        return cityName;
    }

    /**
     * 城市列表按此分组: sortLetter, 没有时为城市名拼音的首字母 (大写), 不是字母时为 "#"
     */
    public String getSortLetters() {
        // Only null falls back to the pinyin initial; an empty sortLetter is returned as is.
        return sortLetter != null ? sortLetter : AppUtils.getPinyinInitial(cityName);
    }
}
