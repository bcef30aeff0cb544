package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 试卷对象
 */
public class ExamInfo {
    public String examId;//考试id
    public ExamType examType;//考试类型 详见ExamType
    public String content;//考试题干内容
    /**
     * optionList is in the order the options are shown.
     */
    public List<ExamOption> optionList;
}
