/*
 * Pairs an article id with a name for a related-article list.
 */
package com.cyvaria.ziyue.model;

public class SimilarArticle {
	public String articleId;//文章标识
	public String articleName;//文章内容
}
