/*
 * Search results split into matching activities and matching topics, the topics held as
 * TopicModel.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class ExploreSearchResultModel {
    public List<ActiveModel> activityList;
    public List<TopicModel> articleList;
}
