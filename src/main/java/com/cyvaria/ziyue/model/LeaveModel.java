/*
 * Flat record of one leave request: child, class, parent, content, and begin, end and creation
 * times, all as strings. The read counters are strings too; isReceive is the only boolean.
 */
package com.cyvaria.ziyue.model;

public class LeaveModel {

    public String leaveId;
    public String childId;
    public String childName;
    public String className;
    public String content;
    public String createTime;
    public String endTime;
    public String beginTime;
    public String parentName;
    public String parentId;
    public String sendTotal;
    public String readCount;
    public String unReadCount;
    public String readFlag;
    public boolean isReceive;
}
