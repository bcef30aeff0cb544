/*
 * Serializable snapshot of a live room: ids, title and time text, URLs, logo and organization
 * data, counters, stream status, share fields, chat ids, the anchor id and the gifts on offer.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class LiveInfo implements Serializable{


    public String currentLiveId; // 当前直播id

    public String bannerId;
    public String title;
    public String liveTimeStr;
    public String publishUrl;
    public String logo;
    public String orgName;
    public String imageUrl;
    public int giftCount;
    /**
     * Counts are ints here, except watchCount, which is kept as a string.
     */
    public int onLineNum;
    public int favCount;
    public String watchCount;
    public String liveCover; //直播的封面图片
    public String sharePicture;
    public String shareTitle;
    public StreamStatus streamStatus;
    public String shareDescription;
    public String shareUrl;
    public String liveDescription; // 直播间简介
    public String orgIntroduce; //直播间 - 机构简介

    public String streamId; //直播射流id

    public String chat_type;
    public String conversation_id;
    public String groupId;
    public String rtmpLiveUrl;
    public String anchorId;

    /**
     * Stored as a long here, while LiveGift keeps its ziyueBean as a string.
     */
    public long ziyueBean;


    public List<LiveGift> giftInfos; //礼物集合

}
