/*
 * One timed period of a class schedule, placed by week and period index.
 */
package com.cyvaria.ziyue.model;

public class ScheduleInfo {
	public Week week;
	public String beginTime;
	public String endTime;
	public int schedulePeriodIndex;//第几节课程
	public String scheduleDetail;
	public String schedulePeriod;
	public String scheduleTitle;
	public String classScheduleId;
}
