/* Stand-in for ShareSDK (cn.sharesdk), not served by any registry: only the members this app calls. The QQ/WeChat share services
   can't be had here: share() completes through the listener without any network. */
package cn.sharesdk.tencent.qq;

/** The QQ platform: its name for ShareSDK.getPlatform(). */
public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
