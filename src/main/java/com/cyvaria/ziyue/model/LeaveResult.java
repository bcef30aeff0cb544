/*
 * One page of LeaveModel entries with the page index, page size and total page count.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class LeaveResult {

    public List<LeaveModel> list;

    public int page;

    public int perPage;

    public int totalPages;
}
