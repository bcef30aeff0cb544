/*
 * One page of feedback history entries with the current page number, page size and total page
 * count.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class FeedBackHistoryModelResult {

    public List<FeedBackHistoryModel> list;
    public int totalPages;
    public int perPage;
    public int page;
}
