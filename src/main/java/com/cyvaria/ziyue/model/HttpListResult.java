package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 列表基类
 */

public class HttpListResult<T> {



    //每页条数
    public int perPage;


    //总条数,
    public int totalEntries;


    //总页数
    public int totalPages;


    //索引
    public int page;

    //列表
    public List<T> list;

    //扩展数据
    public ExtryData extraData;

}
