/*
 * Bundles the hot topic list with the tag list shown alongside it.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class TopicHomeModel {
	public List<TopicModel> hot;//话题列表
	public List<ActivityTag> tag;//标签列表
}
