package com.cyvaria.ziyue.model;

/**
 * 提交结果
 */
public enum ExamResult {
    ERROR,//错误
    /**
     * NEXT and FINISH both mean the answer was correct.
     */
    NEXT,//正确 进入下一题
    FINISH //正确 答题完成 进入活动
}
