/*
 * Home search results in four groups: lecturers, activities, videos and articles. Each list has a
 * boolean field beside it, named after the group with a More suffix.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class HomeSearch {


    public List<Lecturer> maestros;

    public boolean maestrosMore;

    public List<ActiveModel> activitys;

    public boolean activitysMore;

    public List<Video> videos;

    public boolean videosMore;

    public List<Article> articles;

    public boolean articlesMore;
}
