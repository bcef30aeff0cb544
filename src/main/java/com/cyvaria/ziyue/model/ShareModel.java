/*
 * Gathers the title, description, picture and url for sharing, tagged by ShareType.
 */
package com.cyvaria.ziyue.model;

public class ShareModel {
    public ShareType shareType;
    public String activityId;
    public String sharePicture;
    public String shareUrl;
    public String shareTitle;
    public String shareDescription;
}
