/*
 * Flat record of one feedback entry on a homework. It holds ids, names and head pictures for the
 * parent, child and teacher, plus the feedback ids, its time and its content, all as strings.
 */
package com.cyvaria.ziyue.model;

public class HomeworkFeedbackModel {

    public String parentName;
    public String parentId;
    public String homeworkId;
    public String toFeedbackId;
    public String childName;
    public String teacherName;
    public String childId;
    public String feedbackId;
    public String teacherId;
    public String teacherHeadPic;
    public String feedbackTime;
    public String content;
    public String parentHeadPic;
}
