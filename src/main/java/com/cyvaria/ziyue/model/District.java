/*
 * District entry for a popup list, with code and name; getItemName returns the name as the item's
 * text.
 */
package com.cyvaria.ziyue.model;

/**
 * 区
 */
public class District extends PopupItem {

    public String code;//区代码
    public String name;//区名

    @Override
    public String getItemName() {
        return name;
    }
}
