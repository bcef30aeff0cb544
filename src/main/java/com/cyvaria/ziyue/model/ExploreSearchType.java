/*
 * Search scopes whose getSearchName builds the display label for the entered search text.
 */
package com.cyvaria.ziyue.model;

import android.text.Editable;

/**
 * 发现类型
 */
public enum ExploreSearchType {
    ALL, //全部
    ACTIVITY, //活动
    TOPIC;//话题

    /**
     * For input "art", ALL gives "art", ACTIVITY gives "art的活动" and TOPIC gives "art的话题". A null
     * content yields the empty string.
     */
    public String getSearchName(Editable content) {
        String name = "";
        if (content != null) {
            switch (this) {
                case ALL:
                    name = content.toString();
                    break;
                case ACTIVITY:
                    name = content.toString() + "的活动";
                    break;
                case TOPIC:
                    name = content.toString() + "的话题";
                    break;
            }
        }
        return name;
    }

}
