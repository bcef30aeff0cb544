package com.cyvaria.ziyue.model;

/**
 * 搜索实体
 */
public class ExploreSearchModel {

    public String name;//搜索名称
    /**
     * icon is an int resource id.
     */
    public int icon;//图标
    public ExploreSearchType type;//发现类型 详见ExploreSearchType

}
