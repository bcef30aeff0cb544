/*
 * One comment on an article: the article id, the commenter's id, name and avatar, the text, and
 * the date as a string.
 */
package com.cyvaria.ziyue.model;

/**
 * 干货评论
 */
public class ArticleComment {
    public String id;
    public String articleId;
    public String personId;
    public String commentDate;
    public String content;
    public String personName;
    public String headPic;
}
