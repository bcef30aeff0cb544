/*
 * Filter option for a child, with id, name, a current-item flag and an int notice type.
 */
package com.cyvaria.ziyue.model;

/**
 * 选择筛选实体类
 */
public class PullSelectModel {
    public String childName;
    public String childId;
    public boolean isCurrentItem;
    public int noticeType;//0：作业 1：通知
}
