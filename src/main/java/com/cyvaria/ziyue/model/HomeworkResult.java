/*
 * One page of Homework entries with the page index, page size and total page count.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class HomeworkResult {

    //总页数
    public int totalPages;

    //页数
    public int page;

    //每页条数
    public int perPage;

    //当前页面的数据
    public List<Homework> list;
}
