/*
 * Generic page of results: the items, paging numbers, the total number of entries and extra data
 * carrying a progress value.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class BaseListResult<T> implements Serializable {
    public List<T> list;
    public int totalPages; //总页数
    public int perPage;
    public int page;
    public int totalEntries;//数据总量
    public ExtryData extraData;
}
