package com.cyvaria.ziyue.model;

/**
 * Class schedule header; both dates are plain strings in yyyy-MM-dd form, not parsed here.
 */
public class Schedule {
	public String beginDate;//开始日期 yyyy-MM-dd
	public String endDate;//结束日期 yyyy-MM-dd
	public String remark;//备注
	public String classId;//班级id
	public String classScheduleId;//安排id
	public String createTime;//创建时间
	public String title;//安排标题
}
