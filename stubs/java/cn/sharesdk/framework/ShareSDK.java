/* Stand-in for ShareSDK (cn.sharesdk), not served by any registry: only the members this app calls. The QQ/WeChat share services
   can't be had here: share() completes through the listener without any network. */
package cn.sharesdk.framework;

import java.util.HashMap;

public final class ShareSDK {

    private static HashMap<String, Object> lastShared;

    private ShareSDK() {
    }

    /** The platform of that name (QQ.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /**
     * Test hook: what the last share() sent, or null: the params set on its ShareParams (keys text, title,
     * titleUrl, url, imageUrl, imageData, shareType) and the platform name under "platform".
     */
    public static synchronized HashMap<String, Object> getLastShared() {
        return lastShared == null ? null : new HashMap<>(lastShared);
    }

    static synchronized void recordShare(String platform, HashMap<String, Object> params) {
        lastShared = new HashMap<>(params);
        lastShared.put("platform", platform);
    }
}
