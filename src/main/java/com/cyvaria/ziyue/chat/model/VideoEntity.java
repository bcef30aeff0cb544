/*
 * Plain mutable holder for one video's id, file path, title, duration and size.
 */
package com.cyvaria.ziyue.chat.model;

public class VideoEntity {

    public int ID;

    public String filePath;

    public String title;

    public int duration;

    public int size;
}
