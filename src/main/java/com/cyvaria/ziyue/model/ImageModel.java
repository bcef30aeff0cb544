package com.cyvaria.ziyue.model;

import java.io.Serializable;

/**
 * 网页传来的图片 (比赛详情的图片列表)
 */
public class ImageModel implements Serializable {

    /**
     * Serializable so a list of these can be put into an Intent or Bundle.
     */
    public String name;//图片名称
    public String description;//图片描述
    public String picture;//图片地址
}
