/*
 * One page of ScoreModel results plus the paging counters that describe it.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class Score {
	public List<ScoreModel> list;
	public int totalEntries;
	public int totalPages;
	public int perPage;
	public int page;
	public String searchParams;
}
