/*
 * One exam rule, identified by id and holding its rule text.
 */
package com.cyvaria.ziyue.model;

public class ExamRule {
    /**
     * 规则ID
     */
    public String id;
    /**
     * 规则内容
     */
    public String ruleContent;
}
