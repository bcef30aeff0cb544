/*
 * One page of TopicModel entries with its page number and paging sizes.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class Topic {
	public List<TopicModel> list;
	public int perPage;
	public int page;
	public int totalPages;
}
