package com.cyvaria.ziyue.utils;

import java.io.Serializable;

/**
 * 相册中的一张图片, 在选图界面之间以 Serializable 传递
 */
public class ImageItem implements Serializable {

    public String path;//图片文件路径
    /**
     * Travels with the item when it is serialized between screens.
     */
    public boolean selected;//是否选中
}
