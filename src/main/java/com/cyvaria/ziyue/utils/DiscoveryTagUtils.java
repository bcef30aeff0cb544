/*
 * Maps a discovery tag to its icon resource by comparing the tag with localized string resources
 * in a fixed order.
 */
package com.cyvaria.ziyue.utils;

import com.cyvaria.ziyue.R;

/**
 * @ClassName: DiscoveryTagUtils
 * @Description: 发现页面标签
 */
public class DiscoveryTagUtils {

    public static int getDiscoveryTagIcon(String tag) {
        // Stays 0 when no tag matches, and 0 is not a valid resource id.
        int res = 0;
        // Calling equals on the resource string makes a null tag simply match nothing.
        if (AppUtils.getString(R.string.discovery_practice).equals(tag)) {
            res = R.mipmap.tag_practice;
        } else if (AppUtils.getString(R.string.discovery_art).equals(tag)) {
            res = R.mipmap.tag_art;
        } else if (AppUtils.getString(R.string.discovery_sports).equals(tag)) {
            res = R.mipmap.tag_sports;
        } else if (AppUtils.getString(R.string.discovery_difficult).equals(tag)) {
            res = R.mipmap.tag_difficult;
        }
        return res;
    }
}
