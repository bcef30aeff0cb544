/*
 * One page of NoticeModel entries, with totalEntries and the search parameters as a string added
 * to the usual paging fields.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 通告类
 */
public class Notice {

    /**
     * 索引
     */
    public int page;

    /**
     * 页面包含数据的总数量
     */
    public int perPage;

    /**
     * 总页面
     */
    public int totalPages;

    public int totalEntries;

    public String searchParams;

    public List<NoticeModel> list;

}
