/* Stand-in for ShareSDK (cn.sharesdk), not served by any registry: only the members this app calls. The QQ/WeChat share services
   can't be had here: share() completes through the listener without any network. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
