/*
 * Detailed profile of one class as public fields. Every field is a String except classMaster,
 * which is a boolean; even the counts and the securityVerification setting are strings.
 */
package com.cyvaria.ziyue.model;

/**
 * 班级详细资料
 */
public class ClassDetailModel {

    public String id;
    public String classId;
    public String name;
    public String subjectName;
    public String partyTypeId;
    public String schoolId;
    public String schoolName;
    public String classCode;
    public String alias;
    public String headPic;
    public String createTime;
    public String organizationId;
    public String partyId;
    public String className;
    public boolean classMaster;
    public String classMasterId;
    public String updateRole;//0 班主任 1 班级管理员
    /**
     * Held here as a plain string, whereas Clazz holds the same setting as a SecurityType.
     */
    public String securityVerification;
    public String orderInGrade;
    public String grade;
    public String description;
    /**
     * teacherCount and parentsCount are strings, so they must be parsed before any arithmetic.
     */
    public String teacherCount;
    public String updateTime;
    public String parentsCount;
}
