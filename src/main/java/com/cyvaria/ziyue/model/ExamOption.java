/*
 * One exam answer choice, pairing its option label with the option text.
 */
package com.cyvaria.ziyue.model;

public class ExamOption {
    /**
     * optionType : A,B,C,D...
     */
    public String optionType;
    /**
     * 选项内容
     */
    public String content;
}
