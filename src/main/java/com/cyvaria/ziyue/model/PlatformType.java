/*
 * The five platforms an account can be linked through; PlatformModel's oAuthPlatform field uses
 * them.
 */
package com.cyvaria.ziyue.model;

public enum PlatformType {

    QQ,

    WEIXIN,

    WEIBO,

    PHONE,

    EMAIL


}
