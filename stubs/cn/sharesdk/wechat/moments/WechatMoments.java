// Stand-in for ShareSDK 2.x (not served by any registry): the name of the WechatMoments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
