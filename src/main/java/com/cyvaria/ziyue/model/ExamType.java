package com.cyvaria.ziyue.model;

/**
 * 考试类型
 */
public enum ExamType {
    MULTIPLE,//多选
    /**
     * RADIO means single choice and MULTIPLE means multiple choice.
     */
    RADIO;//单选
}
