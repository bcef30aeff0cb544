package com.cyvaria.ziyue.live;

/**
 * One gift row shown by GiftLayout: who sent what, how many, with pictures.
 */
public interface GiftItem {

    /**
     * Sender name as shown on the row.
     */
    String getName();

    /**
     * Count shown as "x" + num.
     */
    int getNum();

    /**
     * Row key: items with the same id update the same row instead of adding one.
     */
    String generateId();

    /**
     * Text under the name, e.g. what was sent.
     */
    String getDescription();

    String getHeadPic();

    String getGiftPic();
}
