// Stand-in for ShareSDK 2.x (not served by any registry): the name of the SinaWeibo platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
