/*
 * A gift sent in a live stream, exposed through the GiftItem interface so the live code can show
 * it. generateId joins the user id and gift id with an underscore, so repeats of the same gift by
 * the same user share one id. getName wraps the user name in double quotes. getDescription puts a
 * fixed Chinese phrase in front of the gift name.
 */
package com.cyvaria.ziyue.model;

import com.cyvaria.ziyue.live.GiftItem;

import java.io.Serializable;

public class LiveGift implements GiftItem, Serializable {

    public String id;

    public String userId;

    public String userName;

    public int num;

    public String headPic;

    public String giftName;

    public String ziyueBean; //用户积分

    public String giftPicture;

    public boolean isSelected;

    public String getUserId() {
        return userId;
    }

    @Override
    public String getName() {
        // For userName Tom this returns "Tom" with the quotes included; a null name gives the text
        // null inside quotes.
        return "\"" + userName + "\"";
    }

    @Override
    public int getNum() {
        return num;
    }

    public String getGiftId() {
        return id;
    }

    @Override
    public String generateId() {
        // For userId u1 and id g7 this returns u1_g7; a null part turns into the text null.
        return getUserId() + "_" + getGiftId();
    }

    @Override
    public String getDescription() {
        // Concatenation turns a null giftName into the text null instead of throwing.
        String kind = "送出了" + giftName;
        return kind;
    }

    @Override
    public String getHeadPic() {
        return headPic;
    }

    @Override
    public String getGiftPic() {
        return giftPicture;
    }
}
