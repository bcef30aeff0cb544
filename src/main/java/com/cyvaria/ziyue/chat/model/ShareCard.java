/*
 * A serializable card shared into a chat, with ids, a link, title, description and picture fields,
 * and a ShareCardType that says which kind of card it is.
 */
package com.cyvaria.ziyue.chat.model;

import java.io.Serializable;

/**
 * 分享名片bean
 */

public class ShareCard implements Serializable{

    // 业务ID
    public String businessId;
    //个人群聊环信ID
    public String chatUsername;
    // 个人号
    public String ziyueId;
    // 链接
    public String fetchUrl;
    // 标签
    public String title;
    //细节
    public String description;
    // 名片类型
    public ShareCardType type;

    public String name;

    public String personId;
    public String classId;
    public String articleId;
    public String headPic;
    public String picture;
}
