/* Stand-in for ShareSDK (cn.sharesdk), not served by any registry: only the members this app calls. The QQ/WeChat share services
   can't be had here: share() completes through the listener without any network. */
package cn.sharesdk.wechat.moments;

/** The WeChat moments platform: its name for ShareSDK.getPlatform(). */
public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
