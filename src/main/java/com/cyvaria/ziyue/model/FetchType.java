package com.cyvaria.ziyue.model;

/**
 * 链接地址类型
 */
public enum FetchType {
    /**
     * NATIVE links open inside the app; WEB links are pushed out to an external page.
     */
    NATIVE,//app内部链接
    WEB//外推
}
