/*
 * Recommended item with id, name, long price, logo, linked activity id, column name and an entry
 * count kept as a string.
 */
package com.cyvaria.ziyue.model;

public class Recommend {

    public String recommendId;

    public String name;

    public long price;

    public String logo;

    public String activityId;

    public String columnName;

    public String entriesNumber;

}
