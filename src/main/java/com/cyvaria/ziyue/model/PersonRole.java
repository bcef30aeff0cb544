package com.cyvaria.ziyue.model;

/**
 * Values in Person.partyRoles.
 */
public enum PersonRole {

    TEACHER,  //服务教师

    PARENT, //家长

    LESSON_TEACHER, // 课程导师

    CLASS_TEACHER, // 班级导师

    SERVICE, // 服务老师

    ANCHOR //直播人

}
