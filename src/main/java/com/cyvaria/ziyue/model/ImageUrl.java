/*
 * Serializable holder for two URLs of one image, as strings.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageUrl implements Serializable {

    public String smallUrl; //小图
    public String bigUrl; // 大图
}
