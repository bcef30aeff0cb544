/*
 * One page of applications with the current page number, page size and total page count.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 同意申请分页数据
 */
public class ApplyPagerResult {
    public List<Apply> list;
    public int totalPages;
    public int perPage;
    public int page;
}
