/*
 * Carries only the picture address for the advertisement page.
 */
package com.cyvaria.ziyue.model;

/**
 * 广告页
 */
public class AdvertiseModel {
    public String picture;//图片地址
}
