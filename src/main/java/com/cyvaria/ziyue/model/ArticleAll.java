package com.cyvaria.ziyue.model;

import java.util.List;

/**
 * 干货和Banner
 */
public class ArticleAll {
    //干货
    public HttpListResult<Article> articles;
    //干货Banner
    public List<Banner> banners;
}
