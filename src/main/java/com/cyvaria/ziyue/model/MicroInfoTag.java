/*
 * Pairs a display name with an ArticleType value.
 */
package com.cyvaria.ziyue.model;

/**
 * 微咨询
 */
public class MicroInfoTag {

    public String name;

    public ArticleType infoType;

}
