/*
 * Orders CityModel by sort letter with "#" always last, then by city name with null names treated
 * as empty strings.
 */
package com.cyvaria.ziyue.utils;

import com.cyvaria.ziyue.model.CityModel;

import java.util.Comparator;

/**
 * 城市按拼音首字母排序, "#" 排在最后; 首字母相同的按城市名排序
 */
public class CityComparator implements Comparator<CityModel> {

    @Override
    public int compare(CityModel c1, CityModel c2) {
        // getSortLetters must not return null for the first city, or equals throws.
        String l1 = c1.getSortLetters();
        String l2 = c2.getSortLetters();
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        String n1 = c1.getCityName() == null ? "" : c1.getCityName();
        String n2 = c2.getCityName() == null ? "" : c2.getCityName();
        return n1.compareTo(n2);
    }
}
