/*
 * Two long counters for one activity batch: enrollments and check-ins.
 */
package com.cyvaria.ziyue.model;

public class Progress {

    public long totalEnroll; //该批次活动已报名的人数

    public long checked; //该批次活动签到的人数

}
