/*
 * The two discovery kinds, each mapped by getCollectionTagName to its Chinese tag label.
 */
package com.cyvaria.ziyue.model;

/**
 * 发现类型
 */
public enum ExploreType {
    ACTIVITY, //活动
    ARTICLE;//话题

    /**
     * Returns 活动 for ACTIVITY and 话题 for ARTICLE; the switch covers both constants, so the empty
     * starting value is never returned.
     */
    public CharSequence getCollectionTagName() {
        String name = "";
        switch (this) {
            case ACTIVITY:
                name = "活动";
                break;
            case ARTICLE:
                name = "话题";
                break;
        }
        return name;
    }

}
