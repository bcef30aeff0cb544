/*
 * Combines one Schedule header with the list of its per-period entries.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class ScheduleResult {
	public Schedule schedule;
	public List<ScheduleInfo> detailList;
}
