// Stand-in for ShareSDK 2.x (not served by any registry): the name of the QQ platform.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
