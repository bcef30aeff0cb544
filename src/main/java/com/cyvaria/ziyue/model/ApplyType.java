package com.cyvaria.ziyue.model;

/**
 * The constant order follows the comment on Apply: 0 is parent and 1 is teacher.
 */
public enum  ApplyType {
    PARENT, //家长
    TEACHER //老师
}
