/*
 * Lists the four roles a class member can hold, and getName maps each one to its Chinese display
 * label.
 */
package com.cyvaria.ziyue.chat.model;

/**
 * 成员关系
 */
public enum MemberRelationship {
    /**
     * 班主任
     */
    CLASS_MASTER_TEACHER,
    /**
     * 任课老师
     */
    CLASS_LESSON_TEACHER,
    /**
     * 家长
     */
    CLASS_PARENT,
    /**
     * 学生
     */
    CLASS_CHILD;

    /**
     * Each of the four constants has a case, so the empty-string default is never returned for
     * them.
     */
    public String getName() {
        String name = "";
        switch (this) {
        case CLASS_MASTER_TEACHER:
            name = "班主任";
            break;
        case CLASS_LESSON_TEACHER:
            name = "任课老师";
            break;
        case CLASS_PARENT:
            name = "家长";
            break;
        case CLASS_CHILD:
            name = "学生";
            break;

        }

        return name;
    }
}
